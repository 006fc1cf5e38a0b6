/*
 * Serializable question entry; isShow is a boolean defaulting to false, unlike the string fields.
 */
package dy.bean;

import java.io.Serializable;

public class HelpFirstItem implements Serializable {
    public String answer;
    public boolean isShow;
    public String title;
}
