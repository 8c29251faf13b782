/*
 * Lets the user enter an Alipay name and account, prefilled from an Alipay passed in the starting
 * intent, and hands the result back to the caller. A shopId of 0 means refund mode, where a valid
 * entry goes straight back through backData. Any other shopId first binds the account to that shop
 * through the commission API and then returns the server's copy. The layout's data binding shows
 * the same Alipay instance that save fills from the text fields.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.AddAlipayBinding;
import cn.jalmetia.wfenxiao.models.Alipay;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;

import retrofit.client.Response;

public class AddAlipayActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;

    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.account)
    EditText account;

    private Alipay alipay;
    /**
     * Holds the Alipay shown in the layout; after a successful bind it is given the server's copy.
     */
    AddAlipayBinding binding;
    private ApiClient apiClient;
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_alipay);
        ButterKnife.inject(this);

        shopId = getIntent().getIntExtra("shopId", 0);

        // A missing extra gives null, so a fresh Alipay is used and the form starts empty.
        alipay = (Alipay) getIntent().getSerializableExtra(Alipay.class.getSimpleName());
        if (alipay == null)
            alipay = new Alipay();

        apiClient = new ApiClient(getToken());
        binding.setAlipay(alipay);

        // A zero shopId, including a missing extra, selects refund mode; save uses the same test
        // to choose its path.
        if (shopId == 0)
            titleBar.setTitle("退款到支付宝账号");
        else
            titleBar.setTitle("支付宝帐号");

        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAlipayActivity.this.onBackPressed();
            }
        });
    }

    @OnClick(R.id.save)
    public void save() {
        // The typed values overwrite the model before validate checks them. If validation fails,
        // the model keeps them and its own error message is shown.
        alipay.setAccount(account.getText().toString());
        alipay.setName(name.getText().toString());
        if (alipay.validate()) {
            if (shopId == 0)
                backData(alipay);
            else
                commitAlipay();
        } else {
            showToast(alipay.errorMessage());
        }
    }

    private void commitAlipay() {
        showLoadingDialog();
        // The keyboard is hidden while the bind request runs.
        CommonUtil.hideIME(this, getCurrentFocus());
        apiClient.commissionApi().bindAlipay(shopId, alipay.getName(), alipay.getAccount(), new ApiCallback<Alipay>() {
            @Override
            public void failure(ApiError apiError) {
                dismissLoadingDialog();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
            }

            @Override
            public void success(Alipay alipay, Response response) {
                dismissLoadingDialog();
                // The server's Alipay, not the one typed, is shown and returned to the caller.
                binding.setAlipay(alipay);
                backData(alipay);
            }
        });
    }

    /**
     * The starting intent is reused, so its extras go back too; the account replaces the one passed
     * in under the class's simple name, where callers read it. The result code is RESULT_CANCELED,
     * so callers must read the data without checking for RESULT_OK.
     */
    private void backData(Alipay result) {
        Intent data = getIntent();
        data.putExtra(Alipay.class.getSimpleName(), result);
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
