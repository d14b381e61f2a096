/*
 * Carries one payment's order number, passed with the pay parameters to a channel's pay.
 */
package com.fenmevel.core.model;

public class PayBean {
    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
