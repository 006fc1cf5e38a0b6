/*
 * Reply carrying an int success code and a PositionItem list at top level.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class AllPositionList implements Serializable {
    public int success;
    public List<PositionItem> list;
}
