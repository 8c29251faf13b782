/*
 * Builds Retrofit RestAdapters lazily and hands out typed service proxies from them. All shop
 * services share one adapter aimed at the release or test endpoint, and the WeChat service uses a
 * separate adapter. The main adapter converts JSON with the Gson instance from ApiHelper and adds
 * headers through an interceptor that reads this client's accessToken when each request is sent.
 * Adapters are cached per ApiClient instance, while every service method creates a new proxy on
 * each call. The log level comes from Const.ENABLE_LOG at build time and can be switched
 * afterwards with setIsDebug.
 */
package cn.jalmetia.wfenxiao.network;

import cn.jalmetia.wfenxiao.network.helpers.ApiHelper;
import cn.jalmetia.wfenxiao.network.service.CommissionApi;
import cn.jalmetia.wfenxiao.network.service.CouponApi;
import cn.jalmetia.wfenxiao.network.service.GiftApi;
import cn.jalmetia.wfenxiao.network.service.LogisticsApi;
import cn.jalmetia.wfenxiao.network.service.MessageApi;
import cn.jalmetia.wfenxiao.network.service.NotificationApi;
import cn.jalmetia.wfenxiao.network.service.OrderApi;
import cn.jalmetia.wfenxiao.network.service.ProductApi;
import cn.jalmetia.wfenxiao.network.service.PullActivityApi;
import cn.jalmetia.wfenxiao.network.service.RouletteApi;
import cn.jalmetia.wfenxiao.network.service.ShopApi;
import cn.jalmetia.wfenxiao.network.service.ShoppingCartApi;
import cn.jalmetia.wfenxiao.network.service.SystemApi;
import cn.jalmetia.wfenxiao.network.service.TuanApi;
import cn.jalmetia.wfenxiao.network.service.UserApi;
import cn.jalmetia.wfenxiao.network.service.WeiXinApi;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public final class ApiClient {
    /**
     * getRestAdapter and getWfenxiaoRestAdapter both use this field. It is built on first use and
     * reused for the life of this client.
     */
    private RestAdapter restAdapter;
    private RestAdapter wxRestAdapter;
    /**
     * The interceptor reads this field on every request rather than copying it at build time, so
     * setAccessToken takes effect even after the adapter exists. Null or empty means no token
     * header is sent.
     */
    private String accessToken = null;
    private RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
    private boolean isDebug;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public ApiClient() {
    }

    public ApiClient(String accessToken) {
        this.accessToken = accessToken;
    }

    public ApiClient(String accessToken, RestAdapter.LogLevel logLevel) {
        this.accessToken = accessToken;
        this.logLevel = logLevel;
    }

    public ApiClient setIsDebug(boolean isDebug) {
        // The stored flag is forced to false whenever Const.ENABLE_LOG is off.
        this.isDebug = isDebug && Const.ENABLE_LOG;
        // Only an adapter that already exists is switched here, using the argument. If none exists
        // yet, the later build uses Const.ENABLE_LOG instead.
        if (restAdapter != null) {
            restAdapter.setLogLevel(isDebug ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);
        }
        return this;
    }

    /**
     * Protected so a subclass can supply its own builder; every adapter in this class starts from
     * it.
     */
    protected RestAdapter.Builder newRestAdapterBuilder() {
        return new RestAdapter.Builder();
    }

    protected RestAdapter getRestAdapter() {
        // Built on the first call; later calls return the same adapter.
        if (restAdapter == null) {
            RestAdapter.Builder builder = newRestAdapterBuilder();
            // Const.RELEASE picks the HTTPS production endpoint; otherwise the plain HTTP test
            // endpoint is used. Both endpoints share the same client API path.
            if (Const.RELEASE){
                builder.setEndpoint("https://app.shop.example/client/1.0");
            } else {
                builder.setEndpoint("http://test.shop.example/client/1.0");
            }

            builder.setConverter(new GsonConverter(ApiHelper.getGsonBuilder().create()));

            builder.setRequestInterceptor(new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade requestFacade) {
                    // The token header is skipped when the token is null or empty, so a client
                    // without a token sends only the device header.
                    if (!StringUtil.isEmpty(accessToken))
                        requestFacade.addHeader("access-token", accessToken);
                    requestFacade.addHeader("device", "android");
                }
            });

            // The initial level follows Const.ENABLE_LOG: FULL logs request and response bodies,
            // and NONE logs nothing.
            builder.setLogLevel(Const.ENABLE_LOG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);

            restAdapter = builder.build();
        }
        return restAdapter;
    }


    protected RestAdapter getWfenxiaoRestAdapter() {
        // Checks and fills the same restAdapter field as getRestAdapter with an identical
        // configuration. Whichever of the two methods runs first builds the adapter that both
        // return.
        if (restAdapter == null) {
            RestAdapter.Builder builder = newRestAdapterBuilder();
            if (Const.RELEASE){
                builder.setEndpoint("https://app.shop.example/client/1.0");
            } else {
                builder.setEndpoint("http://test.shop.example/client/1.0");
            }

            builder.setConverter(new GsonConverter(ApiHelper.getGsonBuilder().create()));

            builder.setRequestInterceptor(new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade requestFacade) {
                    if (!StringUtil.isEmpty(accessToken))
                        requestFacade.addHeader("access-token", accessToken);
                    requestFacade.addHeader("device", "android");
                }
            });

            builder.setLogLevel(Const.ENABLE_LOG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);

            restAdapter = builder.build();
        }
        return restAdapter;
    }

    protected RestAdapter getWXRestAdapter() {
        // A separate cached adapter for WeChat's public API. It uses the same Gson converter and
        // logging rule but has no interceptor, so neither the access-token header nor the device
        // header is sent there.
        if (wxRestAdapter == null) {
            RestAdapter.Builder builder = newRestAdapterBuilder();
            builder.setEndpoint("https://api.weixin.qq.com");
            builder.setConverter(new GsonConverter(ApiHelper.getGsonBuilder().create()));
            builder.setLogLevel(Const.ENABLE_LOG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);
            wxRestAdapter = builder.build();
        }
        return wxRestAdapter;
    }

    /**
     * 用户Api服务
     *
     * @return 用户Api服务
     */
    public UserApi userService() {
        // Each service getter calls create again, producing a new proxy over the shared adapter,
        // so callers may keep the result instead of calling repeatedly.
        return getRestAdapter().create(UserApi.class);
    }

    /**
     * 商铺Api服务
     *
     * @return 商铺Api服务
     */
    public ShopApi shopApi() {
        return getRestAdapter().create(ShopApi.class);
    }

    /**
     * 产品Api服务
     *
     * @return 产品Api服务
     */
    public ProductApi productApi() {
        return getRestAdapter().create(ProductApi.class);
    }

    /**
     * 佣金Api服务
     *
     * @return 佣金Api服务
     */
    public CommissionApi commissionApi() {
        return getRestAdapter().create(CommissionApi.class);
    }

    /**
     * 系统级Api服务
     *
     * @return 系统级Api服务
     */
    public SystemApi systemApi() {
        return getRestAdapter().create(SystemApi.class);
    }

    /**
     * 订单Api服务
     *
     * @return 订单Api服务
     */
    public OrderApi orderApi() {
        return getRestAdapter().create(OrderApi.class);
    }

    /**
     * 物流Api服务
     *
     * @return 物流Api服务
     */
    public LogisticsApi logisticsApi() {
        return getRestAdapter().create(LogisticsApi.class);
    }

    public MessageApi messageApi() {
        return getRestAdapter().create(MessageApi.class);
    }

    public ShoppingCartApi shoppingCartApi() {
        return getRestAdapter().create(ShoppingCartApi.class);
    }

    /**
     * 通知消息api
     */
    public NotificationApi notificationApi() {
        return getRestAdapter().create(NotificationApi.class);
    }

    /**
     * 团购相关api
     */
    public TuanApi tuanApi() {
        return getRestAdapter().create(TuanApi.class);
    }

    /**
     * 优惠券相关api
     */
    public CouponApi couponApi() {
        return getRestAdapter().create(CouponApi.class);
    }

    /**
     * 大转盘接口
     */
    public RouletteApi rouletteApi() {
        return getRestAdapter().create(RouletteApi.class);
    }

    /**
     * 微信接口
     */
    public WeiXinApi weiXinApi() {
        // The only service built on the WeChat adapter; every other getter here goes through
        // getRestAdapter.
        return getWXRestAdapter().create(WeiXinApi.class);
    }

    /**
     * 礼品接口
     */
    public GiftApi giftApi() {
        return getRestAdapter().create(GiftApi.class);
    }

    /**
     * 推图活动接口
     */
    public PullActivityApi pullActivityApi(){
        // Like the other shop services, this is built on the shared adapter, so its requests carry
        // the device header and, when set, the token header.
        return getRestAdapter().create(PullActivityApi.class);
    }

}
