package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a ListBean of tips text plus RulsItem rules, each pairing a people
 * count and price with subtitle and description strings.
 */
public class RedRulesResp implements Serializable {
    public int success;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String tips;
        public List<RulsItem> ruls;
        public static class RulsItem implements Serializable {
            public String people;
            public String price;
            public String subtitle;
            public String description;
        }
    }
}
