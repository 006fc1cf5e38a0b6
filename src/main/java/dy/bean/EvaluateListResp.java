/*
 * Holds success, error and a list of Item entries, each a user name, score and content; score is a
 * string, so averaging needs parsing.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the job's evaluation list. */
public class EvaluateListResp implements Serializable {
    public int success;
    public String error;
    public List<Item> list;

    public static class Item implements Serializable {
        public String user_name;
        public String score;
        public String content;
    }
}
