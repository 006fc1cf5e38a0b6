package dy.bean;

import java.io.Serializable;

/**
 * One photo entry holding a single content string.
 */
public class ResumePhotoListItem implements Serializable {
    public String content;
}
