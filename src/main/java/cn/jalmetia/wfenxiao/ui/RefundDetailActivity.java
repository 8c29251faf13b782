/*
 * Shows one refund's details. The refund comes from an intent extra keyed by the class's simple
 * name. Otherwise it is fetched using the refund id of the Order passed the same way. process runs
 * on create and again in onNewIntent. setRefund builds the view model and reveals the content. The
 * click handler opens refund editing, calls the after-sales phone, or shows refund progress.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityRefundDetailBinding;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Refund;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.viewmodels.ActivityRefundDetailVM;

import retrofit.client.Response;

public class RefundDetailActivity extends BaseActivity implements View.OnClickListener {
    ActivityRefundDetailBinding binding;
    ActivityRefundDetailVM model;
    Refund refund;
    Order order;

    int refundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_detail);
        binding.titleBar.toolbar.setTitle(getString(R.string.refundDetail));
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.editRefundInfo.setOnClickListener(this);
        binding.contactSale.setOnClickListener(this);
        binding.refundDetail.setOnClickListener(this);

        // The order is read only here, so a later onNewIntent keeps this order even when the new
        // intent carries another.
        order = (Order) getIntent().getSerializableExtra(Order.class.getSimpleName());

        process();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before process, because process reads its refund extra through
        // getIntent().
        setIntent(intent);
        process();
    }

    private void process() {
        // With no refund extra, the order must be present, because its refund id is used for the
        // request.
        refund = (Refund) getIntent().getSerializableExtra(Refund.class.getSimpleName());
        if (refund != null) {
            setRefund(refund);
        } else {
            refundId = order.getRefundId();
            requestDate();
        }
    }

    private void requestDate() {
        showProgressBar();
        ApiClient apiClient = new ApiClient(getToken());
        // Both branches hide the progress bar. A failure shows the message that ErrorEnums maps
        // from the error code.
        apiClient.orderApi().showRefund(refundId, new ApiCallback<Refund>() {
            @Override
            public void failure(ApiError apiError) {
                String errorMsg = ErrorEnums.getError(apiError.getError()).getErrorMessage();
                showToast(errorMsg);
                hideProgressBar();
            }

            @Override
            public void success(Refund refund, Response response) {
                hideProgressBar();
                // A null body is treated as an error and shown as a toast; the content stays
                // hidden.
                if(refund != null)
                {
                    RefundDetailActivity.this.refund = refund;
                    setRefund(refund);
                }else
                {
                    showToast("refund为null");
                }
            }
        });
    }

    private void setRefund(Refund refund) {
        this.refund = refund;
        model = new ActivityRefundDetailVM(refund);
        // The completion flag is true only when the order's state equals 90.
        model.refundComplate.set(order.getState() == 90);
        // The content becomes visible here and nowhere else in this class.
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.refundState.setText(refund.getStateText());
        binding.setModel(model);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.editRefundInfo://点击修改客户退款信息
                Intent intent1 = new Intent(this, RefundEditActivity.class);
                // The edit screen gets the refund and order under the same simple-name keys, with
                // isEdit set to true.
                intent1.putExtra(Refund.class.getSimpleName(), refund);
                intent1.putExtra(Order.class.getSimpleName(), order);
                intent1.putExtra("isEdit", true);
                startActivity(intent1);
                break;

            case R.id.contactSale://点击联系售后的电话
                // ACTION_CALL dials the refund's cellphone directly instead of opening the dialer,
                // which on Android requires the CALL_PHONE permission.
                Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + refund.getCellphone()));
                startActivity(intent2);
                break;
            case R.id.refundDetail://点击退款进度
                Intent intent = new Intent(this, RefundProcessActivity.class);
                intent.putExtra("refundId",refund.getId());
                startActivity(intent);
                break;
        }

    }
}
