package dy.bean;

import java.io.Serializable;

/**
 * Pairs an int code with a DataBean of name, company, position, job title and logo strings, which
 * stay null when unset.
 */
public class LuckyMoneyDetailResp implements Serializable {
    public int code;
    public DataBean data;
    public static class DataBean implements Serializable {
        public String true_name;
        public String com_title;
        public String pos_title;
        public String logo;
        public String job_title;
    }
}
