package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of a pay request: the trade number to hand to the chosen pay type.
 */
public class Pay implements Serializable {
    @SerializedName("trade_no")
    private String tradeNo;
    @SerializedName("pay_type")
    private PayType payType;

    public String getTradeNo() {
        return tradeNo;
    }

    public PayType getPayType() {
        return payType;
    }
}
