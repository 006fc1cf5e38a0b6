/*
 * Serializable entry of id, money_title, num and title; num is a string.
 */
package dy.bean;

import java.io.Serializable;

public class HistoryItem implements Serializable {
    public String id;
    public String money_title;
    public String num;
    public String title;
}
