package dy.bean;

import java.io.Serializable;

/** Reply of the wallet request: the balance (yuan) and how many bank cards are bound. */
public class WalletResp implements Serializable {
    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        public String balance;
        public int card_count;
    }
}
