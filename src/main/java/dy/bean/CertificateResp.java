/*
 * Reply carrying only error text and an int success code.
 */
package dy.bean;

import java.io.Serializable;

public class CertificateResp implements Serializable {
    public String error;
    public int success;
}
