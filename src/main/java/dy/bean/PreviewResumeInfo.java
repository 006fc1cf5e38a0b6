package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of photo items, each carrying one content string.
 */
public class PreviewResumeInfo implements Serializable {
    public List<PhotoListItem> photoList;
    public static class PhotoListItem implements Serializable {
        public String content;
    }
}
