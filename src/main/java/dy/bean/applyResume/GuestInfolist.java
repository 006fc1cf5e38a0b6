package dy.bean.applyResume;

import dy.bean.PositionInfo;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Visitor entry with city, gender, degree, logo, name, user id, experience and guest and talk
 * times, plus two ArrayLists of PositionInfo for expected and work positions.
 */
public class GuestInfolist implements Serializable {
    public String city_title;
    public ArrayList<PositionInfo> expected_job_position;
    public String gender;
    public String guest_time;
    public String highest_degree;
    public String logo;
    public String talk_time;
    public String true_name;
    public String user_id;
    public String work_experience_max;
    public ArrayList<PositionInfo> work_job_position;
}
