/*
 * Reply with error text, an int success code and an InviteInterviewListItem list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class InviteInterviewResp implements Serializable {
    public String error;
    public int success;
    public List<InviteInterviewListItem> list;
}
