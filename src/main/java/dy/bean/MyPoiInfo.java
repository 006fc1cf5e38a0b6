package dy.bean;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * Pairs a Baidu PoiInfo with a selection flag that starts false; the class is not Serializable.
 */
public class MyPoiInfo {
    public PoiInfo info;
    public boolean isSelect;
}
