package dy.bean;

/**
 * Plain name and packageName pair; unlike most beans here, it is not Serializable.
 */
public class MapInfo {
    public String name;
    public String packageName;
}
