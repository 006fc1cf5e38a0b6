/*
 * Serializable city entry made of city and city_id strings.
 */
package dy.bean;

import java.io.Serializable;

public class CityListItemDetail implements Serializable {
    public String city;
    public String city_id;
}
