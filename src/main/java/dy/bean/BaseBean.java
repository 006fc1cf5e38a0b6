/*
 * Generic reply in which data is plain text, alongside error, msg, success and uid.
 */
package dy.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String data;
    public String error;
    public String msg;
    public int success;
    public String uid;
}
