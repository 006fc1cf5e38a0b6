package dy.bean;

import java.io.Serializable;

public class CheckMerchantMsgResp implements Serializable {
}
