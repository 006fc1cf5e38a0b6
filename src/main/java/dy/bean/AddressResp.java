/*
 * Reply with an int success code, error text and an AddressItem list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class AddressResp implements Serializable {
    public String error;
    public List<AddressItem> list;
    public int success;
}
