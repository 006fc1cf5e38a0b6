/*
 * Reply with an int code, msg text and one AppsItem as data.
 */
package dy.bean;

import java.io.Serializable;

public class AppDetailResp implements Serializable {
    public int code;
    public String msg;
    public AppsItem data;
}
