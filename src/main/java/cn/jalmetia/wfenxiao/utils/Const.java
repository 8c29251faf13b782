package cn.jalmetia.wfenxiao.utils;

/**
 * App-wide switches and names. RELEASE picks the production or the test server (ApiClient,
 * UrlTools); ENABLE_LOG turns on request logging.
 */
public class Const {
    public static final boolean RELEASE = false;
    public static final boolean ENABLE_LOG = !RELEASE;

    /**
     * Site roots; UrlTools appends "wap" and the page path.
     */
    public static final String DOMAIN_PRO = "http://shop.example/";
    public static final String DOMAIN_DEV = "http://test.shop.example/";

    /**
     * Local broadcast actions. The name is the action string: Action.X.toString() is sent and
     * Action.valueOf(intent.getAction()) reads it back.
     */
    public enum Action {
        ADDRESS_CHANGED,
        ADDRESS_DELETE,
        ALIPAY_CHANGE,
        BANKCARD_CHANGE,
        CN_JALMETIA_WFENXIAO_DOWNLOAD_SERVICE,
        CONFIRM_PRODUCT,
        DOWNLOAD_COMPLETE,
        EXIT_APP,
        GIFT_RECEIVE,
        LOGIN_SUCCESS,
        OFFLINE,
        ONLINE,
        ORDER_CANCLE,
        ORDER_COMMIT_SUCCESS,
        PAY_FINISH,
        PAY_SUCCESS,
        REFUND_CREATE,
        SHOP_CREATE,
        WITHDRAW_SUCCESS
    }

    /**
     * Share targets: WeChat friends, WeChat moments, QQ, QQ zone, Sina Weibo.
     */
    public enum SHARETYPE {
        FRIENDS,
        CIRCLEFRIENDS,
        QQ,
        ZONE,
        SINA
    }

    /**
     * Buttons of the QR code dialog.
     */
    public enum QRCODETYPE {
        SAVE,
        SHARE
    }
}
