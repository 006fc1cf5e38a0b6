package dy.bean.applyResume;

import java.io.Serializable;
import java.util.List;

public class ResumeDetail implements Serializable {
    public List<PhotoListItem> photoList;
    public static class PhotoListItem implements Serializable {
        public String url;
    }
}
