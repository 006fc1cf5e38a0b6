package dy.bean;

import java.io.Serializable;

public class InviteInterviewListItem implements Serializable {
    public String title;
}
