/*
 * Serializable region record whose fields, ids and flags included, are all strings, so any numeric
 * comparison or flag check needs a parse or a string compare first.
 */
package dy.bean;

import java.io.Serializable;

public class AddressItem implements Serializable {
    public String district_id;
    public String title;
    public String city_id;
    public String is_hot;
    public String province_id;
    public String country_id;
    public String is_show;
    public String order_index;
    public String status;
    public String addtime;
    public String is_list;
    public String merchant_id;
}
