package dy.bean;

import java.io.Serializable;

/**
 * Serializable date holder: day, month and year as strings, plus five int markers that default to
 * 0.
 */
public class MDate implements Serializable {
    public String day;
    public String month;
    public String year;
    public int connect;
    public int middle;
    public int head;
    public int bottom;
    public int type;
}
