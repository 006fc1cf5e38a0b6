package dy.bean.applyResume;

import java.io.Serializable;

/**
 * Holds both an int code and an int success with a message, plus a DataBean giving job id, weight,
 * bill and a ShareBean of title, content, image and url.
 */
public class PublishJobResp implements Serializable {
    public int code;
    public DataBean data;
    public String msg;
    public int success;
    public static class DataBean implements Serializable {
        public ShareBean share;
        public String job_id;
        public String weight;
        public String bill;
        public static class ShareBean implements Serializable {
            public String title;
            public String content;
            public String imgUrl;
            public String url;
        }
    }
}
