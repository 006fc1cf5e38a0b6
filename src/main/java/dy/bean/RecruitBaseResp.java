package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a message, plus a ListBean of JobupData banners and RecruitJobInfo
 * jobs.
 */
public class RecruitBaseResp implements Serializable {
    public int success;
    public String msg;
    public ListBean list;
    public static class ListBean implements Serializable {
        public List<JobupData> banner;
        public List<RecruitJobInfo> jobs;
    }
}
