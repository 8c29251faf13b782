package cn.jalmetia.wfenxiao.utils;

/**
 * This is a single shared instance. Every template uses indexed specifiers, so arguments must be
 * passed in %1$, %2$... order.
 */
public class UrlTools {
    private static UrlTools instance = new UrlTools();
    /**
     * %n$d needs an int and %n$s formats any value, so a null token becomes the text "null".
     */
    String shopIndexUrl = "/shops/%1$d?token=%2$s&client=android";
    String compShopIndexUrl = "/shops/subshop?compid=%1$d&token=%2$s&client=android";
    String categoryUrl = "/shops/%1$d/categories?token=%2$s&client=android";
    //q=搜索词
    String productSearchUrl = "/shops/%1$d/products/search?q=%2$s&token=%3$s&client=android";
    String productListUrl = "/shops/%1$d/products?type=%2$d&token=%3$s&client=android";
    String productShopListUrl = "/shops/%1$d/shopProducts?cid=%2$d&sid=%3$d&token=%4$s&client=android";
    //限时抢购
    String flashSaleUrl = "/shops/%1$d/flashsales?token=%2$s&client=android";
    //团购列表
    String tuanListUrl = "/shops/%1$d/tuans?token=%2$s&client=android";
    //大转盘
    String rouletteUrl = "/shops/%1$d/roulettes/%2$d?token=%3$s&client=android";

    public static UrlTools getInstance() {
        return instance;
    }

    private String getEndpoint() {
        // Const.RELEASE picks the production or development domain. For example,
        // getShopIndexUrl(5, "t") adds "wap/shops/5?token=t&client=android" after it.
        return Const.RELEASE ? Const.DOMAIN_PRO + "wap" : Const.DOMAIN_DEV + "wap";
    }

    /**
     * 获取商店索引url
     * @param shopId 商店id
     * @param token user token
     * @return 请求url
     */
    public String getShopIndexUrl(int shopId, String token) {
        return getEndpoint() + String.format(shopIndexUrl, shopId, token);
    }

    public String getCompShopIndexUrl(int compId, String token) {
        return getEndpoint() + String.format(compShopIndexUrl, compId, token);
    }

    /**
     *
     * @param shopId 商店id
     * @param token user token
     * @return 请求url
     */
    public String getFlashSaleUrl(int shopId, String token) {
        return getEndpoint() + String.format(flashSaleUrl, shopId, token);
    }

    /**
     *
     * @param shopId 商店id
     * @param token user token
     * @return 请求url
     */
    public String getTuansUrl(int shopId, String token) {
        return getEndpoint() + String.format(tuanListUrl, shopId, token);
    }

    /**
     *
     * @param shopId 商店id
     * @param cid 分类id
     * @param sid 子分类id
     * @param token user token
     * @return 请求url
     */
    public String getShopProductListUrl(int shopId, int cid, int sid, String token) {
        // shopId, cid, sid and token fill %1$d, %2$d, %3$d and %4$s in that order.
        return getEndpoint() + String.format(productShopListUrl, shopId, cid, sid, token);
    }

    /**
     * 获取商店商品列表
     * @param shopId 商店id
     * @param type 商品类型
     * @param token user token
     * @return 请求url
     */
    public String getProductListUrl(int shopId, int type, String token) {
        return getEndpoint() + String.format(productListUrl, shopId, type, token);
    }

    /**
     *
     * @param shopId 商店id
     * @param keyWord 搜索词
     * @param token user token
     * @return 请求url
     */
    public String getProductSearchUrl(int shopId, String keyWord, String token) {
        return getEndpoint() + String.format(productSearchUrl, shopId, keyWord, token);
    }

    /**
     * 获取商品分类请求url
     * @param shopId 商店id
     * @param token user token
     * @return 请求url
     */
    public String getCategoryUrl(int shopId, String token) {
        return getEndpoint() + String.format(categoryUrl, shopId, token);
    }

    public String getRouletteUrl(int shopId, int rouletteId, String token) {
        return getEndpoint() + String.format(rouletteUrl, shopId, rouletteId, token);
    }
}
