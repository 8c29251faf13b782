package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A way to pay (WeChat, bank card, Alipay), shown as a group of the pay-type list; its items are
 * the choices a user taps. The code tells the kind: "weixin", "bank" or "alipay".
 */
public class PayType implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("default_checked")
    private boolean defaultChecked;
    @SerializedName("pay_type_items")
    private List<PayTypeItem> payTypeItems;

    public String getName() {
        return name;
    }

    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    public List<PayTypeItem> getPayTypeItems() {
        return payTypeItems;
    }

    public boolean isWXType() {
        return "weixin".equals(code);
    }

    public boolean isBankType() {
        return "bank".equals(code);
    }

    public boolean isAliType() {
        return "alipay".equals(code);
    }
}
