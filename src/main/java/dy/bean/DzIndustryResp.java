/*
 * Reply with an int code and a DzIndustryItem list as data.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class DzIndustryResp implements Serializable {
    public int code;
    public List<DzIndustryItem> data;
}
