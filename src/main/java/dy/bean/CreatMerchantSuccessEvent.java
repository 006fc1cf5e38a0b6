/*
 * Empty, non-Serializable type: an instance carries no data, only its type.
 */
package dy.bean;

public class CreatMerchantSuccessEvent {
}
