/*
 * Builds the account screen: the signed-in user, order-state counters, a coupon counter and an
 * unread-message icon, with each row linking to another screen. The user comes from a CursorLoader
 * over the User table filtered by access token, and FragmentMineVM is also told to sync the user
 * for that token; loaded rows are passed to the view model. Order counts arrive from the host
 * through setOrdersCount or from a JSON copy in preferences, and feed five BadgeViews created in
 * onActivityCreated. The host must implement MineListenner, which supplies order-count refreshes
 * and update checks.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentMineBinding;
import cn.jalmetia.wfenxiao.models.OrdersCount;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.ui.AboutActivity;
import cn.jalmetia.wfenxiao.ui.AddressManageActivity;
import cn.jalmetia.wfenxiao.ui.HelpActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MessageActivity;
import cn.jalmetia.wfenxiao.ui.MyCountActivity;
import cn.jalmetia.wfenxiao.ui.MyCouponListActivity;
import cn.jalmetia.wfenxiao.ui.MyGiftListActivity;
import cn.jalmetia.wfenxiao.ui.MyOpenTuanListActivity;
import cn.jalmetia.wfenxiao.ui.MyOrdersActivity;
import cn.jalmetia.wfenxiao.utils.PrefHelper;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.viewmodels.FragmentMineVM;
import cn.jalmetia.wfenxiao.views.BadgeView;

import com.activeandroid.content.ContentProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link MineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    private FragmentMineBinding binding = null;
    private FragmentMineVM mineVm;
    private MineListenner listenner;
    private User user;
    private BadgeView couponBadge;
    private OrdersCount ordersCount;
    /**
     * Holds the badges for orderNopay, orderNoDelivery, orderDelivery, orderDone and orderRefund
     * in that order; setBadge indexes them 0 to 4 by this order.
     */
    private List<BadgeView> badgeList = new ArrayList<>();
    MenuItem menuItem;
    /**
     * Created in onActivityCreated, so it is null before then; onHiddenChanged reads it only after
     * checking couponBadge, which is set later in that same method.
     */
    private PrefHelper helper;

    public static MineFragment newInstance() {

        MineFragment fragment = new MineFragment();
        return fragment;
    }

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, it asks the host for fresh order counts
        // and rereads the stored coupon count.
        if (!hidden) {
            listenner.getOrdersNum();
            if (couponBadge != null) {
                int couponCount = helper.getInt("coupon_count");
                couponBadge.setBadgeCount(couponCount);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        mineVm = new FragmentMineVM(this);
        binding.setMineVM(mineVm);
        // Loader id 0 with this fragment as callbacks; results arrive in onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
        mineVm.syncUser(getToken());
        binding.llRegistLayout.setOnClickListener(this);
        binding.receiverAddress.setOnClickListener(this);
        binding.layoutAbout.setOnClickListener(this);
        binding.layoutHelp.setOnClickListener(this);
        binding.allOrders.setOnClickListener(this);
        binding.orderNopay.setOnClickListener(this);
        binding.orderNoDelivery.setOnClickListener(this);
        binding.orderDelivery.setOnClickListener(this);
        binding.orderDone.setOnClickListener(this);
        binding.orderRefund.setOnClickListener(this);
        binding.layoutCheckUpdate.setOnClickListener(this);
        binding.bunddyGroup.setOnClickListener(this);
        binding.coupon.setOnClickListener(this);
        binding.gift.setOnClickListener(this);

        binding.version.setText("V" + CommonUtil.getApplicationVersionName(getActivity()));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.setTitle("");
        binding.toolbar.inflateMenu(R.menu.menu_main);

        // The first item of menu_main is taken as the message action whose icon setUnRead
        // switches.
        menuItem = binding.toolbar.getMenu().getItem(0);

        // The cast requires the host to be MainActivity; the starting unread count is read from it
        // now, and later counts arrive through setUnRead.
        MainActivity activity = (MainActivity) getActivity();
        setUnRead(activity.getUnRead());

        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled = false;
                if (item.getItemId() == R.id.action_message) {
                    Intent intent = new Intent(getContext(), MessageActivity.class);
                    startActivity(intent);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Badges are added in this order so their list indices match the getters used in setBadge.
        addBadgeView(binding.orderNopay);
        addBadgeView(binding.orderNoDelivery);
        addBadgeView(binding.orderDelivery);
        addBadgeView(binding.orderDone);
        addBadgeView(binding.orderRefund);

        helper = new PrefHelper(getContext(),null,getToken());
        // Gson skips final, transient and static fields when filling OrdersCount from the stored
        // JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
        // A null result leaves the badges unset until setOrdersCount supplies counts.
        ordersCount = gson.fromJson(helper.get("order_count"), OrdersCount.class);
        if (ordersCount != null) {
            setBadge();
        }

        couponBadge = new BadgeView(getContext());
        couponBadge.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER);
        couponBadge.setHideOnNull(true);
        couponBadge.setTargetView(binding.couponTV);
        int couponCount = helper.getInt("coupon_count");
        couponBadge.setBadgeCount(couponCount);

    }

    private void addBadgeView(View target) {
        BadgeView badgeView = new BadgeView(getContext());
        badgeView.setGravity(Gravity.RIGHT | Gravity.TOP);
        badgeView.setBadgeMargin(0, 5, 10, 0);
        badgeView.setTargetView(target);
        badgeList.add(badgeView);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checking here makes a host without MineListenner fail at attach time instead of on the
        // first getOrdersNum or checkUpdate call.
        if (!(activity instanceof MineListenner)) {
            throw new RuntimeException("must implements minelistenner");
        }
        listenner = (MineListenner) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Passes true to the host's checkUpdate; what that flag selects is decided by the host.
     */
    private void checkUpdate() {
        listenner.checkUpdate(true);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries User rows through the ActiveAndroid content provider, binding the current token
        // as the argument of the access_token selection.
        return new CursorLoader(getActivity(),
                ContentProvider.createUri(User.class, null),
                null,
                "access_token=?",
                new String[]{getToken()}, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Only the first matching row is used; a null or empty cursor leaves the user and the view
        // model unchanged.
        if (cursor != null && cursor.moveToFirst()) {
            user = new User();
            user.loadFromCursor(cursor);
            mineVm.setUser(user);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onClick(View v) {
        Intent mIntent = null;
        switch (v.getId()) {
            case R.id.ll_regist_layout:
                mIntent = new Intent(getActivity(), MyCountActivity.class);
                startActivity(mIntent);
                break;
            case R.id.allOrders:
                mIntent = new Intent(getActivity(), MyOrdersActivity.class);
                startActivity(mIntent);
                break;
            case R.id.order_nopay:
                mIntent = new Intent(getActivity(), MyOrdersActivity.class);
                // Each order-state row opens MyOrdersActivity with its own state extra (10, 20,
                // 30, 40 or 90), while allOrders sends none.
                mIntent.putExtra("state", 10);
                startActivity(mIntent);
                break;
            case R.id.order_no_delivery:
                mIntent = new Intent(getActivity(), MyOrdersActivity.class);
                mIntent.putExtra("state", 20);
                startActivity(mIntent);
                break;
            case R.id.order_delivery:
                mIntent = new Intent(getActivity(), MyOrdersActivity.class);
                mIntent.putExtra("state", 30);
                startActivity(mIntent);
                break;
            case R.id.order_done:
                mIntent = new Intent(getActivity(), MyOrdersActivity.class);
                mIntent.putExtra("state", 40);
                startActivity(mIntent);
                break;
            case R.id.order_refund:
                mIntent = new Intent(getActivity(), MyOrdersActivity.class);
                mIntent.putExtra("state", 90);
                startActivity(mIntent);
                break;
            case R.id.receiver_address:
                mIntent = new Intent(getActivity(), AddressManageActivity.class);
                startActivity(mIntent);
                break;
            case R.id.bunddy_group:
                mIntent = new Intent(getActivity(), MyOpenTuanListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.coupon:
                mIntent = new Intent(getActivity(), MyCouponListActivity.class);
                startActivity(mIntent);
                // The badge is reset to 0 on screen only; onHiddenChanged later rereads
                // coupon_count from preferences.
                couponBadge.setBadgeCount(0);
                break;
            case R.id.gift:
                mIntent = new Intent(getActivity(), MyGiftListActivity.class);
                startActivity(mIntent);
                break;

            case R.id.layoutHelp:
                mIntent = new Intent(getActivity(), HelpActivity.class);
                startActivity(mIntent);
                break;
            case R.id.layoutCheckUpdate:
                checkUpdate();
                break;
            case R.id.layoutAbout:
                mIntent = new Intent(getActivity(), AboutActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    public void setOrdersCount(OrdersCount ordersCount) {
        this.ordersCount = ordersCount;
        // Before onActivityCreated fills badgeList, the counts are only stored, and
        // onActivityCreated then replaces the field with the JSON copy from preferences.
        if (badgeList.size() > 0) {
            setBadge();
        }
    }

    private void setBadge() {
        // Needs all five badges: pending goes to orderNopay, paid to orderNoDelivery, shipping to
        // orderDelivery, completed to orderDone and refunded to orderRefund.
        badgeList.get(0).setBadgeCount(ordersCount.getPending());
        badgeList.get(1).setBadgeCount(ordersCount.getPaid());
        badgeList.get(2).setBadgeCount(ordersCount.getShipping());
        badgeList.get(3).setBadgeCount(ordersCount.getCompleted());
        badgeList.get(4).setBadgeCount(ordersCount.getRefunded());
    }

    /**
     * Does nothing before onViewCreated sets menuItem; any positive count, such as 3, picks the
     * unread icon, and 0 picks the default icon.
     */
    public void setUnRead(int unRead) {
        if (menuItem != null) {
            if(unRead > 0) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_message_white_unread));
            }else{
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_message_white_default));
            }
        }
    }

    /**
     * Callbacks the host activity must provide; onAttach enforces this with a RuntimeException.
     */
    public interface MineListenner {

        void checkUpdate(boolean ischecked);

        void getOrdersNum();
    }

}
