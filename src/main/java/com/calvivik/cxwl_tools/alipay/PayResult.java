/*
 * Copies the three known keys out of the raw result map into fields that start as empty strings,
 * so the getters never return null. Unknown keys are ignored, and a null map leaves all three
 * fields empty.
 */
package com.calvivik.cxwl_tools.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 返回结果：resultStatus（"9000" 为成功）、result（同步返回的 JSON）、memo（说明）。
 * 缺少的项按空串处理。
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        for (Map.Entry<String, String> e : rawResult.entrySet()) {
            // A present but null value also becomes "", so comparing resultStatus with a success
            // code needs no null check.
            String v = e.getValue() == null ? "" : e.getValue();
            if ("resultStatus".equals(e.getKey())) resultStatus = v;
            else if ("result".equals(e.getKey())) result = v;
            else if ("memo".equals(e.getKey())) memo = v;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
