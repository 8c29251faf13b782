/*
 * A refund form for one order that either creates a new refund or edits an existing one. The
 * `Order` (and, when editing, the `Refund`) arrives in the intent; `process()` copies the refund
 * into the form, and the `ActivityRefundEditVM` holds the refund being built. Two bottom-list
 * dialogs set the reason and the amount. Alipay and bank-card details are gathered through child
 * screens whose results come back in `onActivityResult`. After submit, the view model calls back
 * into `commitSuccess` or `editSuccess`, and either path ends by opening the refund detail screen
 * and closing this one.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityRefundEditBinding;
import cn.jalmetia.wfenxiao.models.Alipay;
import cn.jalmetia.wfenxiao.models.BankCard;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Refund;
import cn.jalmetia.wfenxiao.models.RefundReason;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ActivityRefundEditVM;
import cn.jalmetia.wfenxiao.views.AliPayAndBankView;
import cn.jalmetia.wfenxiao.views.SelectBottomListDialog;
import cn.jalmetia.wfenxiao.views.SwitchView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RefundEditActivity extends BaseActivity implements ActivityRefundEditVM.RefundEditListenner,View.OnClickListener{

    private ActivityRefundEditBinding binding;
    private ActivityRefundEditVM model;
    private Order order;

    private List<String> refundReasonList;
    private List<String> refundAmountList;
    SelectBottomListDialog refundReasonDialog,refundAmountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_refund_edit);
        binding.titleBar.toolbar.setTitle(getString(R.string.refund));
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The order must be in the intent under the `Order` class's simple name, because `order`
        // is dereferenced straight away here and later when the amount list is built.
        order = (Order) getIntent().getSerializableExtra(Order.class.getSimpleName());
        // The view model starts from the order id and the product total, so an untouched form
        // defaults to refunding the product total.
        model = new ActivityRefundEditVM(this,order.getId(), order.getProductTotalPriceWithBigDeccimal());
        binding.setModel(model);

        binding.alipayAndBankView.setListenner(new AliPayAndBankView.ChangeListenner() {
            @Override
            public void bindAlipay() {
                // Seeds the Alipay screen with the name and account already on the refund, so it
                // can open in edit mode; request code 0 is matched in `onActivityResult`.
                Intent i = new Intent(RefundEditActivity.this,AddAlipayActivity.class
                );
                Alipay alipay = new Alipay();
                alipay.setAccount(model.getRefund().getAlipayAccount());
                alipay.setName(model.getRefund().getAlipayName());
                i.putExtra(Alipay.class.getSimpleName(),alipay);
                startActivityForResult(i,0);
            }

            @Override
            public void bindBankCard() {
                // Seeds the bank-card screen with the bank name, number and account holder already
                // on the refund; request code 1 is matched in `onActivityResult`.
                Intent i = new Intent(RefundEditActivity.this,AddBankActivity.class
                );
                BankCard bankCard = new BankCard();
                bankCard.setBankName(model.getRefund().getBankName());
                bankCard.setAccountNumber(model.getRefund().getBankNumber());
                bankCard.setAccountName(model.getRefund().getBankAccount());
                i.putExtra(BankCard.class.getSimpleName(),bankCard);
                startActivityForResult(i,1);
            }

            @Override
            public void checkAlipay() {
                model.checkAlipay();
            }

            @Override
            public void checkBankCard() {
                model.checkBankCard();
            }
        });

        refundReasonList = getRefundReasonList();
        // This must run after `order` is read, because `getRefundAmountList` builds its two
        // entries from the order's prices.
        refundAmountList = getRefundAmountList();

        refundReasonDialog = new SelectBottomListDialog(this)
                .setNames(refundReasonList)
                .setListener(new SelectBottomListDialog.SelectItemListenner() {
                    @Override
                    public void itemClick(int position) {
                        // The tapped label is mapped back to a `RefundReason` by its text rather
                        // than by index, so leaving code 10 out of the list does not shift the
                        // mapping.
                        RefundReason currentReason = RefundReason.getReason(refundReasonList.get(position));
                        model.setReason(currentReason);
                        binding.refundReason.setText(currentReason.getReason());
                    }
                });

        refundAmountDialog = new SelectBottomListDialog(this)
                .setNames(refundAmountList)
                .setListener(new SelectBottomListDialog.SelectItemListenner() {
                    @Override
                    public void itemClick(int position) {
                        // Position 0 or 1 goes straight to the view model as the freight flag, so
                        // the list order in `getRefundAmountList` (product total first, total with
                        // freight second) must stay in step with this.
                        model.setContainFreight(position);
                        // Row 0 refunds the product total and row 1 the whole order total; the
                        // label is then rewritten to the bare number, without the suffix the list
                        // shows.
                        BigDecimal amount = position == 0 ? order.getProductTotalPriceWithBigDeccimal() :
                                order.getPriceTotal();
                        model.setAmount(amount);
                        binding.refundAmount.setText(amount.toString());
                    }
                });

        binding.svRefund.setOnOpenSwitchChanged(new SwitchView.OnOpenSwitchChanged() {
            @Override
            public void onOpenSwitchChanged(boolean isOpen) {
                model.setReturnGood(isOpen);
            }
        });

        binding.commit.setOnClickListener(this);
        binding.refundReason.setOnClickListener(this);
        binding.arrowReason.setOnClickListener(this);
        binding.refundAmount.setOnClickListener(this);
        binding.arrowAmount.setOnClickListener(this);

        // Prefills from the launching intent; `onNewIntent` calls this again for later intents.
        process();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns the fill from the new intent when the activity is reused.
        setIntent(intent);
        process();
    }
    private boolean isEdit;//ture 为编辑退货 false 为申请退货
    private void process() {
        // An intent without the flag is treated as a new refund, so the commit button calls
        // `commit` rather than `edit`.
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        Refund refund = (Refund) getIntent().getSerializableExtra(Refund.class.getSimpleName());
        // Without a refund extra, the form keeps the defaults set in `onCreate`.
        if(refund != null){
            // The refund has to be in the model before the bank line below, because that text is
            // read back from `model.getBankCardInfo()` rather than from `refund`.
            model.setRefund(refund);
            // A refund-good value of 1 turns the return-goods switch on; any other value leaves it
            // off.
            binding.svRefund.setOpen(refund.getRefundGood() == 1 ? true : false);
            // The stored reason is turned into display text through `RefundReason`, so the label
            // matches the wording the reason dialog uses.
            binding.refundReason.setText(RefundReason.getReason(refund.getReason()).getReason());
            binding.refundAmount.setText(refund.getAmount().toString());
            // Each payout line is filled only when the refund passes its own validity check, so a
            // half-filled account keeps the view's default text.
            if(refund.valideAliPayInfo()){
                binding.alipayAndBankView.setAlipayText(refund.getAlipayName() + " " + refund.getAlipayAccount());
            }
            if(refund.valideBankCardInfo()){
                binding.alipayAndBankView.setBankCardText(model.getBankCardInfo());
            }

            // Account type 1 selects Alipay and 2 selects bank card; any other value leaves the
            // selection as the view had it.
            if(refund.getAccountType() == 1){
                binding.alipayAndBankView.setAlipayChecked();
            }else if(refund.getAccountType() == 2){
                binding.alipayAndBankView.setBankCardChecked();
            }
            model.setRefund(refund);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any returned data that carries an `Alipay` or `BankCard`
        // updates the form, and a cancelled child that returns no data changes nothing.
        switch (requestCode){
            case 0://添加或编辑支付宝
                if(data != null){
                    Alipay alipay = (Alipay) data.getSerializableExtra(Alipay.class.getSimpleName());
                    if(alipay != null){
                        binding.alipayAndBankView.setAlipayText(alipay.getAlipayInfo());
                        model.setAliPay(alipay);
                    }
                }
                break;
            case 1://添加或编辑银行卡
                if(data != null){
                    BankCard bankCard = (BankCard) data.getSerializableExtra(BankCard.class.getSimpleName());
                    if(bankCard != null){
                        binding.alipayAndBankView.setBankCardText(bankCard.getBankCardInfo());
                        model.setBankCad(bankCard);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds picker labels in `RefundReason.values()` order, skipping any reason whose code is 10.
     */
    public List<String> getRefundReasonList() {
        List<String> refundReasonList = new ArrayList<>();
        for (RefundReason reason : RefundReason.values()) {
            if (reason.getReasonCode() == 10) continue;
            refundReasonList.add(reason.getReason());
        }
        return refundReasonList;
    }
    /**
     * Row 0 is the product total as the order formats it; row 1 is the full total with a
     * freight-included suffix. The amount dialog's listener relies on this order.
     */
    public List<String> getRefundAmountList(){
        List<String> refundAmountList = new ArrayList<>();
        refundAmountList.add(order.getProductTotalPrice());
        refundAmountList.add(order.getPriceTotal().toString() + "(包含运费)");
        return refundAmountList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.commit:
                // `isEdit` is set by `process()` from the latest intent, so the same button either
                // updates an existing refund or creates a new one.
                if(isEdit){
                    model.edit();
                }else{
                    model.commit();
                }
                break;
            case R.id.refundReason:
            case R.id.arrowReason:
                refundReasonDialog.show();
                break;
            case R.id.refundAmount:
            case R.id.arrowAmount:
                refundAmountDialog.show();
                break;
        }

    }

    @Override
    public void commitSuccess(Refund refund) {
        Intent i = new Intent();
        // Other screens listening on the local broadcast manager learn of the new refund. The
        // order is sent under the key "order", unlike the `Order` simple-name key used in
        // `editSuccess`.
        i.setAction(Const.Action.REFUND_CREATE.toString());
        i.putExtra(Refund.class.getSimpleName(),refund);
        i.putExtra("order",order);
        getLocalBroadcastManager().sendBroadcast(i);
        // After a create, the flow goes the same way as after an edit, to the detail screen.
        editSuccess(refund);
    }

    @Override
    public void editSuccess(Refund refund) {
        Intent i = new Intent(this, RefundDetailActivity.class);
        i.putExtra(Refund.class.getSimpleName(), refund);
        i.putExtra(Order.class.getSimpleName(), order);
        startActivity(i);
        // Finishing removes the form from the back stack, so Back from the detail screen skips it.
        finish();
    }
}
