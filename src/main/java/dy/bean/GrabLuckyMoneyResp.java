/*
 * Reply whose list is one ListBean; the expected and the work position each come as three strings,
 * a name, an id and an index_id, beside title and two counts.
 */
package dy.bean;

import java.io.Serializable;

public class GrabLuckyMoneyResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String title;
        public String expected_job_position;
        public String expected_job_position_id;
        public String expected_job_position_index_id;
        public String work_job_position;
        public String work_job_position_id;
        public String work_job_position_index_id;
        /**
         * Both counts are strings, so a numeric comparison needs a parse first.
         */
        public String user_redpack_count;
        public String surplus_count;
    }
}
