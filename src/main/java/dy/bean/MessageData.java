package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int code plus a DataBean wrapping a list of MessageList entries.
 */
public class MessageData implements Serializable {
    public int code;
    public DataBean data;
    public static class DataBean implements Serializable {
        public List<MessageList> list;
    }
}
