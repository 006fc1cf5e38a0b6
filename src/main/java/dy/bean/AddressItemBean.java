/*
 * Holds the same string fields as AddressItem except district_id, so copying between the two drops
 * or lacks that id.
 */
package dy.bean;

import java.io.Serializable;

public class AddressItemBean implements Serializable {
    public String addtime;
    public String city_id;
    public String country_id;
    public String is_hot;
    public String is_list;
    public String is_show;
    public String merchant_id;
    public String order_index;
    public String province_id;
    public String status;
    public String title;
}
