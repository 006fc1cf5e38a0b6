/*
 * Not Serializable, unlike most beans here; carries address, lat, lng, group, industry and title
 * strings plus two UpdatePhoto lists, jobItems and merchantItems.
 */
package dy.bean;

import java.util.List;

public class CreatMerchantSuccessLoginEvent {
    public String address;
    public String bd_uid;
    public String company_title;
    public String detail_url;
    public String full_name;
    public String group_id;
    public String group_name;
    public String industry_id;
    public List<UpdatePhoto> jobItems;
    public String lat;
    public String lng;
    public List<UpdatePhoto> merchantItems;
    public String tag;
}
