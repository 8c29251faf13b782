/*
 * Drives the commission, withdrawal and payout-account screens of shop 10 in Robolectric, against
 * the test shop server that ShopServerTest provides. Every test gets the owner's account screen
 * from account(), which logs in and waits for the commission figures to load. Each further screen
 * is built from the intent the previous one started. Results are handed back by hand with
 * receiveResult. State on the server carries over between screens, so a withdrawal or a saved
 * account shows up on screens opened later in the same test.
 */
package cn.jalmetia.wfenxiao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.PhoneClock;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.databinding.ActivityApplymoneyBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityWithdrawHistoryBinding;
import cn.jalmetia.wfenxiao.databinding.AddBankBinding;
import cn.jalmetia.wfenxiao.databinding.WithdrawDetailBinding;
import cn.jalmetia.wfenxiao.models.Commission;
import cn.jalmetia.wfenxiao.models.Province;
import cn.jalmetia.wfenxiao.models.Withdraw;
import cn.jalmetia.wfenxiao.ui.AccountActivity;
import cn.jalmetia.wfenxiao.ui.AddAlipayActivity;
import cn.jalmetia.wfenxiao.ui.AddBankActivity;
import cn.jalmetia.wfenxiao.ui.AvailableCommissionActivity;
import cn.jalmetia.wfenxiao.ui.SelectBankActivity;
import cn.jalmetia.wfenxiao.ui.SelectProvinceCityAcitivity;
import cn.jalmetia.wfenxiao.ui.WithdrawDetailActivity;
import cn.jalmetia.wfenxiao.ui.WithdrawHistoryActivity;
import cn.jalmetia.wfenxiao.views.AliPayAndBankView;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 56-58: a shop owner's commission, its withdrawal and the payout accounts.
 */
public class CommissionJobsTest extends ShopServerTest {

    @Test
    public void job56_commissionOverview() {
        // The two figures agree with the available amount that account() waits for: 520.00 total
        // less 200.00 withdrawn leaves 320.00.
        AccountActivity account = account();
        assertEquals("520.00", text(account, R.id.commission_total));
        assertEquals("200.00", text(account, R.id.commission_withdraw_total));
    }

    @Test
    public void job57_withdrawCommissionThenSeeItInTheHistory() {
        AccountActivity account = account();
        AvailableCommissionActivity apply = apply(account);
        ActivityApplymoneyBinding form = binding(apply);
        // Tapping the amount field opens a chooser that holds the amount grid and the btn_sure
        // button; the amount reaches the field only after btn_sure is tapped.
        tap(form.withdrawLayout);
        GridView amounts = (GridView) apply.findViewById(R.id.gridView);
        assertEquals(3, amounts.getAdapter().getCount());                 // 100, 200, 300
        tapItem(amounts, 0);
        tap(apply.findViewById(R.id.btn_sure));
        assertEquals("100", form.withdrawLayout.getText().toString());
        tap(form.applymoney);
        // Submitting is asynchronous, so the test waits for the screen to close before it reads
        // the toast.
        waitFor(apply::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The account screen that is still open picks up the new withdrawn total, 200.00 + 100.00
        // = 300.00, without being rebuilt, so the test polls for it.
        waitFor(() -> "300.00".equals(text(account, R.id.commission_withdraw_total)));
        assertEquals("218.00", text(account, R.id.commission_available_total));   // 320 - 100 - fee 2

        tap(account.findViewById(R.id.withdrawLayout));
        WithdrawHistoryActivity history = Robolectric.buildActivity(WithdrawHistoryActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        RecyclerView list = ((ActivityWithdrawHistoryBinding) binding(history)).recyclerView;
        // The list fills asynchronously; the test waits for at least four rows rather than an
        // exact count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        // Row 0 is expected to be the withdrawal just submitted, which is still under review and
        // shown as a negative amount.
        tap(list.getChildAt(0));
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals("审核中", ((Withdraw) open.getSerializableExtra("withdraw")).getWithdrawState());
        WithdrawDetailActivity detail = Robolectric.buildActivity(WithdrawDetailActivity.class, open).setup().get();
        assertEquals("-100.00", ((WithdrawDetailBinding) binding(detail)).withdrawTotal.getText().toString());
    }

    @Test
    public void job58_bindAlipayAndBankCardForPayouts() {
        AccountActivity account = account();
        AvailableCommissionActivity apply = apply(account);
        // The first child of bankView holds one row per payout account: child 0 is the Alipay row
        // and child 1 the bank-card row. In each row, child 1 is the tappable label.
        ViewGroup accounts = (ViewGroup) ((ActivityApplymoneyBinding) binding(apply)).bankView.getChildAt(0);
        assertTrue(accounts instanceof AliPayAndBankView);

        tap(((ViewGroup) accounts.getChildAt(0)).getChildAt(1));      // the Alipay account
        Intent alipayIntent = shadowOf(apply).getNextStartedActivity();
        // The shop id from the account screen is passed on to the Alipay form.
        assertEquals(10, alipayIntent.getIntExtra("shopId", 0));
        AddAlipayActivity alipay = Robolectric.buildActivity(AddAlipayActivity.class, alipayIntent).setup().get();
        ((EditText) alipay.findViewById(R.id.account)).setText("wang.shop@example.com");
        tap(alipay.findViewById(R.id.save));
        waitFor(alipay::isFinishing);
        // Robolectric does not deliver activity results by itself, so the form's result code and
        // intent are fed to the withdrawal screen, which relabels the Alipay row.
        shadowOf(apply).receiveResult(alipayIntent, shadowOf(alipay).getResultCode(), shadowOf(alipay).getResultIntent());
        // The label joins the holder's name and the account with two spaces.
        assertEquals("王店主  wang.shop@example.com", ((TextView) ((ViewGroup) accounts.getChildAt(0)).getChildAt(1)).getText().toString());

        tap(((ViewGroup) accounts.getChildAt(1)).getChildAt(1));      // the bank card
        Intent bankIntent = shadowOf(apply).getNextStartedActivity();
        AddBankActivity bank = Robolectric.buildActivity(AddBankActivity.class, bankIntent).setup().get();
        ((AddBankBinding) binding(bank)).accountNumber.setText("6222020200009998888");
        tap(((AddBankBinding) binding(bank)).save);
        waitFor(bank::isFinishing);
        shadowOf(apply).receiveResult(bankIntent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        // The card label shows only the last four digits: 6222020200009998888 ends in 8888.
        assertEquals("王店主  中国工商银行  尾号:8888", ((TextView) ((ViewGroup) accounts.getChildAt(1)).getChildAt(1)).getText().toString());

        // The account screen heard both changes: the commission it hands on holds the new accounts.
        tap(account.findViewById(R.id.availableLayout));
        // The account screen learned of both saves, so the commission it passes to the withdrawal
        // screen already carries the new accounts.
        Commission handed = (Commission) shadowOf(account).getNextStartedActivity().getSerializableExtra("commission");
        assertEquals("wang.shop@example.com", handed.getAlipay().getAccount());
        assertEquals("6222020200009998888", handed.getBankCard().getAccountNumber());
        // and the server holds them: a fresh account screen reads them back
        Commission stored = (Commission) apply(account()).getIntent().getSerializableExtra("commission");
        assertEquals("wang.shop@example.com", stored.getAlipay().getAccount());
        assertEquals("6222020200009998888", stored.getBankCard().getAccountNumber());
    }

    /** Job 58 rules: another bank clears the province, so the city control lists provinces, not the old province's cities. */
    @Test
    public void anotherBankAsksForTheProvinceAgain() {
        AvailableCommissionActivity apply = apply(account());
        ViewGroup accounts = (ViewGroup) ((ActivityApplymoneyBinding) binding(apply)).bankView.getChildAt(0);
        tap(((ViewGroup) accounts.getChildAt(1)).getChildAt(1));
        // The bank row is tapped, and the bank form is built from the intent it started.
        AddBankActivity bank = Robolectric.buildActivity(AddBankActivity.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        AddBankBinding form = binding(bank);
        // Each pick passes the expected row count of the picker list (5 banks, 4 provinces) and
        // the index of the row to choose.
        pick(bank, form.selectBank, SelectBankActivity.class, 5, 0);                   // 中国工商银行
        pick(bank, form.selectProvince, SelectProvinceCityAcitivity.class, 4, 2);      // 浙江省
        assertEquals("浙江省", form.selectProvince.getText().toString());
        pick(bank, form.selectBank, SelectBankActivity.class, 5, 1);                   // 中国农业银行
        assertEquals("中国农业银行", form.selectBank.getText().toString());

        // With the province cleared, the city control opens the picker on provinces, as its title
        // and first row show.
        tap(form.selectCity);
        SelectProvinceCityAcitivity picker = Robolectric.buildActivity(SelectProvinceCityAcitivity.class,
                shadowOf(bank).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("选择省份", ((Toolbar) picker.findViewById(R.id.toolbar)).getTitle().toString());
        ListView pickerRows = (ListView) picker.findViewById(R.id.listView);
        // The province list loads asynchronously; waiting for exactly four rows also checks its
        // size.
        waitFor(() -> pickerRows.getCount() == 4);
        assertEquals("北京市", ((Province) pickerRows.getItemAtPosition(0)).getName());
    }

    /** Taps a control of the bank form, picks a row on the list screen it opens, and hands the pick back. */
    private static void pick(AddBankActivity bank, View control, Class<? extends Activity> screen, int rowCount, int row) {
        tap(control);
        // Taking the for-result request keeps its intent, so the picker's answer can be matched
        // back to it in receiveResult.
        Intent request = shadowOf(bank).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(screen, request).setup().get();
        ListView rows = (ListView) picker.findViewById(R.id.listView);
        // The picker fills its list asynchronously; the exact count is both a wait condition and a
        // check.
        waitFor(() -> rows.getCount() == rowCount);
        tapItem(rows, row);
        // The bank form gets the pick only through this hand-made result delivery.
        shadowOf(bank).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void withdrawNeedsAnAmountAndEnoughBalance() {
        AccountActivity account = account();
        AvailableCommissionActivity apply = apply(account);
        ActivityApplymoneyBinding form = binding(apply);
        tap(form.applymoney);
        // With no amount chosen, the screen refuses at once with a toast, and no progress dialog
        // is shown.
        assertEquals("提现金额必须是数字", ShadowToast.getTextOfLatestToast());   // no amount picked: nothing sent
        assertFalse(apply.getDialog().isShowing());

        tap(form.withdrawLayout);
        GridView amounts = (GridView) apply.findViewById(R.id.gridView);
        tapItem(amounts, 2);                                                // 300, but 300 + fee 2 > 300 free
        tap(apply.findViewById(R.id.btn_sure));
        tap(form.applymoney);
        // The refusal comes from the server after the request, so the test waits for the toast
        // instead of reading it right away.
        waitFor(() -> "账户余额不足以本次提取".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // The refused request leaves the withdrawn total at 200.00 and keeps the screen open.
        assertEquals("200.00", text(account, R.id.commission_withdraw_total));
    }

    @Test
    public void alipayAccountNeedsAccountAndName() {
        AccountActivity account = account();
        AvailableCommissionActivity apply = apply(account);
        ViewGroup accounts = (ViewGroup) ((ActivityApplymoneyBinding) binding(apply)).bankView.getChildAt(0);
        tap(((ViewGroup) accounts.getChildAt(0)).getChildAt(1));
        AddAlipayActivity alipay = Robolectric.buildActivity(AddAlipayActivity.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        ((EditText) alipay.findViewById(R.id.account)).setText("");
        tap(alipay.findViewById(R.id.save));
        assertEquals("请输入支付宝账户名", ShadowToast.getTextOfLatestToast());
        assertFalse(alipay.isFinishing());
        // The check stops the save before any request: the form stays open and no dialog is shown.
        assertFalse(alipay.getDialog().isShowing());
    }


    /** The commission screen as the management menu's row "我的佣金" starts it, loaded. */
    private static AccountActivity account() {
        // The owner logs in first so that the screen's loads run with the owner's session.
        login(OWNER, OWNER_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("shopId", 10);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        // The screen is returned only after its asynchronous load shows 320.00 available, so
        // callers can read the figures at once.
        waitFor(() -> "320.00".equals(text(account, R.id.commission_available_total)));
        return account;
    }

    private static AvailableCommissionActivity apply(AccountActivity account) {
        tap(account.findViewById(R.id.availableLayout));
        // Tapping the available row starts the withdrawal screen; it is built from that started
        // intent, so it gets the same extras the app passes.
        return Robolectric.buildActivity(AvailableCommissionActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        // The view with the given id is assumed to be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * As a JUnit rule field, the clock is applied around each test in this class.
     */
    @Rule
    public final PhoneClock clock = new PhoneClock();
}
