/*
 * Reply with error text, an id string and an int success code.
 */
package dy.bean;

import java.io.Serializable;

public class CreateJobResp implements Serializable {
    public String error;
    public String id;
    public int success;
}
