/*
 * Shows a shop's commission totals, loaded from the commission API for the shop id in the starting
 * intent, and animates the three totals in. Once the data is loaded, the user can open the
 * withdrawn-history or available-commission screen with it. A local broadcast receiver is
 * registered in onCreate and unregistered in onDestroy; it patches the cached Commission when a
 * withdrawal succeeds or the Alipay account or bank card changes. Both onCreate and the menu
 * dialog's refresh callback reload through updateCommission, which shows the dialog's progress bar
 * until the request ends.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Alipay;
import cn.jalmetia.wfenxiao.models.BankCard;
import cn.jalmetia.wfenxiao.models.Commission;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.views.MenuDialog;
import cn.jalmetia.wfenxiao.views.RiseNumberTextView;

import retrofit.client.Response;

public class AccountActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    @InjectView(R.id.commission_available_total)
    RiseNumberTextView availableTotalCommission;
    @InjectView(R.id.commission_withdraw_total)
    RiseNumberTextView withdrawTotalCommission;
    @InjectView(R.id.commission_total)
    RiseNumberTextView totalCommission;
    @InjectView(R.id.menuDialog)
    MenuDialog menuDialog;

    private int shopId;
    /**
     * Null until the first successful load; the row handlers check it, and the receiver updates
     * this same instance in place.
     */
    private Commission commission;
    private Shop currentShop;
    private LocalReceiver receiver;
    private ApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.inject(this);
        titleBar.setTitle(getResources().getString(R.string.myCommission));
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitleTextColor(Color.WHITE);

        // Defaults to 0 when the starting intent has no shopId extra, and that 0 is sent to the
        // API unchanged.
        shopId = getIntent().getIntExtra("shopId", 0);

        // Only these three actions reach LocalReceiver, so Const.Action.valueOf there gets one of
        // these three names.
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.WITHDRAW_SUCCESS.toString());
        intent.addAction(Const.Action.ALIPAY_CHANGE.toString());
        intent.addAction(Const.Action.BANKCARD_CHANGE.toString());
        receiver = new LocalReceiver();
        getLocalBroadcastManager().registerReceiver(receiver, intent);

        // Must exist before the updateCommission call below, which uses it.
        apiClient = new ApiClient(getToken());

        menuDialog.setRefreshListenner(new MenuDialog.RefreshListenner() {
            @Override
            public void refresh() {
                updateCommission();
            }
        });
        updateCommission();
    }

    /**
     * Both callbacks hide the progress bar shown here. On failure the server error is mapped
     * through ErrorEnums to a toast message, and any earlier commission stays on screen.
     */
    private void updateCommission() {
        menuDialog.showProgressBar();
        apiClient.commissionApi().info(shopId, new ApiCallback<Commission>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                menuDialog.hideProgressBar();
            }

            @Override
            public void success(Commission commission, Response response) {
                AccountActivity.this.commission = commission;
                menuDialog.hideProgressBar();
                initCommission(true);
            }
        });
    }

    /**
     * true animates each view up to its value as a float via withNumber().start(); false writes
     * each value's text at once, so a broadcast update does not replay the count-up.
     */
    private void initCommission(boolean animation) {
        if (animation) {
            availableTotalCommission.withNumber(commission.getAvailableTotal().floatValue()).start();
            withdrawTotalCommission.withNumber(commission.getWithdrawTotal().floatValue()).start();
            totalCommission.withNumber(commission.getTotal().floatValue()).start();
        } else {
            availableTotalCommission.setText(commission.getAvailableTotal().toString());
            withdrawTotalCommission.setText(commission.getWithdrawTotal().toString());
            totalCommission.setText(commission.getTotal().toString());
        }
    }

    @OnClick(R.id.withdrawLayout)
    public void withdrawLayout() {
        //已提现
        if (commission != null) {
            // Reached only after a load has succeeded; taps before that do nothing. The withdrawn
            // total is passed along with the shop id.
            Intent intent = new Intent(this, WithdrawHistoryActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("withdrawTotal", commission.getWithdrawTotal());
            startActivity(intent);
        }
    }

    @OnClick(R.id.availableLayout)
    public void availableLayout() {
        //可提现
        if (commission != null) {
            // Passes the whole cached Commission, so the next screen gets its totals and payout
            // accounts without reloading.
            Intent intent = new Intent(this, AvailableCommissionActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("commission", commission);
            startActivity(intent);
        }
    }

    /**
     * Changes the same Commission object the row handlers pass on, so screens opened later see
     * these updates.
     */
    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (Const.Action.valueOf(intent.getAction())) {
                    //提现成功
                    case WITHDRAW_SUCCESS:
                        // The new values arrive under Commission's simple class name and are
                        // copied field by field into the cached object instead of replacing it.
                        Commission tempCommission = (Commission) intent.getSerializableExtra(Commission.class.getSimpleName());
                        if (tempCommission != null) {
                            commission.setWithdrawLimit(tempCommission.getWithdrawLimit());
                            commission.setTotal(tempCommission.getTotal());
                            commission.setAvailableTotal(tempCommission.getAvailableTotal());
                            commission.setAvailableFrozen(tempCommission.getAvailableFrozen());
                            commission.setWithdrawTotal(tempCommission.getWithdrawTotal());
                            commission.setAvailable(tempCommission.getAvailable());
                        }
                        // Runs even when no Commission extra came, redrawing the current values;
                        // false skips the count-up animation.
                        initCommission(false);
                        break;
                    //支付宝有变化
                    case ALIPAY_CHANGE:
                        // Alipay and bank card changes only update the cached object, since this
                        // screen does not display them; a missing extra stores null.
                        Alipay alipay = (Alipay) intent.getSerializableExtra(Alipay.class.getSimpleName());
                        commission.setAlipay(alipay);
                        break;
                    //银行卡有变化
                    case BANKCARD_CHANGE:
                        BankCard bankCard = (BankCard) intent.getSerializableExtra(BankCard.class.getSimpleName());
                        commission.setBankCard(bankCard);
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver is not left registered after the
        // activity is gone.
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }
}
