package dy.bean;

/**
 * Carries one button_title string, which is null unless set.
 */
public class UnReadLuckMoneyEvent {
    public String button_title;
}
