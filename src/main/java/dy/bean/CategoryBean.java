/*
 * Serializable holder of a single name string and nothing else.
 */
package dy.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    public String name;
}
