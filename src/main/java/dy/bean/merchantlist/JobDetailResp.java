package dy.bean.merchantlist;

import java.io.Serializable;

/**
 * Holds an int code and a DataBean with job details, Share data and statistics, the interview,
 * merchant and resume counts all stored as strings.
 */
public class JobDetailResp implements Serializable {
    public int code;
    public DataBean data;
    public static class DataBean implements Serializable {
        public JobDetailBean jobDetail;
        /**
         * This Share is dy.bean.merchantlist.Share, not ShareList, and it has no content_text
         * field.
         */
        public Share share;
        public StatisticsBean statistics;
        public static class JobDetailBean implements Serializable {
            public String position_id;
            public String title;
            public String subtitle;
            /**
             * weight is an int, with a separate weightTitle string beside it.
             */
            public int weight;
            public String weightTitle;
            public String welfare_tags;
            public String nearPersonHead;
            /**
             * The two is_canWeight ints each read 0 unless set.
             */
            public int is_canWeight_t1;
            public int is_canWeight_t2;
            public String status;
        }
        public static class StatisticsBean implements Serializable {
            public String interview;
            public String merchant;
            public String resume;
        }
    }
}
