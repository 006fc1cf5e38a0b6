/*
 * Reply with an int success code and a ContactItem list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class ContactListResp implements Serializable {
    public int success;
    public List<ContactItem> list;
}
