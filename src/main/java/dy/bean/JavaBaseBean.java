/*
 * Generic reply carrying both an int code and an int success, plus error and msg.
 */
package dy.bean;

import java.io.Serializable;

public class JavaBaseBean implements Serializable {
    public int code;
    public String error;
    public String msg;
    public int success;
}
