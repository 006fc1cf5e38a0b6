package dy.job;

/** One area of a district in the store list's area column. */
public class AreaListItem {
    public String area_id;
    public String title;
}
