package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.MenuListBinding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityShopManagerBinding;
import cn.jalmetia.wfenxiao.models.Notification;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.views.BadgeView;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

/**
 * Shop management menu for one shop. The shop must arrive in the intent under the Shop class's
 * simple name, because onCreate and onResume both dereference it.
 */
public class ShopManagerActivity extends BaseActivity implements View.OnClickListener {

    private ActivityShopManagerBinding binding = null;

    private Shop currentShop;

    private ApiClient apiClient;

    private MenuAdapter menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_manager);
        currentShop = (Shop) getIntent().getSerializableExtra(Shop.class.getSimpleName());
        // Left blank here. onResume sets the shop name once the shop has been re-read.
        binding.titleBar.toolbar.setTitle("");
        this.setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.userInfo.setOnClickListener(this);
        menuAdapter = new MenuAdapter(this);
        menuAdapter.addAll(getTabMenuList());
        binding.listView.setAdapter(menuAdapter);
        // Binds the intent's copy first. onResume replaces it with the record looked up by id.
        binding.setShop(currentShop);
        apiClient = new ApiClient(getToken());
        //获取本店未读消息
        apiClient.shopApi().getShopNotifications(currentShop.getShopId(), new ApiCallback<Notification>() {
            @Override
            public void failure(ApiError apiError) {
            }

            @Override
            public void success(Notification notification, Response response) {
                if (notification != null) {
                    // Only the new-coupon count is used. It drives the badge on the coupon row.
                    menuAdapter.setNotification(notification.newCouponsCount);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read by id on every resume rather than kept from the intent, so the header and title
        // follow the stored record.
        currentShop = Shop.findByShopId(currentShop.getShopId());
        binding.setShop(currentShop);
        binding.titleBar.toolbar.setTitle(currentShop.getName());
    }

    @Override
    public void onClick(View view) {
        // Only userInfo is registered with this listener, so the switch has a single case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.userInfo:
                intent.setClass(this, SettingShopActivity.class);
                // Passed under the literal key "shop", not the class-name key used to start this
                // activity and OrdersActivity.
                intent.putExtra("shop", currentShop);
                break;
        }
        startActivity(intent);
    }

    /**
     * One menu row: icon resource, title, subtitle and the action run when the row is tapped.
     */
    public static class TabMenu {

        public TabMenu(int icon, String title, String subTitle, View.OnClickListener listener) {
            this.icon = icon;
            this.title = title;
            this.subTitle = subTitle;
            this.listener = listener;
        }

        private int icon;

        private String title;

        private String subTitle;

        private View.OnClickListener listener;

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }
    }


    /**
     * Rows appear in the order they are added. The listeners read currentShop when tapped, not
     * when built, so they see the shop reloaded in onResume.
     */
    public List<TabMenu> getTabMenuList() {
        List<TabMenu> tabMenuList = new ArrayList<>();
        tabMenuList.add(new TabMenu(R.mipmap.ic_product_manager, "商品管理", "查看商品信息", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, ProductManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", currentShop.getShopId());
                // Product management takes the id and the on-sale flag in a Bundle. Most other
                // screens get only "shopId".
                bundle.putBoolean("isAllowProductOnSale", currentShop.isAllowProductOnSale());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }));

        tabMenuList.add(new TabMenu(R.mipmap.ic_subshop_orders, "本店订单", "查看本店订单信息", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, OrdersActivity.class);
                // Orders receives the whole Shop under the class-name key.
                intent.putExtra(Shop.class.getSimpleName(), currentShop);
                startActivity(intent);
            }
        }));

       tabMenuList.add(new TabMenu(R.mipmap.ic_sale_manager, "销售管理", "查看销售详情", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, SaleManageActivity.class);
                intent.putExtra("shopId", currentShop.getShopId());
                startActivity(intent);
            }
        }));



        tabMenuList.add(new TabMenu(R.mipmap.ic_subshop, "分销管理", "查看下级分店详情", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, SubSaleManagerActivity.class);
                intent.putExtra("shopId", currentShop.getShopId());
                startActivity(intent);
            }
        }));

        tabMenuList.add(new TabMenu(R.mipmap.ic_commission, "我的佣金", "佣金查看提现等", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, AccountActivity.class);
                intent.putExtra("shopId", currentShop.getShopId());
                startActivity(intent);
            }
        }));

        // This title must match the string checked in MenuAdapter.getView, or the unread badge is
        // never drawn.
        tabMenuList.add(new TabMenu(R.mipmap.ic_share_coupon, "优惠券推广", "分享优惠券", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, ShareCouponListActivity.class);
                intent.putExtra("shopId", currentShop.getShopId());
                startActivity(intent);
                // Clears the badge locally as soon as the coupon list is opened.
                menuAdapter.setNotification(0);
            }
        }));

        tabMenuList.add(new TabMenu(R.mipmap.ic_lucky, "幸运大抽奖", "查看所有的抽奖活动", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, RouletteListActivity.class);
                intent.putExtra("shopId", currentShop.getShopId());
                startActivity(intent);
            }
        }));


        tabMenuList.add(new TabMenu(R.mipmap.ic_pull, "一拉三活动", "查看一拉三活动", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, PullActivitiesActivity.class);
                intent.putExtra("shopId", currentShop.getShopId());
                startActivity(intent);
            }
        }));

        tabMenuList.add(new TabMenu(R.mipmap.ic_shop_info, "店铺信息", "查看店铺信息", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopManagerActivity.this, SettingShopActivity.class);
                intent.putExtra("shop", currentShop);
                startActivity(intent);
            }
        }));

        return tabMenuList;
    }

    /**
     * Draws TabMenu rows and holds the unread coupon count shown on the coupon row.
     */
    static class MenuAdapter extends ArrayAdapter<TabMenu> {

        private int notification;

        public MenuAdapter(Context context) {
            // The resource id is unused because getView is overridden and never falls back to
            // ArrayAdapter's own inflation.
            super(context, -1);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Row views are recycled. The binding and badge are created once per view and kept as
            // tags so later binds reuse them.
            if (convertView == null) {
                MenuListBinding binding = MenuListBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(R.id.binding, binding);

                // The badge is attached to the title text once per row view.
                BadgeView badge = new BadgeView(getContext());
                badge.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                badge.setHideOnNull(true);
                badge.setTargetView(binding.name);
                convertView.setTag(R.id.badge, badge);
            }
            MenuListBinding binding = (MenuListBinding) convertView.getTag(R.id.binding);
            binding.setMenu(getItem(position));
            binding.icon.setImageResource(getItem(position).getIcon());

            // The coupon row is found by its title text, so renaming the title in getTabMenuList
            // must be mirrored here.
            if(getItem(position).getTitle().equals("优惠券推广")){
                BadgeView badge = (BadgeView) convertView.getTag(R.id.badge);
                badge.setBadgeCount(notification);
            }

            // Set on every bind because a recycled view may have belonged to another row.
            convertView.setOnClickListener(getItem(position).getListener());
            return convertView;
        }

        public void setNotification(int notification) {
            this.notification = notification;
            // Redraws the rows so the coupon badge shows the new count.
            notifyDataSetChanged();
        }

    }

}
