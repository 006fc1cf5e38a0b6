package dy.bean;

import java.io.Serializable;

/**
 * Holds an int success and error text; list carries one TopicItem, not a collection.
 */
public class TopicDetailResp implements Serializable {
    public int success;
    public String error;
    public TopicItem list;
}
