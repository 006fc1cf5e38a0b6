package dy.bean.applyResume;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int code and a list of QueryGoodsItem entries.
 */
public class QueryGoodsResp implements Serializable {
    public int code;
    public List<QueryGoodsItem> data;
}
