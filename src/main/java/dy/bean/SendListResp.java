package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a list of JobListItem entries.
 */
public class SendListResp implements Serializable {
    public int success;
    public List<JobListItem> list;
}
