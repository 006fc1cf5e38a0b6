package dy.bean;

import java.io.Serializable;

public class AboutUsResp implements Serializable {
}
