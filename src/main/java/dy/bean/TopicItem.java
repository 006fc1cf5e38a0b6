package dy.bean;

import java.io.Serializable;

/**
 * Topic entry with id, content, nickname, address and time strings.
 */
public class TopicItem implements Serializable {
    public String topic_id;
    public String content;
    public String nickname;
    public String address;
    public String add_time;

    /**
     * Returns content as is, which is null when content was never set.
     */
    @Override
    public String toString() {
        return content;
    }
}
