// Stand-in for the Alipay SDK (not available): a billing stand-in. payV2 answers at once in Alipay's result format
// with the status in resultStatus: "6001" (user cancelled, unpaid) unless a test changes it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** On "9000" the result holds a trade response with code "10000" and the order string's out_trade_no. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> r = new HashMap<>();
        String status = resultStatus;
        r.put("resultStatus", status);
        if ("9000".equals(status)) {
            String tradeNo = "";
            try {
                Matcher m = Pattern.compile("\"out_trade_no\"\\s*:\\s*\"([^\"]*)\"").matcher(URLDecoder.decode(orderInfo, "UTF-8"));
                if (m.find()) tradeNo = m.group(1);
            } catch (Exception ignored) {
            }
            r.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"out_trade_no\":\""
                    + tradeNo + "\"}}");
            r.put("memo", "处理成功");
        } else {
            r.put("result", "");
            r.put("memo", "6001".equals(status) ? "用户取消" : "支付失败");
        }
        return r;
    }
}
