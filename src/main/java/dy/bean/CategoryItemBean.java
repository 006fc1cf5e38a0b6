/*
 * Category entry whose only constructor takes type, id and name in that order; type is an int
 * while id is a string.
 */
package dy.bean;

import java.io.Serializable;

public class CategoryItemBean implements Serializable {
    public String id;
    public String name;
    public int type;

    public CategoryItemBean(int type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }
}
