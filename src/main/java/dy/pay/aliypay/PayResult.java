/*
 * Splits an Alipay result string into its resultStatus and result values once, in the constructor.
 * valueOf finds key={ and takes the text up to the next "};" or, when there is none, up to the
 * last "}".
 */
package dy.pay.aliypay;

/**
 * 支付宝返回的结果串，形如 resultStatus={9000};result={...};memo={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    /** key={值} 里的值；值一直到下一个 "};" 或串尾的 "}" */
    private static String valueOf(String raw, String key) {
        if (raw == null) {
            return null;
        }
        int from = 0;
        int at;
        // 跳过名字只是以 key 结尾的键，如找 result 时的 xxresult
        while ((at = raw.indexOf(key + "={", from)) > 0 && raw.charAt(at - 1) != ';') {
            from = at + 1;
        }
        if (at < 0) {
            return null;
        }
        // start skips the key and "={". For resultStatus={9000};result={ok}, start lands on the 9
        // and end on the following "};", which yields 9000.
        int start = at + key.length() + 2;
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
