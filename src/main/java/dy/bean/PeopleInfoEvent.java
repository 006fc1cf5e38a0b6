package dy.bean;

/**
 * Wraps a FriendInfo together with a type string; neither field is checked.
 */
public class PeopleInfoEvent {
    public FriendInfo info;
    public String type;
}
