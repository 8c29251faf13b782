/*
 * Shows the detail of one group purchase the user opened, filled either from an OpenTuan passed in
 * the intent or from a server fetch by order id. The view model does the loading and calls back
 * through VMListener to draw the name, prices, progress bar and main button. The share dialog's
 * choice goes back to the view model, and so do activity results. The main button either opens the
 * share dialog or moves on to a group-detail or shop screen, depending on the state the view model
 * reported.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMyOpentuanDetailBinding;
import cn.jalmetia.wfenxiao.models.OpenTuan;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyOpenTuanDetailVM;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;

import java.math.BigDecimal;

public class MyOpenTuanDetailActivity extends BaseActivity implements ActivityMyOpenTuanDetailVM.VMListener, SelectShareDialog.ShareSelectListener {

    /**
     * Created in onCreate before the view model exists, so the view model's callbacks can use it.
     */
    private ActivityMyOpentuanDetailBinding binding;
    private ActivityMyOpenTuanDetailVM model;
    SelectShareDialog selectShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_opentuan_detail);
        model = new ActivityMyOpenTuanDetailVM(this);
        binding.setModel(model);
        binding.titleBar.toolbar.setTitle(getResources().getString(R.string.groupDetail));
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built once and only shown when the button reports state 0, so the same dialog is reused
        // on each tap.
        selectShareDialog = new SelectShareDialog(this);

        Intent intent = getIntent();

        OpenTuan openTuan = (OpenTuan) intent.getSerializableExtra("openTuan");
        int orderId = intent.getIntExtra("orderId", 0);
        // A positive order id wins over a passed OpenTuan. The default of 0 means no id was sent,
        // and if neither extra is present nothing is loaded.
        if (orderId > 0) {
            model.fetchGroupDetail(getToken(), orderId);
        } else if (openTuan != null) {
            model.setOpenTuan(openTuan, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTuanNumTextRed(int num, String productName) {
        // The bracketed group size is coloured red. For num 5 the text starts "【5人团】", which is 1
        // digit plus 4 fixed characters, so the span covers 0 to 5. For num 10 it covers 0 to 6.
        SpannableString msp = new SpannableString("【" + num + "人团】" + productName);
        msp.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.red)), 0, String.valueOf
                (num).length() + 4, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.groupNameAndNum.setText(msp);
    }

    @Override
    public void setTuanPrice(BigDecimal tuanPrice) {
        String priceString = "团购价￥" + tuanPrice.toString();
        SpannableString msp = new SpannableString(priceString);
        // Index 3 is the "￥" after the three-character label, so only the currency sign and the
        // amount are red and enlarged. AbsoluteSizeSpan(46) is in pixels, not dp.
        msp.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.red)), 3, priceString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(46), 3, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.groupPrice.setText(msp);
    }

    @Override
    public void setProductPrice(BigDecimal price) {
        binding.price.setText("原价 ￥" + price.toString());
        // setFlags replaces every paint flag with just strike-through and anti-alias, which
        // crosses out the original price.
        binding.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setBtn(final int state, final OpenTuan openTuan) {
        // The listener captures the state and OpenTuan at call time, so each later call replaces
        // it with fresh values.
        binding.gotoGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (state) {
                    case 0:
                        selectShareDialog.show();
                        break;
                    case 2:
                        createOtherTuan(openTuan);
                        break;
                    // Any state other than 0 or 2 looks at the inner tuan state. Tuan state 0
                    // opens the group detail screen, and anything else opens the shop.
                    default:
                        if (openTuan.getTuan().getState() == 0) {
                            createSelfTuan(openTuan);
                        } else {
                            createOtherTuan(openTuan);
                        }
                }
            }
        });
    }

    @Override
    public void setProcess(int headCount, int headcountLimit, int state) {
        // A limit of zero or less would divide by zero, so the bar shows 0%.
        if (headcountLimit <= 0) {
            binding.progressBar.setPercent(0);
        } else {
            // Integer percentage: 3 joined of a limit of 5 gives 300 / 5 = 60.
            binding.progressBar.setPercent(headCount * 100 / headcountLimit);
        }
        binding.progressBar.setState(state);
    }

    @Override
    public void onSelected(Const.SHARETYPE type) {
        model.share(type);
    }

    private void createTuan(OpenTuan openTuan) {
        if (openTuan.getTuan().getState() != 0) {
            createSelfTuan(openTuan);
        } else {
            createOtherTuan(openTuan);
        }
    }

    /**
     * Sends the shop's server id as "shopId" together with the tuan id.
     */
    private void createSelfTuan(OpenTuan openTuan) {
        Intent intent = new Intent(MyOpenTuanDetailActivity.this, TuanDetailActivity.class);
        intent.putExtra("shopId", openTuan.getShop().getShopId());
        intent.putExtra("tuanId", openTuan.getTuan().getId());
        startActivity(intent);
    }

    /**
     * Sends getShopId() as "shopId".
     */
    private void createOtherTuan(OpenTuan openTuan) {
        Intent intent = new Intent(this, ShopIndexActivity.class);
        intent.putExtra("shopId", openTuan.getShop().getShopId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        model.onActivityResult(requestCode, resultCode, data);
    }
}
