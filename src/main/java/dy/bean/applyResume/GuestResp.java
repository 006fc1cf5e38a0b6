package dy.bean.applyResume;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a list of GuestInfolist entries.
 */
public class GuestResp implements Serializable {
    public int success;
    public List<GuestInfolist> list;
}
