/*
 * Reply with only error text and an int success code.
 */
package dy.bean;

import java.io.Serializable;

public class CheckMerchantMsgResp implements Serializable {
    public String error;
    public int success;
}
