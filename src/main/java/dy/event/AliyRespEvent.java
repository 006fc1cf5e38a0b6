package dy.event;

/**
 * 支付宝支付结果（EventBus 事件），resultStatus 为 "9000" 时成功，"8000" 时确认中
 */
public class AliyRespEvent {
    public String resultStatus;
}
