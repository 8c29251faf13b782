/*
 * Drives the app's shop, browsing and product screens end to end under Robolectric, one test per
 * user job, checking what the screens show and which intents they start. Each test logs in through
 * the inherited login and starts screens with open, which records every ActivityController in
 * screens so that closeScreens can take them down after the test. Asynchronous loads are awaited
 * by passing a Condition to waitFor, while settle runs the main looper for one simulated second.
 * The view helpers walk the view tree to reach rows, texts and widgets. Server state is read back
 * through ApiClient calls that block on Result.await.
 */
package cn.jalmetia.wfenxiao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.databinding.ActivityProductDetailBinding;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.CommonResponse;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.ui.CreateShopActivity;
import cn.jalmetia.wfenxiao.ui.FlashSaleActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MoreShopActivity;
import cn.jalmetia.wfenxiao.ui.OpenShopByCodeActivity;
import cn.jalmetia.wfenxiao.ui.PhotoActivity;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.ui.SearchProductActivity;
import cn.jalmetia.wfenxiao.ui.SearchShopActivity;
import cn.jalmetia.wfenxiao.ui.ShopCategoryActivity;
import cn.jalmetia.wfenxiao.ui.ShopDetailActivity;
import cn.jalmetia.wfenxiao.ui.ShopDetailInvalidActivity;
import cn.jalmetia.wfenxiao.ui.ShopIndexActivity;
import cn.jalmetia.wfenxiao.ui.ShopProductListActivity;
import cn.jalmetia.wfenxiao.ui.TimeLineMessageActivity;
import cn.jalmetia.wfenxiao.views.BadgeView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

import com.activeandroid.query.Select;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-23: shops, browsing, product. */
public class ShopJobsTest extends ShopServerTest {
    /**
     * Every controller started by open, in start order. JUnit 4 builds a new test instance for
     * each test method, so the list starts empty for each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the screens, so no receiver of theirs (the local broadcasts outlive a test) hears the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Runs each screen back down from the resumed state that setup left it in, in the
            // order pause, stop, destroy.
            screen.pause().stop().destroy();
        }
    }

    /** Job 13: Main opens on the shop tab, which lists the user's shops (GET /shops/mine, stored locally); a row opens the shop. */
    @Test
    public void job13_seeMyShops() {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = open(MainActivity.class, new Intent());
        final ListView list = (ListView) main.findViewById(R.id.listView);
        // The shop list fills asynchronously, so the test waits for exactly two rows before
        // touching them; row(list, 0) would fail on a list that has not been filled yet.
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getCount() == 2;
            }
        });
        View open = row(list, 0);
        assertTrue(visibleTexts(open).contains("小李的茶铺"));
        tap(open);
        // getNextStartedActivity consumes the recorded intent, so each tap is checked right after
        // it and the next call sees only the following start.
        Intent index = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopIndexActivity.class.getName(), index.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison with 20 instead of passing.
        assertEquals(20, index.getIntExtra("shopId", 0));

        // The second row opens ShopDetailInvalidActivity rather than the shop index; that screen
        // is then started to check that it shows this shop's name.
        tap(row(list, 1));
        Intent invalid = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailInvalidActivity.class.getName(), invalid.getComponent().getClassName());
        ShopDetailInvalidActivity review = open(ShopDetailInvalidActivity.class, invalid);
        assertTrue(visibleTexts(review.getWindow().getDecorView()).contains("小李的果园"));
    }

    /**
     * Job 14: a shop's home is its web page; the title comes from GET /shops/show, a cart link adds
     * a product, the menu opens the search and (own shop only) the management.
     */
    @Test
    public void job14_browseShopHome() {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = open(MainActivity.class, new Intent());
        final ListView list = (ListView) main.findViewById(R.id.listView);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getCount() == 2;
            }
        });
        tap(row(list, 0));
        final ShopIndexActivity index = open(ShopIndexActivity.class, shadowOf(main).getNextStartedActivity());
        WebView web = (WebView) index.findViewById(R.id.webView);
        // Only the prefix up to the token parameter is fixed; anything after it is not checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://test.shop.example/wap/shops/20?token=tk"));
        final Toolbar toolbar = (Toolbar) index.findViewById(R.id.toolbar);
        // The title arrives with the shop details, so the test waits on the toolbar title instead
        // of reading it at once.
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return "小李的茶铺".equals(String.valueOf(toolbar.getTitle()));
            }
        });
        // Shop 20 is one of the buyer's own shops from job 13, so manage is visible; a second
        // ShopIndexActivity opened on shop 1 must hide it.
        assertTrue(toolbar.getMenu().findItem(R.id.action_manage_shop).isVisible());
        Toolbar other = (Toolbar) open(ShopIndexActivity.class, new Intent().putExtra("shopId", 1)).findViewById(R.id.toolbar);
        assertFalse(other.getMenu().findItem(R.id.action_manage_shop).isVisible());
        // The page's cart link adds a product through the spec dialog.
        tapLink(index, "wfenxiao://cart?product_id=2&shop_id=20");
        // The spec dialog shows up in the activity's window as a view with id btnSwitcher, so its
        // absence means the dialog is not up yet.
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return index.findViewById(R.id.btnSwitcher) != null;
            }
        });
        // The add button is looked up inside btnSwitcher because the page's bottom bar also holds
        // a view with id addShopCart.
        tap(index.findViewById(R.id.btnSwitcher).findViewById(R.id.addShopCart));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return ShadowToast.showedToast("正山小种已加入购物车");
            }
        });
        // clickMenuItem fires the search item as a tap would; the intent must carry
        // FROM_SHOP_INDEX, shop 20 and the request to show the keyboard.
        shadowOf(index).clickMenuItem(R.id.action_search);
        Intent search = shadowOf(index).getNextStartedActivity();
        assertEquals(ShopCategoryActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(ShopCategoryActivity.FROM_SHOP_INDEX, search.getIntExtra("from", -1));
        assertEquals(20, search.getIntExtra("shopId", 0));
        assertTrue(search.getBooleanExtra("showIME", false));
    }

    /**
     * Job 15: the shop page's category link opens the category page, a category there opens the
     * web product list (wfenxiao://category), and its cart link adds the product through the spec
     * dialog (GET /products/show, POST /shoppingcarts/add).
     */
    @Test
    public void job15_categoryListAddToCart() {
        // The logged-in user is kept so the local cart can be counted for that user later.
        final User user = login(BUYER, BUYER_PASSWORD);
        ShopIndexActivity index = open(ShopIndexActivity.class, new Intent().putExtra("shopId", 20));
        // tapLink hands the category link to the page's WebViewClient, which starts
        // ShopCategoryActivity.
        tapLink(index, "wfenxiao://category?shop_id=20");
        ShopCategoryActivity category = open(ShopCategoryActivity.class, shadowOf(index).getNextStartedActivity());
        assertTrue(loadedUrl(category).startsWith("http://test.shop.example/wap/shops/20/categories?token=tk"));
        // The cid and sid of this link reappear in the product list URL, in the same order, ahead
        // of the token.
        tapLink(category, "wfenxiao://category?shop_id=20&cid=1&sid=4");
        Intent listIntent = shadowOf(category).getNextStartedActivity();
        assertOpens(ShopProductListActivity.class, listIntent);
        final ShopProductListActivity list = open(ShopProductListActivity.class, listIntent);
        assertTrue(loadedUrl(list).startsWith("http://test.shop.example/wap/shops/20/shopProducts?cid=1&sid=4&token=tk"));

        tapLink(list, "wfenxiao://cart?product_id=4&shop_id=20");
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return list.findViewById(R.id.btnSwitcher) != null;
            }
        });
        tap(list.findViewById(R.id.btnSwitcher).findViewById(R.id.addShopCart));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // Waiting on the local count makes sure the add has finished before the server
                // cart is read.
                return CartItem.getCartNum(user) == 1;
            }
        });
        assertTrue(ShadowToast.showedToast("安溪铁观音已加入购物车"));
        // The server cart ends with four items, and the assertions take the last one, index 3, as
        // the one just added: product 4 from shop 20.
        List<CartItem> cart = serverCart();
        assertEquals(4, cart.size());
        assertEquals(4, cart.get(3).getProductId());
        assertEquals(20, cart.get(3).getShopId());
    }

    /** Job 15 rule: the category page's search needs a keyword; with one it opens the web list as a search. */
    @Test
    public void job15_categorySearchNeedsKeyword() {
        login(BUYER, BUYER_PASSWORD);
        // Starts the screen directly with the from, shopId and showIME extras that job 14's search
        // action sends, plus an empty q.
        ShopCategoryActivity category = open(ShopCategoryActivity.class, new Intent()
                .putExtra("from", ShopCategoryActivity.FROM_SHOP_INDEX).putExtra("shopId", 20)
                .putExtra("q", "").putExtra("showIME", true));
        // With an empty field the tap must stop at a toast. settle lets the toast post, and a null
        // next intent proves that no screen was started.
        tap(category.findViewById(R.id.doSearch));
        settle();
        assertTrue(ShadowToast.showedToast("请输入搜索关键字"));
        assertEquals(null, shadowOf(category).getNextStartedActivity());

        ((EditText) category.findViewById(R.id.searchEdit)).setText("龙井");
        // With a keyword the tap starts the product list at once, so no wait is needed before
        // reading the intent.
        tap(category.findViewById(R.id.doSearch));
        Intent search = shadowOf(category).getNextStartedActivity();
        assertEquals(ShopProductListActivity.class.getName(), search.getComponent().getClassName());
        ShopProductListActivity list = open(ShopProductListActivity.class, search);
        // The keyword appears in the URL unencoded, exactly as compared here, and the list screen
        // shows it again in its own search field.
        assertTrue(loadedUrl(list).startsWith("http://test.shop.example/wap/shops/20/products/search?q=龙井&token=tk"));
        assertEquals("龙井", ((TextView) list.findViewById(R.id.searchEdit)).getText().toString());
    }

    /** Job 16: product search in a shop (started with a "shop" extra): GET /products/search, a result opens its detail. */
    @Test
    public void job16_searchProductsInShop() {
        login(BUYER, BUYER_PASSWORD);
        // The shop travels as a serialized "shop" extra; the test sets only its id, 20.
        Shop shop = new Shop();
        shop.setShopId(20);
        SearchProductActivity search = open(SearchProductActivity.class, new Intent().putExtra("shop", shop));
        // find returns the first EditText in tree order, which is taken to be the search field.
        EditText edit = find(search.getWindow().getDecorView(), EditText.class);
        edit.setText("龙井");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and starts the
        // request.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView list = find(search.getWindow().getDecorView(), ListView.class);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // The adapter may still be null before the first result, so both checks are
                // needed.
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        // 西湖龙井 is on sale in shop 20; 龙井品鉴小样 is not.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(visibleTexts(row(list, 0)).contains("西湖龙井"));
        tapItem(list, 0);
        // The detail intent carries shop 20 from the search extra and product 1 of the hit.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(20, detail.getIntExtra("shopId", 0));
        assertEquals(1, detail.getIntExtra("productId", 0));

        // No hit: the list gives way to the "no result" text.
        edit.setText("咖啡");
        // A search with no hit keeps the adapter but empties it, as the count of 0 shows, and
        // hides the list.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return list.getVisibility() == View.GONE;
            }
        });
        assertEquals(0, list.getAdapter().getCount());
    }

    /**
     * Job 17: "more flash sales" on a head shop's page lists the shop's running and coming flash
     * sales (GET /products/flash_sales) with their countdown; a row opens the product.
     */
    @Test
    public void job17_flashSales() {
        login(BUYER, BUYER_PASSWORD);
        // headShopPage(0) returns the intent for the first head shop's page.
        final ShopDetailActivity page = open(ShopDetailActivity.class, headShopPage(0));
        // The test waits until the more link has a click listener and treats that as the sign the
        // page has its data.
        final View more = page.findViewById(R.id.moreFlashSale);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return more.hasOnClickListeners();
            }
        });
        tap(more);
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(FlashSaleActivity.class.getName(), list.getComponent().getClassName());
        FlashSaleActivity sales = open(FlashSaleActivity.class, list);
        final ListView rows = find(sales.getWindow().getDecorView(), ListView.class);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return rows.getAdapter() != null && rows.getAdapter().getCount() > 0;
            }
        });
        // This head shop has two flash sales; the first row is product 4 of shop 1.
        assertEquals(2, rows.getAdapter().getCount());
        View first = row(rows, 0);
        assertTrue(visibleTexts(first).contains("安溪铁观音"));
        tap(first);
        Intent detail = shadowOf(sales).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("shopId", 0));
        assertEquals(4, detail.getIntExtra("productId", 0));
    }

    /**
     * Job 18: a product's detail (GET /products/show): image pager, web detail and properties
     * tabs; an image tap opens the full-screen pager. A wfenxiao://product link opens the same screen.
     */
    @Test
    public void job18_productDetail() {
        login(BUYER, BUYER_PASSWORD);
        // The action string and wfenxiao URI are the form an outside link takes; the shop and
        // product ids come only from the URI query, not from extras.
        Intent link = new Intent("CN.JALMETIA.WFENXIAO.ACTION", Uri.parse("wfenxiao://product?product_id=1&shop_id=20"));
        assertOpens(ProductDetailActivity.class, link);
        final ProductDetailActivity detail = open(ProductDetailActivity.class, link);
        final ViewPager images = (ViewPager) detail.findViewById(R.id.vpager);
        // The image pager gets an adapter once the product has loaded, so a non-null adapter marks
        // the load as done.
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return images.getAdapter() != null;
            }
        });
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("西湖龙井"));
        assertEquals(3, images.getAdapter().getCount());

        // vp is the tab pager. Switching to page 1 and settling lets the properties fragment build
        // its view before it is read through the adapter.
        ViewPager tabs = (ViewPager) detail.findViewById(R.id.vp);
        tabs.setCurrentItem(1);
        settle();
        ListView props = (ListView) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.listView);
        assertEquals(3, props.getAdapter().getCount());
        assertTrue(visibleTexts(row(props, 0)).contains("浙江杭州"));

        // Tapping the first image starts PhotoActivity at position 0; its index label counts from
        // 1, so position 0 of 3 images reads 1/3.
        tap(images.getChildAt(0));
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(0, photo.getIntExtra("position", -1));
        PhotoActivity pager = open(PhotoActivity.class, photo);
        assertEquals("1/3", ((TextView) pager.findViewById(R.id.big_view_pager_index)).getText().toString());
    }

    /** Job 18 errors: a link without shop_id is refused without a request; a product of another company shows the server's error. */
    @Test
    public void job18_badLinkAndUnknownProduct() {
        login(BUYER, BUYER_PASSWORD);
        // Without shop_id the screen shows its toast during setup, so no wait is needed.
        ProductDetailActivity broken = open(ProductDetailActivity.class,
                new Intent("CN.JALMETIA.WFENXIAO.ACTION", Uri.parse("wfenxiao://product?product_id=1")));
        assertTrue(ShadowToast.showedToast("页面错误"));
        // The bottom bar's add button does nothing here: after settle, no spec dialog exists.
        tap(broken.findViewById(R.id.bottomLayout).findViewById(R.id.addShopCart));
        settle();
        assertEquals(null, broken.findViewById(R.id.btnSwitcher));

        // Product 6 belongs to another company. The server's error appears as a toast, and the
        // image pager keeps no adapter.
        final ProductDetailActivity other = open(ProductDetailActivity.class,
                new Intent().putExtra("shopId", 20).putExtra("productId", 6));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return ShadowToast.showedToast("商品不存在");
            }
        });
        assertEquals(null, ((ViewPager) other.findViewById(R.id.vpager)).getAdapter());
    }

    /**
     * Job 19: "add to cart" on a product with specs opens the spec dialog; with the specs picked
     * the item goes to POST /shoppingcarts/add, into the local cart and onto the cart badge.
     */
    @Test
    public void job19_addProductToCart() {
        final User user = login(BUYER, BUYER_PASSWORD);
        final ProductDetailActivity detail = open(ProductDetailActivity.class,
                new Intent().putExtra("shopId", 20).putExtra("productId", 1));
        final ViewPager images = (ViewPager) detail.findViewById(R.id.vpager);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return images.getAdapter() != null;
            }
        });
        // The first tap on the bottom bar's add button only opens the spec dialog; settle lets it
        // appear.
        tap(detail.findViewById(R.id.bottomLayout).findViewById(R.id.addShopCart));
        settle();
        View dialog = detail.findViewById(R.id.btnSwitcher);
        // Specs not picked yet: the dialog asks for them and stays.
        tap(dialog.findViewById(R.id.addShopCart));
        settle();
        assertTrue(ShadowToast.showedToast("请选择 规格 包装 "));
        assertNotNull(detail.findViewById(R.id.btnSwitcher));

        // The spec options are not inside btnSwitcher, so withText searches from its parent, the
        // dialog's sheet, and matches the first view whose whole text equals the option.
        View sheet = (View) dialog.getParent();
        tap(withText(sheet, "250g"));
        tap(withText(sheet, "袋装"));
        tap(dialog.findViewById(R.id.addShopCart));
        // The local cart count reaching 1 marks the end of both the server call and the local
        // save.
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return CartItem.getCartNum(user) == 1;
            }
        });
        assertTrue(ShadowToast.showedToast("西湖龙井已加入购物车"));
        // The page's spec line then shows the picked options and the quantity, while
        // App.getCartNum and the bottom bar's badge both read 1.
        assertEquals("250g  袋装   X 1", ((TextView) detail.findViewById(R.id.spec)).getText().toString());
        assertEquals(1, App.getCartNum());
        assertEquals("1", find(detail.findViewById(R.id.bottomLayout), BadgeView.class).getText().toString());
        // Index 3 is the fourth and last server item; sku 102 is the variant chosen by 250g and
        // 袋装.
        CartItem added = serverCart().get(3);
        assertEquals(20, added.getShopId());
        assertEquals(102, added.getSkuId());
        assertEquals(1, added.getQuantity());
    }

    /** Job 19: a product the shop does not sell shows "off the shelf" on the page and in the spec dialog; nothing can be added. */
    @Test
    public void job19_offShelfProductCannotBeAdded() {
        login(BUYER, BUYER_PASSWORD);
        final ProductDetailActivity detail = open(ProductDetailActivity.class,
                new Intent().putExtra("shopId", 20).putExtra("productId", 5));
        final ViewPager images = (ViewPager) detail.findViewById(R.id.vpager);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return images.getAdapter() != null;
            }
        });
        // Product 5 is not on sale in shop 20, so once it loads, the bottom bar shows the
        // off-shelf text.
        assertEquals("该商品已下架", ((TextView) detail.findViewById(R.id.bottomLayout).findViewById(R.id.invalid_desc)).getText().toString());
        // Tapping the spec row opens the same dialog. The dialog must repeat the text and show its
        // fourth child, index 3, as the animator's displayed view.
        tap(detail.findViewById(R.id.specLayout));
        settle();
        View dialog = detail.findViewById(R.id.btnSwitcher);
        assertEquals("该商品已下架", ((TextView) dialog.findViewById(R.id.invalid_desc)).getText().toString());
        assertEquals(3, ((ViewAnimator) dialog).getDisplayedChild());
    }

    /**
     * Job 20: the feed tab (GET /statuses/timeline) shows the cards of the user's companies; a
     * flash-sale card opens its product, an article card opens its web detail, whose "look at the
     * product" button opens the product.
     */
    @Test
    public void job20_readShopFeed() {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = open(MainActivity.class, new Intent());
        // timeLineBtn switches Main to the feed tab; the recycler view is looked up only after the
        // switch has settled.
        tap(main.findViewById(R.id.timeLineBtn));
        settle();
        final RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycler_view);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // Nine cards are expected, and the later card(feed, 0) and card(feed, 5) calls
                // rely on this fixed order.
                return feed.getAdapter() != null && feed.getAdapter().getItemCount() == 9;
            }
        });
        // Newest first: the flash sale of 安溪铁观音 (product 4) from the head shop 1.
        tap(card(feed, 0));
        Intent flashSale = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), flashSale.getComponent().getClassName());
        assertEquals(1, flashSale.getIntExtra("shopId", 0));
        assertEquals(4, flashSale.getIntExtra("productId", 0));
        // Its page opens on the flash sale (price, countdown) and can be bought.
        ProductDetailActivity onSale = open(ProductDetailActivity.class, flashSale);
        // binding(onSale) gives the screen's data binding. viewswitcher on child 1 is the
        // flash-sale view, and buttonswitcher on child 0 is the buyable state.
        final ActivityProductDetailBinding page = binding(onSale);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return page.viewswitcher.getDisplayedChild() == 1;
            }
        });
        assertEquals(0, page.buttonswitcher.getDisplayedChild());

        // "红茶冲泡指南": an article (type 3) about product 2.
        View article = card(feed, 5);
        assertTrue(visibleTexts(article).contains("红茶冲泡指南"));
        tap(article);
        Intent message = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeLineMessageActivity.class.getName(), message.getComponent().getClassName());
        TimeLineMessageActivity read = open(TimeLineMessageActivity.class, message);
        // The article page loads its status URL with no token, so exact equality is used here.
        assertEquals("http://test.shop.example/wap/statuses/6", loadedUrl(read));
        // lookProduct starts the article's product, product 2, in head shop 1.
        tap(read.findViewById(R.id.lookProduct));
        Intent product = shadowOf(read).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("shopId", 0));
        assertEquals(2, product.getIntExtra("productId", 0));
    }

    /**
     * Job 21: the head shops (GET /shops/headshops) and their search (GET /shops/headshops_search);
     * a shop opens its native page with needCheck.
     */
    @Test
    public void job21_discoverHeadShops() {
        login(BUYER, BUYER_PASSWORD);
        MoreShopActivity more = open(MoreShopActivity.class, new Intent());
        final ListView shops = find(more.getWindow().getDecorView(), ListView.class);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return shops.getAdapter() != null && shops.getAdapter().getCount() == 3;
            }
        });
        // Row 1 is the second head shop. Its intent carries the Shop as a serialized extra with id
        // 2, and needCheck is true.
        assertTrue(visibleTexts(row(shops, 1)).contains("果园鲜生总店"));
        tapItem(shops, 1);
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, ((Shop) page.getSerializableExtra("shop")).getShopId());
        assertTrue(page.getBooleanExtra("needCheck", false));

        // The search item starts SearchShopActivity; the keyword is sent through the keyboard's
        // search action, as in job 16.
        shadowOf(more).clickMenuItem(R.id.action_search);
        SearchShopActivity search = open(SearchShopActivity.class, shadowOf(more).getNextStartedActivity());
        EditText edit = find(search.getWindow().getDecorView(), EditText.class);
        edit.setText("家居");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView found = find(search.getWindow().getDecorView(), ListView.class);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return found.getAdapter() != null && found.getAdapter().getCount() > 0;
            }
        });
        // Exactly one head shop matches, and its intent has the same form as a list row's.
        assertEquals(1, found.getAdapter().getCount());
        tapItem(found, 0);
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("巧手家居总店", ((Shop) result.getSerializableExtra("shop")).getName());
        assertTrue(result.getBooleanExtra("needCheck", false));
    }

    /** Job 21: a head shop's page loads again whenever the user pulls it down, not only when it opens. */
    @Test
    public void job21_headShopPageReloadsOnAPull() {
        login(BUYER, BUYER_PASSWORD);
        final ShopDetailActivity page = open(ShopDetailActivity.class, headShopPage(0));
        final PullToRefreshLayout pull = find(page.getWindow().getDecorView(), PullToRefreshLayout.class);
        // Condition has a single method, so lambdas replace the anonymous classes here. The page
        // is ready once the product shows and the opening refresh has ended.
        waitFor(() -> visibleTexts(page.getWindow().getDecorView()).contains("西湖龙井") && !pull.isRefreshing());
        settle();                                           // the header closes
        // A down at y 100, twenty moves from 120 to 500 in steps of 20, and an up at 500 make a
        // 400 pixel downward drag.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 500; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 500, 0));
        // Checking isRefreshing right after the up shows that the pull itself started the reload,
        // not the opening load.
        assertTrue("the pull did not refresh", pull.isRefreshing());
        waitFor(() -> !pull.isRefreshing());                // the shop's products came again
    }

    /**
     * Job 22: on a head shop's page the user may apply for a branch (GET /shops/check says none
     * yet); the name goes to POST /shops/create, the new shop is kept and SHOP_CREATE tells the
     * page, which now shows the shop as distributed.
     */
    @Test
    public void job22_applyForBranch() {
        final User user = login(BUYER, BUYER_PASSWORD);
        // headShopPage(2) is the third head shop, id 3, where the buyer has no branch yet.
        final ShopDetailActivity page = open(ShopDetailActivity.class, headShopPage(2));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // Both the apply button and a product must show, so the tap happens on a fully
                // loaded page.
                return withText(page.getWindow().getDecorView(), "申请分销") != null
                        && visibleTexts(page.getWindow().getDecorView()).contains("实木收纳盒");
            }
        });
        tap(withText(page.getWindow().getDecorView(), "申请分销"));
        Intent apply = shadowOf(page).getNextStartedActivity();
        assertEquals(CreateShopActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(3, apply.getIntExtra("shopId", 0));

        final CreateShopActivity create = open(CreateShopActivity.class, apply);
        ((EditText) create.findViewById(R.id.text_name)).setText("小李的家居");
        // btn_next sends the name; the completion view with button_finish replaces the form once
        // the server answers.
        tap(create.findViewById(R.id.btn_next));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return create.findViewById(R.id.button_finish) != null;
            }
        });
        assertEquals("恭喜，店铺“小李的家居”已开通", ((TextView) create.findViewById(R.id.title)).getText().toString());
        // The new shop is read from the local ActiveAndroid table by name; it must belong to the
        // logged-in user and have state 2.
        Shop kept = new Select().from(Shop.class).where("name = ?", "小李的家居").executeSingle();
        assertEquals(user.getId(), kept.getUser().getId());
        assertEquals(2, kept.getState());
        // The head shop page that is still open is checked again without being reopened.
        assertNotNull(withText(page.getWindow().getDecorView(), "已分销"));
        tap(create.findViewById(R.id.button_finish));
        assertTrue(create.isFinishing());
    }

    /**
     * Job 22 rules: an empty name is refused before anything is sent; a head shop that reviews its
     * branches answers state 1, the completion page says the shop awaits review and the shop is
     * not kept locally.
     */
    @Test
    public void job22_branchNameRuleAndReview() {
        // OWNER applies under head shop 2, which reviews its branches.
        login(OWNER, OWNER_PASSWORD);
        final CreateShopActivity create = open(CreateShopActivity.class, new Intent().putExtra("shopId", 2));
        // With the name empty the tap must stop at a toast, and the server still lists only the
        // owner's single shop.
        tap(create.findViewById(R.id.btn_next));
        settle();
        assertTrue(ShadowToast.showedToast("请输入店铺名"));
        assertEquals(1, myShopsOnServer().size());

        ((EditText) create.findViewById(R.id.text_name)).setText("王店主的果园");
        tap(create.findViewById(R.id.btn_next));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return create.findViewById(R.id.button_finish) != null;
            }
        });
        assertEquals("店铺“王店主的果园”已提交，请等待审核", ((TextView) create.findViewById(R.id.title)).getText().toString());
        // The pending shop exists on the server, raising the count from 1 to 2, but the local
        // table has no row with its name.
        assertEquals(2, myShopsOnServer().size());
        assertEquals(null, new Select().from(Shop.class).where("name = ?", "王店主的果园").executeSingle());
    }

    /**
     * Jobs 21 and 22 from the shop tab: a user without shops is offered the head shops (更多好店);
     * a head shop's page takes the application for a branch, which the tab then lists instead.
     */
    @Test
    public void job21_22_shopTabOffersHeadShopsToAUserWithoutShops() {
        // A new phone number gives a user with no shops; a verify code is requested before signing
        // up with code 123456.
        final String phone = "13600000008";
        // Each Result here is an anonymous subclass whose instance initializer makes the call with
        // itself as callback; await then blocks until the call completes.
        new Result<CommonResponse>() {{ new ApiClient().systemApi().getVerifyCode(1, phone, this); }}.await();
        new Result<User>() {{ new ApiClient().userService().signup("123456", phone, "pass1234", this); }}.await();
        login(phone, "pass1234");
        MainActivity main = open(MainActivity.class, new Intent());
        final View more = main.findViewById(R.id.btnMoreShop);
        // For a user without shops, the shop tab shows the more-shops button, and the test waits
        // until it is shown.
        waitFor(more::isShown);
        tap(more);
        MoreShopActivity heads = open(MoreShopActivity.class, shadowOf(main).getNextStartedActivity());
        final ListView shops = find(heads.getWindow().getDecorView(), ListView.class);
        waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 3);
        // Row 2 is the third head shop, whose page offers the application.
        tapItem(shops, 2);
        final ShopDetailActivity page = open(ShopDetailActivity.class, shadowOf(heads).getNextStartedActivity());
        waitFor(() -> withText(page.getWindow().getDecorView(), "申请分销") != null
                && visibleTexts(page.getWindow().getDecorView()).contains("实木收纳盒"));
        tap(withText(page.getWindow().getDecorView(), "申请分销"));
        final CreateShopActivity create = open(CreateShopActivity.class, shadowOf(page).getNextStartedActivity());
        ((EditText) create.findViewById(R.id.text_name)).setText("我的家居");
        tap(create.findViewById(R.id.btn_next));
        // main is still open, so its shop list is read after the branch is created. One row and a
        // hidden more button show that the tab switched from the offer to the list.
        final ListView mine = (ListView) main.findViewById(R.id.listView);
        waitFor(() -> mine.getAdapter().getCount() == 1);
        assertFalse(more.isShown());
    }

    /**
     * Fetches the current user's shops from the server with the stored access token, blocking on
     * Result.await, so counts do not depend on the local table.
     */
    private static List<Shop> myShopsOnServer() {
        Result<List<Shop>> r = new Result<>();
        new ApiClient(App.getContext().getAccessToken()).shopApi().mine(r);
        return r.await().value;
    }

    /** The ShopDetailActivity intent of a head shop row of the head shop list. */
    private Intent headShopPage(int position) {
        // Each call starts a new MoreShopActivity, which stays in screens until the test ends. The
        // list must hold all three head shops before the tap, so position must be 0 to 2.
        MoreShopActivity more = open(MoreShopActivity.class, new Intent());
        final ListView shops = find(more.getWindow().getDecorView(), ListView.class);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return shops.getAdapter() != null && shops.getAdapter().getCount() == 3;
            }
        });
        tapItem(shops, position);
        return shadowOf(more).getNextStartedActivity();
    }

    /**
     * Job 23: the shop tab's "open a shop" action; an invitation code names the parent shop
     * (GET /shops/show_by_code), "open" creates the branch (POST /shops/create) and SHOP_CREATE
     * makes the shop tab load the shops again.
     */
    @Test
    public void job23_openShopWithCode() {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = open(MainActivity.class, new Intent());
        final ListView list = (ListView) main.findViewById(R.id.listView);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getCount() == 2;
            }
        });
        settle(); // the pull-to-refresh header closes; it refreshes again only from rest
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_shop, 0);
        Intent byCode = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenShopByCodeActivity.class.getName(), byCode.getComponent().getClassName());
        final OpenShopByCodeActivity openShop = open(OpenShopByCodeActivity.class, byCode);
        // The edit fields are taken in tree order: the first is the invitation code and the second
        // the shop name.
        List<EditText> fields = all(openShop.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText("HEAD3C");
        fields.get(1).setText("小李的家居");
        tap(openShop.findViewById(R.id.btn_next));
        // The confirm view is looked up before the wait and becomes visible once the code's parent
        // shop is known, so its visibility is the signal.
        final View confirm = openShop.findViewById(R.id.createShopDialog);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return confirm.getVisibility() == View.VISIBLE;
            }
        });
        // The confirm view names the parent shop found for code HEAD3C.
        assertEquals("巧手家居总店", ((TextView) openShop.findViewById(R.id.comShopName)).getText().toString());
        tap(openShop.findViewById(R.id.createShop));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // Both must hold: the screen has finished, and Main's shop tab has reloaded to
                // three rows with the new shop at index 2.
                return openShop.isFinishing() && list.getAdapter().getCount() == 3;
            }
        });
        assertTrue(visibleTexts(row(list, 2)).contains("小李的家居"));
    }

    /** Job 23 rules: no code is refused before anything is sent; an unknown code shows the server's error. */
    @Test
    public void job23_invitationCodeRules() {
        login(BUYER, BUYER_PASSWORD);
        final OpenShopByCodeActivity openShop = open(OpenShopByCodeActivity.class, new Intent());
        List<EditText> fields = all(openShop.getWindow().getDecorView(), EditText.class);
        fields.get(1).setText("小李的家居");
        // With an empty code the tap shows its toast at once, with no wait.
        tap(openShop.findViewById(R.id.btn_next));
        assertTrue(ShadowToast.showedToast("请输入邀请码"));

        // An unknown code gets the server's error toast, and the confirm view stays GONE.
        fields.get(0).setText("NOPE99");
        tap(openShop.findViewById(R.id.btn_next));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return ShadowToast.showedToast("店铺邀请码不存在");
            }
        });
        assertEquals(View.GONE, openShop.findViewById(R.id.createShopDialog).getVisibility());
    }

    private static View card(RecyclerView list, int position) {
        // Scrolls first and settles so the recycler view binds a holder for the position; if none
        // is laid out, findViewHolderForAdapterPosition returns null and reading itemView throws.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<CartItem> serverCart() {
        // Reads the cart back from the server, blocking on Result.await, so tests compare against
        // what the server stored rather than the local CartItem table.
        Result<List<CartItem>> r = new Result<>();
        new ApiClient(App.getContext().getAccessToken()).shoppingCartApi().getItemList(r);
        return r.await().value;
    }

    /** The user taps a link in the screen's web page. */
    private static void tapLink(Activity activity, String url) {
        WebView web = (WebView) activity.findViewById(R.id.webView);
        // Calls the client the screen installed directly with the link and loads no page; the
        // client's handling decides what opens. If no client was set, this dereferences null.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private static String loadedUrl(Activity activity) {
        // Returns the last URL that the shadow WebView recorded from a load.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The shown row of an adapter position (after the list has been laid out). */
    private static View row(ListView list, int position) {
        // Scrolls to the adapter position shifted past the header views and settles for layout,
        // then converts it to a child index by subtracting the first visible position. With one
        // header, position 2 and first visible position 3, it reads child 0.
        list.setSelection(position + list.getHeaderViewsCount());
        settle();
        View row = list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " not shown", row);
        return row;
    }

    /** The view under root that shows this text. */
    private static View withText(View view, String text) {
        // Searches depth first and matches only on equality of the whole text, ignoring
        // visibility. It returns the first match in child order, or null when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Takes the first match of all in pre-order, root included; with no match, get(0) throws
        // IndexOutOfBoundsException.
        return all(view, type).get(0);
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is added before its children, and each child's subtree is collected fully
        // before the next sibling's.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        // A view that is not VISIBLE ends the walk, so an INVISIBLE or GONE view and all its
        // descendants add nothing. Each TextView's text is followed by a newline, and tests use
        // contains on the result.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                sb.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    sb.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    /** Starts a screen as the app's intent would (kept to be closed after the test). */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and becoming
        // visible. The controller is recorded before the return, so closeScreens still tears it
        // down if the test fails later.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Lets queued work, frames and animations run to their end. */
    private static void settle() {
        // idleFor advances the main looper's clock by one second and runs the tasks due by then.
        // Work posted further ahead stays queued and needs another call or a waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
