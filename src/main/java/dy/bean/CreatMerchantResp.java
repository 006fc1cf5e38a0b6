/*
 * Reply with an int code and error text, and no success field.
 */
package dy.bean;

import java.io.Serializable;

public class CreatMerchantResp implements Serializable {
    public int code;
    public String error;
}
