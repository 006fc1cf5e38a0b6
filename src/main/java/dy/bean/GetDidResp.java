/*
 * Serializable holder of two strings, did and logo.
 */
package dy.bean;

import java.io.Serializable;

public class GetDidResp implements Serializable {
    public String did;
    public String logo;
}
