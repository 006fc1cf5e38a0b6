package dy.bean.applyResume;

import java.io.Serializable;

/**
 * Goods entry with classify, current and original prices, description, id, logo and title as
 * strings, plus a selection flag that starts false.
 */
public class QueryGoodsItem implements Serializable {
    public String classify;
    public String current_price;
    public String description;
    public String goods_id;
    public boolean isSelect;
    public String logo;
    public String original_price;
    public String title;
}
