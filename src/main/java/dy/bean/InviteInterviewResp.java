package dy.bean;

import java.io.Serializable;

public class InviteInterviewResp implements Serializable {
    public String error;
    public int success;
}
