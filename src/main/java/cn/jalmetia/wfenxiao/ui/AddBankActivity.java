/*
 * Collects bank card details: bank, province and city come from picker screens, and holder name,
 * number and sub-branch from text fields. The finished card goes back to the caller. Each picker
 * runs as a separate activity under its own request code, and onActivityResult writes the choice
 * into the BankCard held by the data binding. A non-zero shopId means commission mode, where save
 * binds the card to the shop through the commission API and returns the server's copy. A zero
 * shopId returns the validated card directly. Picking a bank clears province, city and sub-branch,
 * so they must be chosen again afterwards.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.AddBankBinding;
import cn.jalmetia.wfenxiao.models.Bank;
import cn.jalmetia.wfenxiao.models.BankCard;
import cn.jalmetia.wfenxiao.models.City;
import cn.jalmetia.wfenxiao.models.Province;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import retrofit.client.Response;

public class AddBankActivity extends BaseActivity implements View.OnClickListener {


    private AddBankBinding binding;

    private BankCard bankCard;
    private int shopId;
    /**
     * Derived once from shopId in onCreate and also forwarded to the bank picker.
     */
    private boolean isCommission;
    /**
     * Code of the last picked province, sent to the city picker. It is null until a province is
     * chosen and becomes null again after a bank is picked.
     */
    private String provinceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank);

        shopId = getIntent().getIntExtra("shopId", 0);
        isCommission = (shopId != 0);
        if (isCommission)
            binding.titleBar.toolbar.setTitle("银行卡账号");
        else
            binding.titleBar.toolbar.setTitle("退款到银行卡");
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddBankActivity.this.onBackPressed();
            }
        });

        // An incoming card is kept as given whether or not it has an id; only a missing extra
        // leads to a fresh card.
        bankCard = (BankCard) getIntent().getSerializableExtra(BankCard.class.getSimpleName());
        if (bankCard != null && bankCard.getId() != 0) {
        } else {
            if (bankCard == null)
                bankCard = new BankCard();
        }

        binding.setBankcard(bankCard);

        // All four controls share onClick, which dispatches on the view id.
        binding.selectBank.setOnClickListener(this);
        binding.selectProvince.setOnClickListener(this);
        binding.selectCity.setOnClickListener(this);
        binding.save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectBank:
                Intent intent = new Intent(this, SelectBankActivity.class);
                intent.putExtra("isCommission", isCommission);
                // Request codes 0, 1 and 2 are matched in onActivityResult to bank, province and
                // city results.
                startActivityForResult(intent, 0);
                break;
            case R.id.selectProvince:
                Intent intent1 = new Intent(this, SelectProvinceCityAcitivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.selectCity:
                Intent intent2 = new Intent(this, SelectProvinceCityAcitivity.class);
                // With no province picked yet, this puts a null provinceCode extra.
                intent2.putExtra("provinceCode", provinceCode);
                startActivityForResult(intent2, 2);
                break;
            case R.id.save:
                saveBankCard();
                break;
        }
    }


    private void saveBankCard() {
        // Typed fields are copied into the card before validate; bank, province and city were
        // already set by the pickers.
        bankCard.setAccountName(binding.accountName.getText().toString());
        bankCard.setAccountNumber(binding.accountNumber.getText().toString());
        bankCard.setSubBankName(binding.subBankName.getText().toString());
        if (bankCard.validate()) {
            if (!isCommission)
                backBankCard(bankCard);
            else
                commitBankCard();
        } else {
            ToastUtil.showToast(AddBankActivity.this, bankCard.errorMessage());
        }
    }

    private void commitBankCard() {
        // A new client is built for each save using the current token.
        ApiClient client = new ApiClient(getToken());
        showLoadingDialog();
        client.commissionApi().bindBankCard(shopId, bankCard.getAccountName(), bankCard.getAccountNumber(), bankCard.getBankName(), bankCard.getBankCode(), bankCard.getProvinceCode(), bankCard.getCityCode(), bankCard.getSubBankName(), new ApiCallback<BankCard>() {
            @Override
            public void failure(ApiError apiError) {
                dismissLoadingDialog();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
            }

            @Override
            public void success(BankCard bankCard, Response response) {
                dismissLoadingDialog();
                // The callback parameter shadows the field, so the server's card, not the edited
                // one, goes back.
                backBankCard(bankCard);
            }
        });
    }

    /**
     * Starts from an empty Intent, so no extras from the starting intent are returned. The result
     * code is RESULT_CANCELED, so callers must read the card without checking for RESULT_OK.
     */
    private void backBankCard(BankCard bankCard) {
        Intent intent = new Intent();
        intent.putExtra(BankCard.class.getSimpleName(), bankCard);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent is used; a picker that finishes
        // without data leaves the card unchanged.
        if (data != null) {
            switch (requestCode) {
                //银行
                case 0:
                    Bank bank = (Bank) data.getSerializableExtra("bank");
                    selectBank(bank);
                    break;
                //省份
                case 1:
                    Province province = (Province) data.getSerializableExtra("province");
                    selectProvince(province);
                    break;
                //城市
                case 2:
                    City city = (City) data.getSerializableExtra("city");
                    selectCity(city);
                    break;
            }
        }
    }

    /**
     * A null choice is ignored; otherwise the city code and name go into the card and the name
     * into the picker's text.
     */
    private void selectCity(City city) {
        if (city != null) {
            bankCard.setCityCode(city.getCode());
            bankCard.setCityName(city.getName());
            binding.selectCity.setText(city.getName());
        }
    }

    private void selectProvince(Province province) {
        if (province != null) {
            bankCard.setProvinceCode(province.getCode());
            bankCard.setProvinceName(province.getName());
            // Kept separately so a later city pick can send it to the city picker.
            provinceCode = province.getCode();
            binding.selectProvince.setText(province.getName());
        }
    }

    private void selectBank(Bank bank) {
        if (bank != null) {
            bankCard.setBankCode(bank.getBankcode());
            bankCard.setBankName(bank.getBankname());
            binding.selectBank.setText(bank.getBankname());

            // The sub-branch field shows only when both flags equal 1. For example, needArea 1
            // with needSubBank 0 hides it and sets hasSubBank false.
            if (bank.getNeedAreaForPerson() == 1 && bank.getNeedSubBankForPerson() == 1) {
                binding.subhBankLayout.setVisibility(View.VISIBLE);
                bankCard.setHasSubBank(true);
            } else {
                binding.subhBankLayout.setVisibility(View.GONE);
                bankCard.setHasSubBank(false);
            }

            // Region and sub-branch choices belong to the previous bank, so they are cleared along
            // with provinceCode.
            bankCard.setProvinceName(null);
            bankCard.setProvinceCode(null);
            provinceCode = null;
            bankCard.setCityName(null);
            bankCard.setCityCode(null);
            bankCard.setSubBankName(null);
            // Typed holder name and number are copied in first, so rebinding the card below writes
            // them back to the fields instead of older values.
            bankCard.setAccountName(binding.accountName.getText().toString());
            bankCard.setAccountNumber(binding.accountNumber.getText().toString());

            binding.setBankcard(bankCard);
            // Applies the rebinding at once, so the cleared values and the sub-branch visibility
            // show right away.
            binding.executePendingBindings();
        }
    }


}
