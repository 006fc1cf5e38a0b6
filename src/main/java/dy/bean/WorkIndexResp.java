package dy.bean;

import java.io.Serializable;

/**
 * Empty Serializable class with no fields or methods.
 */
public class WorkIndexResp implements Serializable {
}
