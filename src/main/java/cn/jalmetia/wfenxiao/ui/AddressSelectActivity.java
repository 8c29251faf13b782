package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.jalmetia.wfenxiao.R;

/**
 * The address list of AddressManageActivity opened from a checkout screen (OrderCommit,
 * OpenTuanPay, GiftCommit): a tapped address goes back to it as the "address" extra. Adding and
 * batch deletion work as on the manage screen.
 */
public class AddressSelectActivity extends AddressManageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.toolbar.setTitle(R.string.title_address_select);
    }

    @Override
    public void clickItem(int position) {
        Intent data = new Intent();
        data.putExtra("address", model.getAdapter().getItem(position));
        setResult(RESULT_OK, data);
        finish();
    }
}
