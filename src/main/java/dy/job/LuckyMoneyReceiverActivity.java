package dy.job;

/** The received lucky money as a chat row or chat dialog opens it: the same detail as {@link LuckyMoneyReceiverNewActivity}. */
public class LuckyMoneyReceiverActivity extends LuckyMoneyReceiverNewActivity {
}
