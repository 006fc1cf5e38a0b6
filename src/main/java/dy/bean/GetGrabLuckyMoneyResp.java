package dy.bean;

import java.io.Serializable;

public class GetGrabLuckyMoneyResp implements Serializable {
}
