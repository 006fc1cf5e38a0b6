/*
 * Reply whose list ListBean holds an amount string, logo, true_name, a FriendInfo userlist and one
 * JobInfoBean.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class GrabLuckyMoneyDetailResp implements Serializable {
    public int success;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String amount;
        public String logo;
        public String true_name;
        public List<FriendInfo> userlist;
        public JobInfoBean job_info;
        /**
         * Declared inside ListBean, so its full name is
         * GrabLuckyMoneyDetailResp.ListBean.JobInfoBean; base_treatment and work_experience are
         * strings like the rest.
         */
        public static class JobInfoBean implements Serializable {
            public String job_id;
            public String job_title;
            public String job_logo;
            public String sub_title;
            public String base_treatment;
            public String city_name;
            public String company_true_name;
            public String work_experience;
            public String talk_id;
        }
    }
}
