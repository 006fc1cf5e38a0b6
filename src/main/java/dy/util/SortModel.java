package dy.util;

/** A city in the letter-sorted city list: its name, id and the capital letter it is filed under. */
public class SortModel {

    private final String name;
    private final String cityId;
    private final String sortLetters;

    public SortModel(String name, String cityId, String sortLetters) {
        this.name = name;
        this.cityId = cityId;
        this.sortLetters = sortLetters;
    }

    public String getName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}
