package dy.bean.applyResume;

import java.io.Serializable;

/**
 * Holds an int code and a message, with data held as a single string.
 */
public class AddweightResp implements Serializable {
    public int code;
    public String data;
    public String msg;
}
