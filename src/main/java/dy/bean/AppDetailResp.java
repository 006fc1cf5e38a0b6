package dy.bean;

import java.io.Serializable;

public class AppDetailResp implements Serializable {
    public int code;
    public String msg;
    public DataBean data;
    public static class DataBean implements Serializable {
        public String title;
        public String icon;
        public String version;
        public String size;
        public String des;
        public String des_short;
        public int t_install;
    }
}
