/*
 * Reply whose ResumeItem list sits one level down and is reached as data.list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class AllResumeResp implements Serializable {
    public DataBean data;
    public static class DataBean implements Serializable {
        public List<ResumeItem> list;
    }
}
