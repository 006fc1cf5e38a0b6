/*
 * Checks that PayResult takes the text inside the braces of resultStatus and of result from a
 * semicolon-separated payment reply, and that an empty reply leaves the status null.
 */
package dy.pay.aliypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsStatusAndResultOfTheAlipayString() {
        PayResult r = new PayResult("resultStatus={9000};memo={};result={partner=\"2088\"&success=\"true\"}");
        assertEquals("9000", r.getResultStatus());
        assertEquals("partner=\"2088\"&success=\"true\"", r.getResult());
        assertEquals("6001", new PayResult("resultStatus={6001};memo={用户取消};result={}").getResultStatus());
        assertNull(new PayResult("").getResultStatus());
    }
}
