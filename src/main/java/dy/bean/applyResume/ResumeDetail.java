package dy.bean.applyResume;

import java.io.Serializable;
import java.util.List;

/**
 * Resume view with a photo url list, a ResumeInfoBean of ids, name, phone and interview and think
 * markers, an InterviewBean of id and title, and is_click and rewards_type strings.
 */
public class ResumeDetail implements Serializable {
    public List<PhotoListItem> photoList;
    public ResumeInfoBean resumeInfo;
    public InterviewBean interview;
    /**
     * The click and rewards markers are strings, not booleans or ints.
     */
    public String is_click;
    public String rewards_type;
    public static class ResumeInfoBean implements Serializable {
        public String apply_id;
        public String full_name;
        public String is_interview;
        public String is_think;
        public String mobile_phone;
        public String user_id;
    }
    public static class InterviewBean implements Serializable {
        public String interview_id;
        public String title;
    }
    /**
     * This PhotoListItem carries a url, unlike PreviewResumeInfo's PhotoListItem, which carries
     * content.
     */
    public static class PhotoListItem implements Serializable {
        public String url;
    }
}
