package cn.jalmetia.wfenxiao.wxapi;

/**
 * 微信支付完成后跳转所需的订单信息
 */
public class WeiXinInfo {
    public static int orderId;
    public static boolean isOpenTuan;
}
