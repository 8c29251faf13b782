/*
 * Maps Android layout resources to the generated binding classes that wrap inflated views.
 * getLayoutId turns a view tag string into an R.layout id, and the two getDataBinder overloads
 * switch on that id to call the matching class's static bind method or constructor, passing the
 * DataBindingComponent along unchanged. An unknown tag gives 0 and an unknown id gives null, so
 * adding, renaming or removing a layout means changing both switches together. A separate lookup
 * turns small integer ids into variable-name strings by array position. No instance state is held;
 * the only data is a static key array and one constant.
 */
package android.databinding;

import android.view.View;

import cn.jalmetia.wfenxiao.AddressListBinding;
import cn.jalmetia.wfenxiao.CardType1Binding;
import cn.jalmetia.wfenxiao.CardType2Binding;
import cn.jalmetia.wfenxiao.CardType3Binding;
import cn.jalmetia.wfenxiao.CardType4Binding;
import cn.jalmetia.wfenxiao.CartListBinding;
import cn.jalmetia.wfenxiao.CartProductBinding;
import cn.jalmetia.wfenxiao.CartProductInvalidBinding;
import cn.jalmetia.wfenxiao.FlashSaleBinding;
import cn.jalmetia.wfenxiao.HeaderWithdrawHistoryBinding;
import cn.jalmetia.wfenxiao.ItemListBottomBinding;
import cn.jalmetia.wfenxiao.ItemSaleBinding;
import cn.jalmetia.wfenxiao.LogisticsBinding;
import cn.jalmetia.wfenxiao.MenuListBinding;
import cn.jalmetia.wfenxiao.MessageListBinding;
import cn.jalmetia.wfenxiao.MoreShopBinding;
import cn.jalmetia.wfenxiao.MyOrderSubOrderBinding;
import cn.jalmetia.wfenxiao.MyOrderType1Binding;
import cn.jalmetia.wfenxiao.MyOrderType2Binding;
import cn.jalmetia.wfenxiao.OrderCommitProductBinding;
import cn.jalmetia.wfenxiao.OrderListBinding;
import cn.jalmetia.wfenxiao.OrderProductBinding;
import cn.jalmetia.wfenxiao.OrderSubOrderBinding;
import cn.jalmetia.wfenxiao.OrderType1Binding;
import cn.jalmetia.wfenxiao.OrderType2Binding;
import cn.jalmetia.wfenxiao.ProductManagerBinding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.SearchCategoryBinding;
import cn.jalmetia.wfenxiao.ShopDetailProductBinding;
import cn.jalmetia.wfenxiao.ShopListBinding;
import cn.jalmetia.wfenxiao.SubOrderProductBinding;
import cn.jalmetia.wfenxiao.SubShopDetailBinding;
import cn.jalmetia.wfenxiao.SubShopListBinding;
import cn.jalmetia.wfenxiao.TimeLineListBinding;
import cn.jalmetia.wfenxiao.WithdrawBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityAddressAddBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityAddressManageBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityApplymoneyBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityCouponQrCodeBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityCouponlistBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityFlashsaleBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityGiftDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityLoginBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityLogisticsBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMainBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMessageBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMessageDetail2Binding;
import cn.jalmetia.wfenxiao.databinding.ActivityModifyNicknameBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityModifyPasswordBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMoreShopBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyCouponListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyGiftListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyOpentuanDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyOrderDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyTuanListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMycountBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityOpenTuanPayBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityOpenshopBycodeBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityOrderCommitBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPayBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityProductDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityProductManagerDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPullActivitiesBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPullActivityRewardDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPullactivityRewardListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityQrCodeBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityRefundDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityRefundEditBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityRefundProcessBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityRegisterBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityRouletteListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySalelistBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySalemanagerBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySearchProductBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySearchShopBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySettingShopBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityShareCouponlistBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityShopDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityShopDetailInvalidBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityShopManagerBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySubShopListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityTuanDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityWithdrawHistoryBinding;
import cn.jalmetia.wfenxiao.databinding.AddAlipayBinding;
import cn.jalmetia.wfenxiao.databinding.AddBankBinding;
import cn.jalmetia.wfenxiao.databinding.CardTimelineHeaderBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentEditShopBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentForgetpasswordTwoBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentMessageBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentMineBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentModifyCellphoneStepOneBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentModifyCellphoneStepTwoBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentMyOrderBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentMyShopBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentOrderBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentProductManagerBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentSettingShopBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentShopDetailBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentShoppingCartBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentSubShopBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentSubShopRankBinding;
import cn.jalmetia.wfenxiao.databinding.ImageBinding;
import cn.jalmetia.wfenxiao.databinding.ItemBuddyGroupBinding;
import cn.jalmetia.wfenxiao.databinding.ItemCartListInvalidBinding;
import cn.jalmetia.wfenxiao.databinding.ItemCouponBinding;
import cn.jalmetia.wfenxiao.databinding.ItemGroupMemberBinding;
import cn.jalmetia.wfenxiao.databinding.ItemMyCouponBinding;
import cn.jalmetia.wfenxiao.databinding.ItemMyGiftBinding;
import cn.jalmetia.wfenxiao.databinding.ItemPayTypeBinding;
import cn.jalmetia.wfenxiao.databinding.ItemPrizeImageRecyclerViewBinding;
import cn.jalmetia.wfenxiao.databinding.ItemPullActivityRewardBinding;
import cn.jalmetia.wfenxiao.databinding.ItemPullActivityRewardDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ItemPullactivitiesRecyclerviewBinding;
import cn.jalmetia.wfenxiao.databinding.ItemRankBinding;
import cn.jalmetia.wfenxiao.databinding.ItemRecyclerViewBinding;
import cn.jalmetia.wfenxiao.databinding.ItemRefundProcessBinding;
import cn.jalmetia.wfenxiao.databinding.ItemRouletteBinding;
import cn.jalmetia.wfenxiao.databinding.ItemSelectApplymoneyBinding;
import cn.jalmetia.wfenxiao.databinding.ItemSelectUsercouponBinding;
import cn.jalmetia.wfenxiao.databinding.ItemShareCouponBinding;
import cn.jalmetia.wfenxiao.databinding.ItemTextBinding;
import cn.jalmetia.wfenxiao.databinding.ItemTimeLineRecyclerViewBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutEmptyShopBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutFlashSaleBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutProductBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutProductDetailPropertiesBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutProductImagesBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutProductTitleBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutTuanBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutTuanIntroduceBinding;
import cn.jalmetia.wfenxiao.databinding.OrderDetailBinding;
import cn.jalmetia.wfenxiao.databinding.StickyHeaderBindig;
import cn.jalmetia.wfenxiao.databinding.TitleBarBinding;
import cn.jalmetia.wfenxiao.databinding.WithdrawDetailBinding;

/**
 * Package-private and stateless, so any instance answers every lookup the same way; each method
 * works only from its arguments and static data. The three lookup methods are package-private too,
 * which leaves only the constructor and the single-view getDataBinder public.
 */
class DataBinderMapper {

    /**
     * Holder for the key array. As a static nested class it is initialised on first use of its
     * field, which in this code happens only inside convertBrIdToString. So the array is built on
     * the first id conversion rather than when DataBinderMapper itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * The index is the id: 0 gives "_all", 2 gives "adapter", and the last of the 67 entries,
         * index 66, gives "withdraw". The names sit in character-code order, which is why "_all"
         * comes first (underscore sorts before lowercase letters) and "orderVM" precedes "orderVm"
         * (uppercase M sorts before lowercase m). Inserting or removing a name shifts the id of
         * every name after it, so an int id stored anywhere else would then resolve to a different
         * string.
         */
        static String[] sKeys = {"_all", "a", "adapter", "address", "alipay", "allowProductOnSale", "applyMoney", "bankcard", "btnVerifyCodeTxt", "btnVerifyTxt", "cart", "cartitem", "categories", "category", "commission", "coupon", "currentCellphoneTxt", "data", "deleteNum", "emptyImg", "emptyText", "flashSale", "gift", "image", "isEdit", "logistics", "mState", "menu", "message", "mineVM", "model", "modifyCellphoneStepOneVM", "modifyCellphoneStepTwoVM", "myAccountVM", "newOpenTuan", "obj", "openTuan", "order", "orderItem", "orderVM", "orderVm", "payTypeItem", "prizeImage", "process", "product", "pullActivity", "pullActivityPrize", "qrCodeInfo", "refund", "refundProcess", "roulette", "sale", "saleSummary", "select", "selectMoney", "shop", "shopName", "showSalesCount", "showState", "string", "text", "timeLine", "tip", "tuan", "user", "userCoupon", "withdraw"};
    }

    /**
     * A compile-time constant. Because it is a static final int set from a literal, any use in
     * another class is copied into that class when it is compiled, so changing the value here also
     * needs those users recompiled.
     */
    final static int TARGET_MIN_SDK = 14;

    /**
     * Empty no-argument constructor. With no fields to set up, one instance behaves exactly like
     * any other.
     */
    public DataBinderMapper() {
    }

    /**
     * Resolves a single inflated root view to its binding by switching on the layout id. For most
     * layouts it delegates to the binding class's static bind(view, component), and the component
     * reaches that call untouched. The id must be one of the R.layout constants listed below. Any
     * unlisted value, including the 0 that getLayoutId returns for an unknown tag, falls out of
     * the switch and yields null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only while the
        // R.layout fields it names are constant ints. Each id may appear only once, so one layout
        // cannot map to two classes. The cases are ordered by layout name, but that order has no
        // effect on which case runs.
        switch(layoutId) {
                // Binding class names do not always follow layout names: activity_add_alipay binds
                // through AddAlipayBinding, not an Activity-prefixed class. Find a layout's class
                // from its case here rather than from a naming pattern.
                case R.layout.activity_add_alipay:
                    return AddAlipayBinding.bind(view, bindingComponent);
                case R.layout.activity_add_bank:
                    return AddBankBinding.bind(view, bindingComponent);
                case R.layout.activity_address_add:
                    return ActivityAddressAddBinding.bind(view, bindingComponent);
                case R.layout.activity_address_manage:
                    return ActivityAddressManageBinding.bind(view, bindingComponent);
                case R.layout.activity_applymoney:
                    return ActivityApplymoneyBinding.bind(view, bindingComponent);
                case R.layout.activity_coupon_qr_code:
                    return ActivityCouponQrCodeBinding.bind(view, bindingComponent);
                case R.layout.activity_couponlist:
                    return ActivityCouponlistBinding.bind(view, bindingComponent);
                case R.layout.activity_flashsale:
                    return ActivityFlashsaleBinding.bind(view, bindingComponent);
                case R.layout.activity_gift_detail:
                    return ActivityGiftDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                case R.layout.activity_logistics:
                    return ActivityLogisticsBinding.bind(view, bindingComponent);
                case R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);
                case R.layout.activity_message:
                    return ActivityMessageBinding.bind(view, bindingComponent);
                case R.layout.activity_message_detail2:
                    return ActivityMessageDetail2Binding.bind(view, bindingComponent);
                case R.layout.activity_modify_nickname:
                    return ActivityModifyNicknameBinding.bind(view, bindingComponent);
                case R.layout.activity_modify_password:
                    return ActivityModifyPasswordBinding.bind(view, bindingComponent);
                case R.layout.activity_more_shop:
                    return ActivityMoreShopBinding.bind(view, bindingComponent);
                case R.layout.activity_my_coupon_list:
                    return ActivityMyCouponListBinding.bind(view, bindingComponent);
                case R.layout.activity_my_gift_list:
                    return ActivityMyGiftListBinding.bind(view, bindingComponent);
                case R.layout.activity_my_opentuan_detail:
                    return ActivityMyOpentuanDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_my_order_detail:
                    return ActivityMyOrderDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_my_tuan_list:
                    return ActivityMyTuanListBinding.bind(view, bindingComponent);
                case R.layout.activity_mycount:
                    return ActivityMycountBinding.bind(view, bindingComponent);
                case R.layout.activity_open_tuan_pay:
                    return ActivityOpenTuanPayBinding.bind(view, bindingComponent);
                case R.layout.activity_openshop_bycode:
                    return ActivityOpenshopBycodeBinding.bind(view, bindingComponent);
                case R.layout.activity_order_commit:
                    return ActivityOrderCommitBinding.bind(view, bindingComponent);
                // Another name mismatch: activity_order_detail is bound by OrderDetailBinding,
                // while activity_my_order_detail above uses ActivityMyOrderDetailBinding. These
                // are separate classes for separate layouts and cannot be swapped.
                case R.layout.activity_order_detail:
                    return OrderDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_pay:
                    return ActivityPayBinding.bind(view, bindingComponent);
                case R.layout.activity_product_detail:
                    return ActivityProductDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_product_manager_detail:
                    return ActivityProductManagerDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_pull_activities:
                    return ActivityPullActivitiesBinding.bind(view, bindingComponent);
                case R.layout.activity_pull_activity_reward_detail:
                    return ActivityPullActivityRewardDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_pullactivity_reward_list:
                    return ActivityPullactivityRewardListBinding.bind(view, bindingComponent);
                case R.layout.activity_qr_code:
                    return ActivityQrCodeBinding.bind(view, bindingComponent);
                case R.layout.activity_refund_detail:
                    return ActivityRefundDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_refund_edit:
                    return ActivityRefundEditBinding.bind(view, bindingComponent);
                case R.layout.activity_refund_process:
                    return ActivityRefundProcessBinding.bind(view, bindingComponent);
                case R.layout.activity_register:
                    return ActivityRegisterBinding.bind(view, bindingComponent);
                case R.layout.activity_roulette_list:
                    return ActivityRouletteListBinding.bind(view, bindingComponent);
                case R.layout.activity_salelist:
                    return ActivitySalelistBinding.bind(view, bindingComponent);
                case R.layout.activity_salemanager:
                    return ActivitySalemanagerBinding.bind(view, bindingComponent);
                case R.layout.activity_search_product:
                    return ActivitySearchProductBinding.bind(view, bindingComponent);
                case R.layout.activity_search_shop:
                    return ActivitySearchShopBinding.bind(view, bindingComponent);
                case R.layout.activity_setting_shop:
                    return ActivitySettingShopBinding.bind(view, bindingComponent);
                case R.layout.activity_share_couponlist:
                    return ActivityShareCouponlistBinding.bind(view, bindingComponent);
                case R.layout.activity_shop_detail:
                    return ActivityShopDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_shop_detail_invalid:
                    return ActivityShopDetailInvalidBinding.bind(view, bindingComponent);
                case R.layout.activity_shop_manager:
                    return ActivityShopManagerBinding.bind(view, bindingComponent);
                case R.layout.activity_sub_shop_list:
                    return ActivitySubShopListBinding.bind(view, bindingComponent);
                case R.layout.activity_tuan_detail:
                    return ActivityTuanDetailBinding.bind(view, bindingComponent);
                // activity_withdraw_detail maps to WithdrawDetailBinding, while its neighbour
                // activity_withdraw_history keeps the Activity prefix. Renaming either class means
                // updating both its import and this case.
                case R.layout.activity_withdraw_detail:
                    return WithdrawDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_withdraw_history:
                    return ActivityWithdrawHistoryBinding.bind(view, bindingComponent);
                // The four card_timeline layouts map one-to-one to CardType1Binding through
                // CardType4Binding, following the digit in each layout name. All four are imported
                // from the cn.jalmetia.wfenxiao package rather than its databinding subpackage.
                case R.layout.card_timeline_1:
                    return CardType1Binding.bind(view, bindingComponent);
                case R.layout.card_timeline_2:
                    return CardType2Binding.bind(view, bindingComponent);
                case R.layout.card_timeline_3:
                    return CardType3Binding.bind(view, bindingComponent);
                case R.layout.card_timeline_4:
                    return CardType4Binding.bind(view, bindingComponent);
                case R.layout.card_timeline_header:
                    // Unlike every other case in this switch, this layout is built through the
                    // constructor that takes a View array, with the single view wrapped in a
                    // one-element array. The View[] overload below calls the same constructor, so
                    // a header with one root and a header with several roots share one code path.
                    return new CardTimelineHeaderBinding(bindingComponent, new View[]{view});
                case R.layout.fragment_edit_shop:
                    return FragmentEditShopBinding.bind(view, bindingComponent);
                case R.layout.fragment_forgetpassword_two:
                    return FragmentForgetpasswordTwoBinding.bind(view, bindingComponent);
                case R.layout.fragment_message:
                    return FragmentMessageBinding.bind(view, bindingComponent);
                case R.layout.fragment_mine:
                    return FragmentMineBinding.bind(view, bindingComponent);
                case R.layout.fragment_modify_cellphone_step_one:
                    return FragmentModifyCellphoneStepOneBinding.bind(view, bindingComponent);
                case R.layout.fragment_modify_cellphone_step_two:
                    return FragmentModifyCellphoneStepTwoBinding.bind(view, bindingComponent);
                case R.layout.fragment_my_order:
                    return FragmentMyOrderBinding.bind(view, bindingComponent);
                case R.layout.fragment_my_shop:
                    return FragmentMyShopBinding.bind(view, bindingComponent);
                case R.layout.fragment_order:
                    return FragmentOrderBinding.bind(view, bindingComponent);
                case R.layout.fragment_product_manager:
                    return FragmentProductManagerBinding.bind(view, bindingComponent);
                case R.layout.fragment_setting_shop:
                    return FragmentSettingShopBinding.bind(view, bindingComponent);
                case R.layout.fragment_shop_detail:
                    return FragmentShopDetailBinding.bind(view, bindingComponent);
                case R.layout.fragment_shopping_cart:
                    return FragmentShoppingCartBinding.bind(view, bindingComponent);
                case R.layout.fragment_sub_shop:
                    return FragmentSubShopBinding.bind(view, bindingComponent);
                case R.layout.fragment_sub_shop_rank:
                    return FragmentSubShopRankBinding.bind(view, bindingComponent);
                // fragment_time_line maps to TimeLineListBinding and header_stickylist to
                // StickyHeaderBindig, both used exactly as spelled. The class name here must match
                // its import letter for letter, or the file will not compile.
                case R.layout.fragment_time_line:
                    return TimeLineListBinding.bind(view, bindingComponent);
                case R.layout.header_stickylist:
                    return StickyHeaderBindig.bind(view, bindingComponent);
                // header_withdraw_history uses HeaderWithdrawHistoryBinding from the
                // cn.jalmetia.wfenxiao package, not the databinding subpackage that holds most of
                // the header and layout bindings.
                case R.layout.header_withdraw_history:
                    return HeaderWithdrawHistoryBinding.bind(view, bindingComponent);
                // From here on, several item layouts map to classes in the cn.jalmetia.wfenxiao
                // package rather than its databinding subpackage, as the imports show. Keep each
                // class's package in mind when moving one.
                case R.layout.item_addresslist:
                    return AddressListBinding.bind(view, bindingComponent);
                case R.layout.item_cart_product:
                    return CartProductBinding.bind(view, bindingComponent);
                case R.layout.item_cart_product_invalid:
                    return CartProductInvalidBinding.bind(view, bindingComponent);
                case R.layout.item_cartlist:
                    return CartListBinding.bind(view, bindingComponent);
                case R.layout.item_cartlist_invalid:
                    // The two cart-list layouts come from different packages: item_cartlist binds
                    // through CartListBinding in cn.jalmetia.wfenxiao, while item_cartlist_invalid
                    // uses ItemCartListInvalidBinding from the databinding subpackage. Likewise,
                    // item_cart_product_invalid just above uses CartProductInvalidBinding from the
                    // parent package.
                    return ItemCartListInvalidBinding.bind(view, bindingComponent);
                case R.layout.item_coupon:
                    return ItemCouponBinding.bind(view, bindingComponent);
                case R.layout.item_group_member:
                    return ItemGroupMemberBinding.bind(view, bindingComponent);
                case R.layout.item_logistics:
                    return LogisticsBinding.bind(view, bindingComponent);
                case R.layout.item_messagelist:
                    return MessageListBinding.bind(view, bindingComponent);
                case R.layout.item_moreshop:
                    return MoreShopBinding.bind(view, bindingComponent);
                case R.layout.item_my_coupon:
                    return ItemMyCouponBinding.bind(view, bindingComponent);
                case R.layout.item_my_gift:
                    return ItemMyGiftBinding.bind(view, bindingComponent);
                case R.layout.item_my_order:
                    // item_my_order maps to MyOrderType1Binding and item_my_order_sub to
                    // MyOrderType2Binding. The number in the class name, not the layout name,
                    // tells the two apart, and item_order and item_order_sub below follow the same
                    // pattern with OrderType1Binding and OrderType2Binding.
                    return MyOrderType1Binding.bind(view, bindingComponent);
                case R.layout.item_my_order_sub:
                    return MyOrderType2Binding.bind(view, bindingComponent);
                case R.layout.item_my_order_sub_order:
                    return MyOrderSubOrderBinding.bind(view, bindingComponent);
                case R.layout.item_my_tuan:
                    // item_my_tuan is bound by ItemBuddyGroupBinding, a class name that shares
                    // nothing with the layout name. A search by layout name alone will not find
                    // the class.
                    return ItemBuddyGroupBinding.bind(view, bindingComponent);
                case R.layout.item_order:
                    return OrderType1Binding.bind(view, bindingComponent);
                case R.layout.item_order_commit_product:
                    return OrderCommitProductBinding.bind(view, bindingComponent);
                case R.layout.item_order_product:
                    return OrderProductBinding.bind(view, bindingComponent);
                case R.layout.item_order_sub:
                    return OrderType2Binding.bind(view, bindingComponent);
                case R.layout.item_order_sub_order:
                    return OrderSubOrderBinding.bind(view, bindingComponent);
                case R.layout.item_orderlist:
                    return OrderListBinding.bind(view, bindingComponent);
                case R.layout.item_paytype_item:
                    return ItemPayTypeBinding.bind(view, bindingComponent);
                case R.layout.item_prize_image_recyclerview:
                    return ItemPrizeImageRecyclerViewBinding.bind(view, bindingComponent);
                case R.layout.item_product_manager:
                    return ProductManagerBinding.bind(view, bindingComponent);
                case R.layout.item_pull_activity_reward:
                    return ItemPullActivityRewardBinding.bind(view, bindingComponent);
                case R.layout.item_pull_activity_reward_detail:
                    return ItemPullActivityRewardDetailBinding.bind(view, bindingComponent);
                case R.layout.item_pullactivities_recyclerview:
                    return ItemPullactivitiesRecyclerviewBinding.bind(view, bindingComponent);
                case R.layout.item_rank:
                    return ItemRankBinding.bind(view, bindingComponent);
                case R.layout.item_recyclerview:
                    return ItemRecyclerViewBinding.bind(view, bindingComponent);
                case R.layout.item_refundprocess:
                    return ItemRefundProcessBinding.bind(view, bindingComponent);
                case R.layout.item_roulette:
                    return ItemRouletteBinding.bind(view, bindingComponent);
                case R.layout.item_salelist:
                    return ItemSaleBinding.bind(view, bindingComponent);
                case R.layout.item_search_category:
                    return SearchCategoryBinding.bind(view, bindingComponent);
                case R.layout.item_select_address:
                    // item_select_address uses ItemTextBinding; nothing in the class name ties it
                    // to this layout. Check this case before reusing that class for another
                    // layout.
                    return ItemTextBinding.bind(view, bindingComponent);
                case R.layout.item_select_applymoney:
                    return ItemSelectApplymoneyBinding.bind(view, bindingComponent);
                case R.layout.item_select_bottom_list:
                    return ItemListBottomBinding.bind(view, bindingComponent);
                case R.layout.item_select_usercoupon:
                    return ItemSelectUsercouponBinding.bind(view, bindingComponent);
                case R.layout.item_share_coupon:
                    return ItemShareCouponBinding.bind(view, bindingComponent);
                case R.layout.item_shop_detail_limit_product:
                    // item_shop_detail_limit_product maps to FlashSaleBinding in the parent
                    // package. That class is distinct from LayoutFlashSaleBinding, which the
                    // databinding subpackage supplies for layout_flash_sale further down.
                    return FlashSaleBinding.bind(view, bindingComponent);
                case R.layout.item_shop_detail_product:
                    return ShopDetailProductBinding.bind(view, bindingComponent);
                case R.layout.item_shop_manager:
                    // item_shop_manager uses MenuListBinding, while activity_shop_manager above
                    // uses ActivityShopManagerBinding. The two layouts share a name stem but not a
                    // binding class.
                    return MenuListBinding.bind(view, bindingComponent);
                case R.layout.item_shoplist:
                    return ShopListBinding.bind(view, bindingComponent);
                case R.layout.item_sub_shop_detail:
                    return SubShopDetailBinding.bind(view, bindingComponent);
                case R.layout.item_sub_shoplist:
                    return SubShopListBinding.bind(view, bindingComponent);
                case R.layout.item_suborder_product:
                    return SubOrderProductBinding.bind(view, bindingComponent);
                case R.layout.item_timeline_recyclerview:
                    return ItemTimeLineRecyclerViewBinding.bind(view, bindingComponent);
                case R.layout.item_withdraw_history:
                    // item_withdraw_history binds through WithdrawBinding from the parent package.
                    // It is a different class from WithdrawDetailBinding, which backs
                    // activity_withdraw_detail.
                    return WithdrawBinding.bind(view, bindingComponent);
                case R.layout.layout_empty_data_page:
                    return LayoutEmptyDataPageBinding.bind(view, bindingComponent);
                case R.layout.layout_empty_shop:
                    return LayoutEmptyShopBinding.bind(view, bindingComponent);
                case R.layout.layout_flash_sale:
                    return LayoutFlashSaleBinding.bind(view, bindingComponent);
                case R.layout.layout_loading:
                    return LayoutLoadingBinding.bind(view, bindingComponent);
                case R.layout.layout_no_network:
                    return LayoutNoNetworkBinding.bind(view, bindingComponent);
                case R.layout.layout_product:
                    return LayoutProductBinding.bind(view, bindingComponent);
                case R.layout.layout_product_detail_properties:
                    return LayoutProductDetailPropertiesBinding.bind(view, bindingComponent);
                case R.layout.layout_product_images:
                    return LayoutProductImagesBinding.bind(view, bindingComponent);
                case R.layout.layout_product_title:
                    return LayoutProductTitleBinding.bind(view, bindingComponent);
                case R.layout.layout_tuan:
                    return LayoutTuanBinding.bind(view, bindingComponent);
                case R.layout.layout_tuan_introduce:
                    return LayoutTuanIntroduceBinding.bind(view, bindingComponent);
                case R.layout.title_bar:
                    return TitleBarBinding.bind(view, bindingComponent);
                // view_image maps to ImageBinding and is the last case. Any id not matched above
                // leaves the switch without returning.
                case R.layout.view_image:
                    return ImageBinding.bind(view, bindingComponent);
        }
        // Reached for any unlisted id, such as a non-layout resource id, a layout without a case,
        // or the 0 from an unmatched tag. Null is returned instead of throwing an exception, so
        // the caller must check for it.
        return null;
    }

    /**
     * Multi-root variant that uses the views array as given. It switches only on
     * card_timeline_header, the one layout this overload handles, and unlike the single-view
     * overload it is package-private. The array goes straight to the constructor, so its length
     * and order are whatever the caller supplies; nothing here checks it for null or emptiness.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        switch(layoutId) {
                case R.layout.card_timeline_header:
                    // The same constructor as the single-view case for this layout, except that
                    // the caller's array is used directly instead of a one-element wrapper.
                    return new CardTimelineHeaderBinding(bindingComponent, views);
        }
        // Any other layout id returns null here, including ids the single-view overload does
        // handle. For example, activity_main resolves through the View overload but not through
        // this one.
        return null;
    }

    /**
     * Converts a view tag of the form "layout/<name>_0" into the R.layout id that the
     * getDataBinder overloads switch on. The tag is hashed once, the switch jumps to the case for
     * that hash, and equals confirms the match, so the cost does not grow with the number of
     * layouts. Matching is exact and case-sensitive: a tag with a different suffix, an extra
     * prefix or a trailing space returns 0.
     */
    int getLayoutId(String tag) {
        // A null tag returns 0 before hashCode is called, since that call would throw
        // NullPointerException. The same 0 comes back for an unknown tag, so a caller cannot tell
        // a null tag from an unmatched one.
        if (tag == null) {
            return 0;
        }
        // The Java specification fixes String.hashCode as s[0]*31^(n-1) + ... + s[n-1] in int
        // arithmetic, with overflow wrapping around. That keeps the case constants below valid on
        // any JVM, and the wrapping is why many of them are negative.
        final int code = tag.hashCode();
        // Cases are sorted by hash value for readability only; a switch dispatches on the value
        // regardless of label order. Labels must be distinct, so two tags that ever shared a hash
        // would need one case with two equals checks, not two cases.
        switch(code) {
            // Each case follows the same three steps: match the hash, confirm the full text,
            // return the id. The "_0" suffix is part of the compared text, so only that exact form
            // of the tag is recognised.
            case -2142328025:
                // The equals check is needed because different strings can share a hash. A tag
                // that lands on this case value without being this exact text must not be taken
                // for this layout.
                if(tag.equals("layout/item_product_manager_0")) {
                    return R.layout.item_product_manager;
                }
            // When equals fails, break leaves the switch and the method falls through to return 0.
            // No other case is tried, and none could match, since a string has only one hash.
            break;
            case -2089200012:
                if(tag.equals("layout/item_shop_detail_product_0")) {
                    return R.layout.item_shop_detail_product;
                }
            break;
            case -2049723877:
                if(tag.equals("layout/activity_withdraw_history_0")) {
                    return R.layout.activity_withdraw_history;
                }
            break;
            case -2036494648:
                if(tag.equals("layout/item_cart_product_0")) {
                    return R.layout.item_cart_product;
                }
            break;
            case -2005542211:
                if(tag.equals("layout/activity_flashsale_0")) {
                    return R.layout.activity_flashsale;
                }
            break;
            case -1962120890:
                if(tag.equals("layout/activity_gift_detail_0")) {
                    return R.layout.activity_gift_detail;
                }
            break;
            case -1926788369:
                if(tag.equals("layout/activity_product_manager_detail_0")) {
                    return R.layout.activity_product_manager_detail;
                }
            break;
            case -1907973141:
                if(tag.equals("layout/item_my_tuan_0")) {
                    return R.layout.item_my_tuan;
                }
            break;
            case -1857851566:
                if(tag.equals("layout/fragment_edit_shop_0")) {
                    return R.layout.fragment_edit_shop;
                }
            break;
            case -1816088013:
                if(tag.equals("layout/layout_empty_data_page_0")) {
                    return R.layout.layout_empty_data_page;
                }
            break;
            case -1786546791:
                if(tag.equals("layout/activity_logistics_0")) {
                    return R.layout.activity_logistics;
                }
            break;
            case -1782966035:
                if(tag.equals("layout/activity_pull_activities_0")) {
                    return R.layout.activity_pull_activities;
                }
            break;
            case -1744754353:
                if(tag.equals("layout/layout_tuan_introduce_0")) {
                    return R.layout.layout_tuan_introduce;
                }
            break;
            case -1662184556:
                if(tag.equals("layout/activity_search_product_0")) {
                    return R.layout.activity_search_product;
                }
            break;
            case -1646113106:
                if(tag.equals("layout/activity_pay_0")) {
                    return R.layout.activity_pay;
                }
            break;
            case -1625932074:
                if(tag.equals("layout/fragment_my_order_0")) {
                    return R.layout.fragment_my_order;
                }
            break;
            case -1577347593:
                if(tag.equals("layout/layout_flash_sale_0")) {
                    return R.layout.layout_flash_sale;
                }
            break;
            case -1543225138:
                if(tag.equals("layout/activity_sub_shop_list_0")) {
                    return R.layout.activity_sub_shop_list;
                }
            break;
            case -1484097469:
                if(tag.equals("layout/item_my_order_sub_order_0")) {
                    return R.layout.item_my_order_sub_order;
                }
            break;
            case -1476010063:
                if(tag.equals("layout/activity_pull_activity_reward_detail_0")) {
                    return R.layout.activity_pull_activity_reward_detail;
                }
            break;
            case -1446056931:
                if(tag.equals("layout/item_pull_activity_reward_0")) {
                    return R.layout.item_pull_activity_reward;
                }
            break;
            case -1345430492:
                if(tag.equals("layout/item_rank_0")) {
                    return R.layout.item_rank;
                }
            break;
            case -1311595505:
                if(tag.equals("layout/activity_message_detail2_0")) {
                    return R.layout.activity_message_detail2;
                }
            break;
            case -1298920951:
                if(tag.equals("layout/layout_product_images_0")) {
                    return R.layout.layout_product_images;
                }
            break;
            case -1235375282:
                if(tag.equals("layout/activity_applymoney_0")) {
                    return R.layout.activity_applymoney;
                }
            break;
            case -1219708148:
                if(tag.equals("layout/item_shoplist_0")) {
                    return R.layout.item_shoplist;
                }
            break;
            case -1194433548:
                if(tag.equals("layout/item_my_order_sub_0")) {
                    return R.layout.item_my_order_sub;
                }
            break;
            case -1193698862:
                if(tag.equals("layout/item_group_member_0")) {
                    return R.layout.item_group_member;
                }
            break;
            case -1184364265:
                if(tag.equals("layout/item_withdraw_history_0")) {
                    return R.layout.item_withdraw_history;
                }
            break;
            case -1069966823:
                if(tag.equals("layout/activity_modify_nickname_0")) {
                    return R.layout.activity_modify_nickname;
                }
            break;
            case -1068628263:
                if(tag.equals("layout/item_order_sub_0")) {
                    return R.layout.item_order_sub;
                }
            break;
            case -996854940:
                if(tag.equals("layout/activity_add_alipay_0")) {
                    return R.layout.activity_add_alipay;
                }
            break;
            case -982337623:
                if(tag.equals("layout/activity_mycount_0")) {
                    return R.layout.activity_mycount;
                }
            break;
            case -978359506:
                if(tag.equals("layout/fragment_mine_0")) {
                    return R.layout.fragment_mine;
                }
            break;
            case -971370010:
                if(tag.equals("layout/activity_more_shop_0")) {
                    return R.layout.activity_more_shop;
                }
            break;
            case -943881960:
                if(tag.equals("layout/item_order_0")) {
                    return R.layout.item_order;
                }
            break;
            case -915541664:
                if(tag.equals("layout/activity_shop_manager_0")) {
                    return R.layout.activity_shop_manager;
                }
            break;
            case -907401226:
                if(tag.equals("layout/activity_my_gift_list_0")) {
                    return R.layout.activity_my_gift_list;
                }
            break;
            case -820491792:
                if(tag.equals("layout/fragment_forgetpassword_two_0")) {
                    return R.layout.fragment_forgetpassword_two;
                }
            break;
            case -810721787:
                if(tag.equals("layout/header_stickylist_0")) {
                    return R.layout.header_stickylist;
                }
            break;
            case -800187426:
                if(tag.equals("layout/item_coupon_0")) {
                    return R.layout.item_coupon;
                }
            break;
            case -733101425:
                if(tag.equals("layout/activity_roulette_list_0")) {
                    return R.layout.activity_roulette_list;
                }
            break;
            case -705726794:
                if(tag.equals("layout/item_orderlist_0")) {
                    return R.layout.item_orderlist;
                }
            break;
            case -683959448:
                if(tag.equals("layout/item_order_sub_order_0")) {
                    return R.layout.item_order_sub_order;
                }
            break;
            case -650329571:
                if(tag.equals("layout/item_logistics_0")) {
                    return R.layout.item_logistics;
                }
            break;
            case -586371585:
                if(tag.equals("layout/activity_pullactivity_reward_list_0")) {
                    return R.layout.activity_pullactivity_reward_list;
                }
            break;
            case -574781074:
                if(tag.equals("layout/item_cartlist_invalid_0")) {
                    return R.layout.item_cartlist_invalid;
                }
            break;
            case -505600420:
                if(tag.equals("layout/item_shop_manager_0")) {
                    return R.layout.item_shop_manager;
                }
            break;
            case -503687331:
                if(tag.equals("layout/layout_loading_0")) {
                    return R.layout.layout_loading;
                }
            break;
            case -489883572:
                if(tag.equals("layout/activity_address_manage_0")) {
                    return R.layout.activity_address_manage;
                }
            break;
            case -414195208:
                if(tag.equals("layout/activity_shop_detail_invalid_0")) {
                    return R.layout.activity_shop_detail_invalid;
                }
            break;
            case -409978954:
                if(tag.equals("layout/item_suborder_product_0")) {
                    return R.layout.item_suborder_product;
                }
            break;
            case -401222865:
                if(tag.equals("layout/layout_tuan_0")) {
                    return R.layout.layout_tuan;
                }
            break;
            case -400699812:
                if(tag.equals("layout/item_recyclerview_0")) {
                    return R.layout.item_recyclerview;
                }
            break;
            case -331968018:
                if(tag.equals("layout/activity_coupon_qr_code_0")) {
                    return R.layout.activity_coupon_qr_code;
                }
            break;
            case -289834268:
                if(tag.equals("layout/activity_refund_process_0")) {
                    return R.layout.activity_refund_process;
                }
            break;
            case -237232145:
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
            break;
            case -219236624:
                if(tag.equals("layout/fragment_sub_shop_0")) {
                    return R.layout.fragment_sub_shop;
                }
            break;
            case -148333071:
                if(tag.equals("layout/layout_no_network_0")) {
                    return R.layout.layout_no_network;
                }
            break;
            case -137512892:
                if(tag.equals("layout/activity_order_commit_0")) {
                    return R.layout.activity_order_commit;
                }
            break;
            case -111190729:
                if(tag.equals("layout/activity_refund_edit_0")) {
                    return R.layout.activity_refund_edit;
                }
            break;
            case -99034903:
                if(tag.equals("layout/layout_empty_shop_0")) {
                    return R.layout.layout_empty_shop;
                }
            break;
            case -73590024:
                if(tag.equals("layout/title_bar_0")) {
                    return R.layout.title_bar;
                }
            break;
            case -67825715:
                if(tag.equals("layout/activity_message_0")) {
                    return R.layout.activity_message;
                }
            break;
            case -49381986:
                if(tag.equals("layout/item_select_usercoupon_0")) {
                    return R.layout.item_select_usercoupon;
                }
            break;
            case -40169614:
                if(tag.equals("layout/layout_product_detail_properties_0")) {
                    return R.layout.layout_product_detail_properties;
                }
            break;
            case -37682498:
                if(tag.equals("layout/activity_refund_detail_0")) {
                    return R.layout.activity_refund_detail;
                }
            break;
            case 22007965:
                if(tag.equals("layout/header_withdraw_history_0")) {
                    return R.layout.header_withdraw_history;
                }
            break;
            case 79621735:
                if(tag.equals("layout/item_select_bottom_list_0")) {
                    return R.layout.item_select_bottom_list;
                }
            break;
            case 84654811:
                if(tag.equals("layout/item_pullactivities_recyclerview_0")) {
                    return R.layout.item_pullactivities_recyclerview;
                }
            break;
            case 96149917:
                if(tag.equals("layout/activity_product_detail_0")) {
                    return R.layout.activity_product_detail;
                }
            break;
            case 146583520:
                if(tag.equals("layout/fragment_setting_shop_0")) {
                    return R.layout.fragment_setting_shop;
                }
            break;
            case 152308867:
                if(tag.equals("layout/item_moreshop_0")) {
                    return R.layout.item_moreshop;
                }
            break;
            case 195438913:
                if(tag.equals("layout/activity_setting_shop_0")) {
                    return R.layout.activity_setting_shop;
                }
            break;
            case 196153180:
                if(tag.equals("layout/activity_address_add_0")) {
                    return R.layout.activity_address_add;
                }
            break;
            case 294678984:
                if(tag.equals("layout/item_order_product_0")) {
                    return R.layout.item_order_product;
                }
            break;
            case 314224363:
                if(tag.equals("layout/item_sub_shoplist_0")) {
                    return R.layout.item_sub_shoplist;
                }
            break;
            case 370756771:
                if(tag.equals("layout/item_my_coupon_0")) {
                    return R.layout.item_my_coupon;
                }
            break;
            case 390749573:
                if(tag.equals("layout/item_sub_shop_detail_0")) {
                    return R.layout.item_sub_shop_detail;
                }
            break;
            case 409784960:
                if(tag.equals("layout/item_cart_product_invalid_0")) {
                    return R.layout.item_cart_product_invalid;
                }
            break;
            case 423753077:
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
            break;
            case 476288576:
                if(tag.equals("layout/activity_shop_detail_0")) {
                    return R.layout.activity_shop_detail;
                }
            break;
            case 590695788:
                if(tag.equals("layout/item_timeline_recyclerview_0")) {
                    return R.layout.item_timeline_recyclerview;
                }
            break;
            case 591166399:
                if(tag.equals("layout/item_select_applymoney_0")) {
                    return R.layout.item_select_applymoney;
                }
            break;
            case 680858354:
                if(tag.equals("layout/fragment_modify_cellphone_step_one_0")) {
                    return R.layout.fragment_modify_cellphone_step_one;
                }
            break;
            case 685753688:
                if(tag.equals("layout/fragment_modify_cellphone_step_two_0")) {
                    return R.layout.fragment_modify_cellphone_step_two;
                }
            break;
            case 727962276:
                if(tag.equals("layout/fragment_product_manager_0")) {
                    return R.layout.fragment_product_manager;
                }
            break;
            case 736468893:
                if(tag.equals("layout/item_salelist_0")) {
                    return R.layout.item_salelist;
                }
            break;
            case 742317679:
                if(tag.equals("layout/item_messagelist_0")) {
                    return R.layout.item_messagelist;
                }
            break;
            case 742569889:
                if(tag.equals("layout/activity_my_opentuan_detail_0")) {
                    return R.layout.activity_my_opentuan_detail;
                }
            break;
            case 756458419:
                if(tag.equals("layout/item_my_order_0")) {
                    return R.layout.item_my_order;
                }
            break;
            case 984805360:
                if(tag.equals("layout/item_shop_detail_limit_product_0")) {
                    return R.layout.item_shop_detail_limit_product;
                }
            break;
            case 1007736070:
                if(tag.equals("layout/activity_modify_password_0")) {
                    return R.layout.activity_modify_password;
                }
            break;
            case 1058326189:
                if(tag.equals("layout/fragment_time_line_0")) {
                    return R.layout.fragment_time_line;
                }
            break;
            case 1115458721:
                if(tag.equals("layout/activity_salelist_0")) {
                    return R.layout.activity_salelist;
                }
            break;
            case 1143832854:
                if(tag.equals("layout/activity_add_bank_0")) {
                    return R.layout.activity_add_bank;
                }
            break;
            case 1221294860:
                if(tag.equals("layout/activity_salemanager_0")) {
                    return R.layout.activity_salemanager;
                }
            break;
            case 1250189687:
                if(tag.equals("layout/view_image_0")) {
                    return R.layout.view_image;
                }
            break;
            case 1255718002:
                if(tag.equals("layout/activity_open_tuan_pay_0")) {
                    return R.layout.activity_open_tuan_pay;
                }
            break;
            case 1256630848:
                if(tag.equals("layout/activity_my_coupon_list_0")) {
                    return R.layout.activity_my_coupon_list;
                }
            break;
            case 1340809808:
                if(tag.equals("layout/layout_product_0")) {
                    return R.layout.layout_product;
                }
            break;
            case 1401454109:
                if(tag.equals("layout/fragment_sub_shop_rank_0")) {
                    return R.layout.fragment_sub_shop_rank;
                }
            break;
            case 1438642928:
                if(tag.equals("layout/fragment_my_shop_0")) {
                    return R.layout.fragment_my_shop;
                }
            break;
            case 1449525801:
                if(tag.equals("layout/layout_product_title_0")) {
                    return R.layout.layout_product_title;
                }
            break;
            case 1458557969:
                if(tag.equals("layout/activity_qr_code_0")) {
                    return R.layout.activity_qr_code;
                }
            break;
            case 1505665486:
                if(tag.equals("layout/fragment_message_0")) {
                    return R.layout.fragment_message;
                }
            break;
            // This tag resolves to R.layout.activity_order_detail, which getDataBinder then binds
            // through OrderDetailBinding. The tag text, the layout id name and the binding class
            // name need not agree.
            case 1509509342:
                if(tag.equals("layout/activity_order_detail_0")) {
                    return R.layout.activity_order_detail;
                }
            break;
            case 1522988671:
                if(tag.equals("layout/item_search_category_0")) {
                    return R.layout.item_search_category;
                }
            break;
            case 1536043230:
                if(tag.equals("layout/fragment_shopping_cart_0")) {
                    return R.layout.fragment_shopping_cart;
                }
            break;
            case 1540165202:
                if(tag.equals("layout/card_timeline_header_0")) {
                    return R.layout.card_timeline_header;
                }
            break;
            case 1540215209:
                if(tag.equals("layout/item_select_address_0")) {
                    return R.layout.item_select_address;
                }
            break;
            case 1559237788:
                if(tag.equals("layout/item_addresslist_0")) {
                    return R.layout.item_addresslist;
                }
            break;
            case 1593077083:
                if(tag.equals("layout/activity_my_order_detail_0")) {
                    return R.layout.activity_my_order_detail;
                }
            break;
            // The four card_timeline tags differ only in the digit before "_0", and their hashes
            // step by 961 each: 1615524751 - 1615523790 = 961. That digit is third from the end of
            // the string, so raising it by one adds 31*31 = 961 to the hash. A renamed layout
            // therefore needs its label recomputed from the full new tag, not adjusted by hand.
            case 1615523790:
                if(tag.equals("layout/card_timeline_1_0")) {
                    return R.layout.card_timeline_1;
                }
            break;
            case 1615524751:
                if(tag.equals("layout/card_timeline_2_0")) {
                    return R.layout.card_timeline_2;
                }
            break;
            case 1615525712:
                if(tag.equals("layout/card_timeline_3_0")) {
                    return R.layout.card_timeline_3;
                }
            break;
            case 1615526673:
                if(tag.equals("layout/card_timeline_4_0")) {
                    return R.layout.card_timeline_4;
                }
            break;
            case 1631176044:
                if(tag.equals("layout/item_roulette_0")) {
                    return R.layout.item_roulette;
                }
            break;
            case 1641503176:
                if(tag.equals("layout/activity_tuan_detail_0")) {
                    return R.layout.activity_tuan_detail;
                }
            break;
            case 1658856781:
                if(tag.equals("layout/item_prize_image_recyclerview_0")) {
                    return R.layout.item_prize_image_recyclerview;
                }
            break;
            case 1698096894:
                if(tag.equals("layout/item_share_coupon_0")) {
                    return R.layout.item_share_coupon;
                }
            break;
            case 1746467456:
                if(tag.equals("layout/activity_couponlist_0")) {
                    return R.layout.activity_couponlist;
                }
            break;
            case 1759080661:
                if(tag.equals("layout/fragment_order_0")) {
                    return R.layout.fragment_order;
                }
            break;
            case 1850552961:
                if(tag.equals("layout/item_refundprocess_0")) {
                    return R.layout.item_refundprocess;
                }
            break;
            case 1880298422:
                if(tag.equals("layout/item_cartlist_0")) {
                    return R.layout.item_cartlist;
                }
            break;
            case 1885246261:
                if(tag.equals("layout/item_pull_activity_reward_detail_0")) {
                    return R.layout.item_pull_activity_reward_detail;
                }
            break;
            case 1892780588:
                if(tag.equals("layout/activity_withdraw_detail_0")) {
                    return R.layout.activity_withdraw_detail;
                }
            break;
            case 1955935728:
                if(tag.equals("layout/item_order_commit_product_0")) {
                    return R.layout.item_order_commit_product;
                }
            break;
            case 1997443945:
                if(tag.equals("layout/activity_openshop_bycode_0")) {
                    return R.layout.activity_openshop_bycode;
                }
            break;
            case 1998733249:
                if(tag.equals("layout/fragment_shop_detail_0")) {
                    return R.layout.fragment_shop_detail;
                }
            break;
            case 2000888480:
                if(tag.equals("layout/activity_share_couponlist_0")) {
                    return R.layout.activity_share_couponlist;
                }
            break;
            case 2003887661:
                if(tag.equals("layout/item_my_gift_0")) {
                    return R.layout.item_my_gift;
                }
            break;
            case 2010760520:
                if(tag.equals("layout/item_paytype_item_0")) {
                    return R.layout.item_paytype_item;
                }
            break;
            case 2013163103:
                if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
            break;
            case 2019250424:
                if(tag.equals("layout/activity_my_tuan_list_0")) {
                    return R.layout.activity_my_tuan_list;
                }
            break;
            // activity_search_shop carries the largest hash in this switch. Since hashCode returns
            // an int, no label can exceed 2147483647, and a new tag may land anywhere in the
            // sorted list.
            case 2067882739:
                if(tag.equals("layout/activity_search_shop_0")) {
                    return R.layout.activity_search_shop;
                }
            break;
        }
        // Reached when no case matches the hash, or when the hash matches but the text does not.
        // Android resource ids are never 0, so this value cannot be mistaken for a layout, and
        // getDataBinder returns null when given it.
        return 0;
    }

    /**
     * Turns an integer id into its name by indexing directly into InnerBrLookup.sKeys; the first
     * call also triggers that class's initialisation. For example, id 5 gives "allowProductOnSale"
     * and id 66 gives "withdraw".
     */
    String convertBrIdToString(int id) {
        // Checks bounds before indexing, so negative ids and ids of 67 or more return null rather
        // than throwing ArrayIndexOutOfBoundsException. The upper limit comes from the array
        // length, so adding a key raises it with no change here.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // An array read returns the stored reference, so a given id yields the same String object
        // on every call.
        return InnerBrLookup.sKeys[id];
    }
}
