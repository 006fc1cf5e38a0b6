package dy.bean;

import java.io.Serializable;

public class AppsItem implements Serializable {
    public int progress;
    public int t_install;
    public String title;
    public String url;
}
