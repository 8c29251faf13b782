/*
 * Shows a shop's sales figures for the month and in total, and links to a date-range sales query.
 * onCreate reads the shop id from the launching Intent and builds ActivitySaleManagerVM with that
 * id and the session token. It binds the view model to the layout and asks it for data. The menu
 * dialog's refresh callback asks it again. The view model reports back through Listenner:
 * showDialog and hideDialog drive the dialog's progress bar, and success shows both totals.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivitySalemanagerBinding;
import cn.jalmetia.wfenxiao.models.SaleSummary;
import cn.jalmetia.wfenxiao.viewmodels.ActivitySaleManagerVM;
import cn.jalmetia.wfenxiao.views.MenuDialog;

public class SaleManageActivity extends BaseActivity implements
    View.OnClickListener, ActivitySaleManagerVM.Listenner {

  private int shopId;
  private ActivitySaleManagerVM model;
  private ActivitySalemanagerBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_salemanager);
    binding.toolbar.setTitleTextColor(0xffffffff);
    binding.toolbar.setTitle(getString(R.string.salemanage));
    setSupportActionBar(binding.toolbar);
    // 设置返回图标
    binding.toolbar.setNavigationIcon(R.mipmap.ic_menu_back_white);
    binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    // The callback reads the model field only when a refresh fires, after onCreate has assigned it
    // below, so registering it before the model exists is fine.
    binding.menuDialog.setRefreshListenner(new MenuDialog.RefreshListenner() {
      @Override
      public void refresh() {
        model.getDates();
      }
    });

    binding.saleList.setOnClickListener(this);
    // A missing extra yields shop id 0, which goes unchanged to both the view model and the query
    // screen.
    shopId = getIntent().getIntExtra("shopId", 0);
    model = new ActivitySaleManagerVM(this, shopId, getToken());
    binding.setModel(model);
    model.getDates();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.saleList:
        Intent i = new Intent(this, SaleQueryActivity.class);
        i.putExtra("shopId", shopId);
        startActivity(i);
        break;
    }
  }

  @Override
  public void showDialog() {
    binding.menuDialog.showProgressBar();
  }

  @Override
  public void hideDialog() {
    binding.menuDialog.hideProgressBar();
  }

  @Override
  public void success(SaleSummary o) {
    // withNumber takes each figure from the summary's float getter and start then shows it in the
    // view; the month figure is set before the total.
    binding.salesAmountMonth.withNumber(o.getSalesAmountMonthFloatValue()).start();
    binding.salesAmountTotal.withNumber(o.getSalesAmountTotalFloatValue()).start();

  }
}
