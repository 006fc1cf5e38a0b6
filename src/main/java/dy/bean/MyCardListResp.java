package dy.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds an int code, a message and an ArrayList of MyCard entries.
 */
public class MyCardListResp implements Serializable {
    public int code;
    public ArrayList<MyCard> data;
    public String msg;
}
