package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityApplymoneyBinding;
import cn.jalmetia.wfenxiao.models.Alipay;
import cn.jalmetia.wfenxiao.models.BankCard;
import cn.jalmetia.wfenxiao.models.Commission;
import cn.jalmetia.wfenxiao.models.Withdraw;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ApplyMoney;
import cn.jalmetia.wfenxiao.views.AliPayAndBankView;
import cn.jalmetia.wfenxiao.views.SelectApplyMoneyDialog;

import java.util.ArrayList;

import retrofit.client.Response;

/**
 * Withdraws from a shop's available commission (extras "shopId" and "commission"). The amount is
 * picked from the multiples of the withdraw limit, the payout goes to the shop's Alipay account or
 * bank card (bound here through AddAlipayActivity / AddBankActivity, told to AccountActivity as
 * ALIPAY_CHANGE / BANKCARD_CHANGE). A withdrawal sends WITHDRAW_SUCCESS with the new commission.
 */
public class AvailableCommissionActivity extends BaseActivity implements SelectApplyMoneyDialog.SelectListener {

    private static final int REQUEST_ALIPAY = 0;
    private static final int REQUEST_BANKCARD = 1;

    private ActivityApplymoneyBinding binding;
    private AliPayAndBankView accountView;
    private SelectApplyMoneyDialog selectApplyMoneyDialog;
    private Commission commission;
    private int shopId;
    private String amount;
    /**
     * true pays out to Alipay, false to the bank card.
     */
    private boolean isAlipay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_applymoney);
        binding.titleBar.toolbar.setTitle(R.string.title_apply_money);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        shopId = getIntent().getIntExtra("shopId", 0);
        commission = (Commission) getIntent().getSerializableExtra("commission");
        binding.setCommission(commission);
        binding.withdrawLimit.setText(getString(R.string.withdraw_limit_text, commission.getWithdrawLimit().toString()));
        binding.withdrawFee.setText(getString(R.string.withdraw_fee_text, commission.getWithdrawFee().toString()));
        binding.commissionAvailableFrozenText.setText(getString(R.string.available_frozen_text, commission.getAvailableFrozen().toString()));
        binding.commissionCanApplay.withNumber(commission.getAvailableTotal().floatValue()).start();

        // The amounts offered: every multiple of the withdraw limit up to the available total.
        ArrayList<ApplyMoney> numbers = new ArrayList<>();
        int limit = commission.getWithdrawLimit().intValue();
        if (limit > 0) {
            for (int value = limit; value <= commission.getAvailableTotal().intValue(); value += limit) {
                ApplyMoney applyMoney = new ApplyMoney();
                applyMoney.setSelectMoney(String.valueOf(value));
                numbers.add(applyMoney);
            }
        }
        selectApplyMoneyDialog = new SelectApplyMoneyDialog(this);
        selectApplyMoneyDialog.setNumbers(numbers);
        binding.withdrawLayout.setHint(R.string.select_money_hint);
        binding.withdrawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectApplyMoneyDialog.show();
            }
        });

        // The payout account: the choice between Alipay and bank card, held by the bank view.
        accountView = new AliPayAndBankView(this, null);
        binding.bankView.addView(accountView);
        accountView.setAlipayText(commission.getAlipayInfo());
        accountView.setBankCardText(commission.getBankInfo());
        isAlipay = commission.hasAlipay() || !commission.hasBankCard();
        if (isAlipay) {
            accountView.setAlipayChecked();
        } else {
            accountView.setBankCardChecked();
        }
        accountView.setListenner(new AliPayAndBankView.ChangeListenner() {
            @Override
            public void bindAlipay() {
                Intent intent = new Intent(AvailableCommissionActivity.this, AddAlipayActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra(Alipay.class.getSimpleName(), commission.getAlipay());
                startActivityForResult(intent, REQUEST_ALIPAY);
            }

            @Override
            public void bindBankCard() {
                Intent intent = new Intent(AvailableCommissionActivity.this, AddBankActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra(BankCard.class.getSimpleName(), commission.getBankCard());
                startActivityForResult(intent, REQUEST_BANKCARD);
            }

            @Override
            public void checkAlipay() {
                isAlipay = true;
            }

            @Override
            public void checkBankCard() {
                isAlipay = false;
            }
        });

        binding.applymoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyMoney();
            }
        });
    }

    @Override
    public void onSelected(String money) {
        if (money != null) {
            amount = money;
            binding.withdrawLayout.setText(money);
        }
    }

    private void applyMoney() {
        if (!commission.validateApply(amount, isAlipay)) {
            showToast(commission.errorMessage());
            return;
        }
        showLoadingDialog();
        // type 1 is Alipay, 2 the bank card.
        new ApiClient(getToken()).commissionApi().withdraw(shopId, Integer.parseInt(amount), isAlipay ? 1 : 2,
                new ApiCallback<Withdraw>() {
                    @Override
                    public void failure(ApiError apiError) {
                        dismissLoadingDialog();
                        ErrorEnums e = ErrorEnums.getError(apiError.getError());
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void success(Withdraw withdraw, Response response) {
                        dismissLoadingDialog();
                        showToast(getString(R.string.withdraw_success));
                        Intent intent = new Intent(Const.Action.WITHDRAW_SUCCESS.toString());
                        intent.putExtra(Commission.class.getSimpleName(), withdraw.getCommission());
                        getLocalBroadcastManager().sendBroadcast(intent);
                        finish();
                    }
                });
    }

    /**
     * The account screens answer RESULT_CANCELED with the account in the data, so only the data
     * is read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_ALIPAY) {
            Alipay alipay = (Alipay) data.getSerializableExtra(Alipay.class.getSimpleName());
            if (alipay != null) {
                commission.setAlipay(alipay);
                accountView.setAlipayText(commission.getAlipayInfo());
                Intent intent = new Intent(Const.Action.ALIPAY_CHANGE.toString());
                intent.putExtra(Alipay.class.getSimpleName(), alipay);
                getLocalBroadcastManager().sendBroadcast(intent);
            }
        } else if (requestCode == REQUEST_BANKCARD) {
            BankCard bankCard = (BankCard) data.getSerializableExtra(BankCard.class.getSimpleName());
            if (bankCard != null) {
                commission.setBankCard(bankCard);
                accountView.setBankCardText(commission.getBankInfo());
                Intent intent = new Intent(Const.Action.BANKCARD_CHANGE.toString());
                intent.putExtra(BankCard.class.getSimpleName(), bankCard);
                getLocalBroadcastManager().sendBroadcast(intent);
            }
        }
    }
}
