package dy.bean;

/** Reply of /company/getPayDetail: what the employer is about to pay for. */
public class PayDetailResp {
    public int success;
    public String error;
    public ListBean list;

    public static class ListBean {
        public String title;
        public String count;
        public String total;
    }
}
