/*
 * Reply whose list ListBean points to RedpackInfo, with hb_id and money, and JobInfo, with talk,
 * job and name fields.
 */
package dy.bean;

import java.io.Serializable;

public class GetGrabLuckyMoneyResp implements Serializable {
    public int success;
    public String error;
    public ListBean list;

    /**
     * RedpackInfo and JobInfo are declared at the outer level, not inside ListBean, so they are
     * named GetGrabLuckyMoneyResp.RedpackInfo and GetGrabLuckyMoneyResp.JobInfo.
     */
    public static class ListBean implements Serializable {
        public RedpackInfo redpack_info;
        public JobInfo job_info;
    }

    public static class RedpackInfo implements Serializable {
        public String hb_id;
        public String money;
    }

    public static class JobInfo implements Serializable {
        public String talk_id;
        public String job_id;
        public String true_name;
        public String job_title;
    }
}
