package dy.bean;

import java.io.Serializable;

public class MyResumePreviewInfoResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public ResumeInfoBean resumeInfo;
        public static class ResumeInfoBean implements Serializable {
            public String full_name;
            public String profile;
            public String resume_id;
        }
    }
}
