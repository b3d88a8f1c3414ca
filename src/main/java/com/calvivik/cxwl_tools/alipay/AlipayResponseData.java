/*
 * Mirrors the JSON of Alipay's synchronous app-pay result so that a name-based JSON mapper can
 * fill it. The outer object holds one nested response with a code, a message and the trade number.
 */
package com.calvivik.cxwl_tools.alipay;

/**
 * 支付宝同步返回结果（PayResult.getResult() 中的 JSON），字段名与 JSON 键一致。
 */
public class AlipayResponseData {
    private TradeAppPayResponse alipay_trade_app_pay_response;

    public TradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class TradeAppPayResponse {
        private String code;
        private String msg;
        private String out_trade_no;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
