package dy.bean;

/**
 * Wraps one MerchantListDetailItem; info stays null unless set, and the event is not Serializable.
 */
public class MerchantInfoEvent {
    public MerchantListDetailItem info;
}
