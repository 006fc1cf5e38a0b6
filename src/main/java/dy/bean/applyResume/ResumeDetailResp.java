package dy.bean.applyResume;

import java.io.Serializable;

/**
 * Holds an int code with a ResumeDetail in data, which is null until set.
 */
public class ResumeDetailResp implements Serializable {
    public int code;
    public ResumeDetail data;
}
