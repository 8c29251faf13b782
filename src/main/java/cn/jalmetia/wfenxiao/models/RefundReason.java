/*
 * Enumerates refund reasons, each pairing a numeric code with its display text. The two static
 * getReason lookups search the constants by code or by text. Both fall back to REASON10 when
 * nothing matches.
 */
package cn.jalmetia.wfenxiao.models;

public enum RefundReason {
    REASON1(1,"未收到货"),
    REASON2(2,"卖家发错货"),
    REASON3(3,"收到商品破损"),
    REASON4(4,"商品质量有问题"),
    REASON5(5,"商品不好/不喜欢"),
    REASON6(6,"多拍/拍错/不想要"),
    REASON7(7,"未按约定时间发货"),
    REASON8(8,"认为是假货"),
    REASON9(9,"其他"),
    REASON10(10,"");

    // 定义私有变量
    private int reasonCode;
    // 构造函数，枚举类型只能为私有
    private RefundReason(int error, String systemreason) {
        reasonCode = error;
        reason = systemreason;
    }

    private String reason;

    public int getReasonCode() {
        return reasonCode;
    }

    /**
     * The setters change the shared enum constant, so a change is seen by every later lookup in
     * the process.
     */
    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Linear search over all constants; a code outside 1 to 10 returns REASON10.
     */
    public static RefundReason getReason(int error){
        for(RefundReason m:RefundReason.values()){
            if(m.getReasonCode() == error){
                return m;
            }
        }
        return REASON10;
    }

    /**
     * Matches the exact display text; a null or unknown text returns REASON10.
     */
    public static RefundReason getReason(String msg){
        for(RefundReason m:RefundReason.values()){
            if(m.getReason().equals(msg)){
                return m;
            }
        }
        return REASON10;
    }
}
