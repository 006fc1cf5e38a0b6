package dy.job;

import java.util.List;

/** One district of the store list's district column, with its areas. */
public class CityDistrictListItem {
    public String district_id;
    public String title;
    public List<AreaListItem> areaList;
}
