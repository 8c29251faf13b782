/*
 * Drives the account and address screens end to end against the local shop server, one journey or
 * set of refusals per test. Taps only record the intent they start, so start() checks the intent's
 * target class and builds the next screen from it. Results of screens started for a result are fed
 * back by hand with receiveResult. Server answers are awaited through waitFor on a toast, a
 * dialog, a finishing screen or the stored User. idle() runs queued posts between taps so the next
 * click is accepted. Every test starts from the server's seed data, so counts such as the buyer's
 * two addresses hold at the start of each.
 */
package cn.jalmetia.wfenxiao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.databinding.ActivityAddressAddBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityAddressManageBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityLoginBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityModifyNicknameBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityModifyPasswordBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityOrderCommitBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityRegisterBinding;
import cn.jalmetia.wfenxiao.fragment.ForgetPasswordOneFragment;
import cn.jalmetia.wfenxiao.fragment.ForgetPasswordThreeFragment;
import cn.jalmetia.wfenxiao.fragment.ForgetPasswordTwoFragment;
import cn.jalmetia.wfenxiao.fragment.ModifyCellphoneStepTwoFragment;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.City;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Province;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.ui.AddressAddActivity;
import cn.jalmetia.wfenxiao.ui.AddressManageActivity;
import cn.jalmetia.wfenxiao.ui.AddressSelectActivity;
import cn.jalmetia.wfenxiao.ui.ForgetPasswordActivity;
import cn.jalmetia.wfenxiao.ui.LoginActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.ModifyCellphoneActivity;
import cn.jalmetia.wfenxiao.ui.ModifyNickNameActivity;
import cn.jalmetia.wfenxiao.ui.ModifyPasswordActivity;
import cn.jalmetia.wfenxiao.ui.MyCountActivity;
import cn.jalmetia.wfenxiao.ui.OrderCommitActivity;
import cn.jalmetia.wfenxiao.ui.RegisterActivity;
import cn.jalmetia.wfenxiao.ui.SelectProvinceCityAreaAcitivity;
import cn.jalmetia.wfenxiao.utils.tools.VerifyCode;
import cn.jalmetia.wfenxiao.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-12 of jobs.md section 1 (account and session), followed through the app's screens. */
public class AccountJobsTest extends ShopServerTest {

    /** Job 2: Login > register > SMS code > sign up: logged in, MainActivity, LOGIN_SUCCESS closes the login screen. */
    @Test
    public void register() {
        LoginActivity login = setup(LoginActivity.class, null);
        tap(login.findViewById(R.id.btn_register));
        RegisterActivity reg = start(login, RegisterActivity.class);
        ActivityRegisterBinding b = binding(reg);
        b.textPhone.setText("13600000009");
        tap(b.btnVerifyCode);
        // The SMS request is asynchronous, so the test waits for its success toast before filling
        // in the code.
        waitFor(() -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // The same code is refused in registerRejections, where no code was requested for the
        // number first.
        b.textVerify.setText("123456");
        b.textPassword.setText("secret99");
        tap(b.btnSubmit);
        // Registration finishes the register screen and starts MainActivity; the login screen is
        // checked afterwards because it closes through a broadcast.
        waitFor(reg::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13600000009", App.getUser_2().getCellphone());
        assertTrue(login.isFinishing());
        // Logging in again with the new password shows the account exists on the server, not only
        // in App's session.
        assertEquals("13600000009", login("13600000009", "secret99").getCellphone());
    }

    /**
     * Register: a short password is refused before sending; a wrong SMS code comes back as ErrorEnums' message; a
     * number already registered gets no SMS code, is told why, and may ask again at once.
     */
    @Test
    public void registerRejections() {
        RegisterActivity reg = setup(RegisterActivity.class, null);
        ActivityRegisterBinding b = binding(reg);
        b.textPhone.setText("13600000009");
        b.textVerify.setText("123456");
        // A five-character password is refused on the phone. The toast is there at once and the
        // progress dialog never shows, so nothing was sent.
        b.textPassword.setText("12345");
        tap(b.btnSubmit);
        assertEquals("密码长度6-16！", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.getDialog().isShowing());
        b.textPassword.setText("secret99");
        tap(b.btnSubmit);
        // The dialog shows while the request is in flight, and its closing marks the server's
        // answer.
        assertTrue(reg.getDialog().isShowing());
        waitFor(() -> !reg.getDialog().isShowing());
        assertEquals("手机验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        // No token was stored, so the failed sign-up left no session behind.
        assertNull(App.getHelper().get("access_token"));

        // An already registered number gets no SMS code. The code button keeps its initial label
        // and stays clickable, so the user can ask again at once.
        b.textPhone.setText(BUYER);
        tap(b.btnVerifyCode);
        waitFor(() -> "该手机号码已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", b.btnVerifyCode.getText().toString());
        assertTrue(b.btnVerifyCode.isClickable());
    }

    /** Job 3: Login > forgot password: phone + picture code, SMS code, new password twice; the server takes it. */
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = setup(LoginActivity.class, null);
        tap(login.findViewById(R.id.forget_password));
        ForgetPasswordActivity reset = start(login, ForgetPasswordActivity.class);
        type(reset, R.id.text_phone, BUYER);
        // The picture code is read from the VerifyCode singleton that drew it. The lowercased code
        // still passes here, and resetPasswordRejections passes it unchanged, so the phone's
        // comparison ignores case.
        type(reset, R.id.text_verify, VerifyCode.getInstance().getCode().toLowerCase());
        tap(reset.findViewById(R.id.btn_sure));
        // Each step is a fragment in fl_container, and each answer swaps in the next, which
        // shown() reads.
        waitFor(() -> shown(reset) instanceof ForgetPasswordTwoFragment);
        tap(reset.findViewById(R.id.btn_get_verify));
        waitFor(() -> "验证码已发送至手机，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.text_verify, "123456");
        tap(reset.findViewById(R.id.btn_sure));
        waitFor(() -> shown(reset) instanceof ForgetPasswordThreeFragment);
        type(reset, R.id.text_password, "fresh123");
        type(reset, R.id.text_password_confirmation, "fresh123");
        tap(reset.findViewById(R.id.btn_sure));
        waitFor(reset::isFinishing);
        assertEquals("您的密码已重置!", ShadowToast.getTextOfLatestToast());
        assertEquals(BUYER, login(BUYER, "fresh123").getCellphone());
    }

    /** Job 4: Login > WeChat: the user backs out in WeChat, so WXEntryActivity closes and the login screen stays. */
    @Test
    public void weChatLoginBackedOut() {
        LoginActivity login = setup(LoginActivity.class, null);
        ActivityLoginBinding b = binding(login);
        // A tap does nothing without a listener, so the listener's presence is asserted before the
        // tap.
        assertTrue(b.weixinLogin.hasOnClickListeners());
        tap(b.weixinLogin);
        // startedByWeChat waits for the answer intent WeChat sends back and builds the entry
        // screen from it; here that answer is the user backing out.
        WXEntryActivity entry = startedByWeChat(WXEntryActivity.class);
        idle();
        assertTrue(entry.isFinishing());
        // Nothing is started from the login screen, it stays open, and no token is stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(App.getHelper().get("access_token"));
    }

    /** Job 5: Main[Mine] header synced from GET /users/profile; ll_regist_layout > MyCountActivity shows the stored user. */
    @Test
    public void viewMyProfile() {
        User me = login(BUYER, BUYER_PASSWORD);
        // Overwriting the stored name on the phone means the wait below succeeds only once the
        // profile request has refreshed the record.
        me.setName("stale");
        me.save();
        MainActivity main = setup(MainActivity.class, null);
        tap(main.findViewById(R.id.mineBtn));
        // Waits on the User row found by token rather than on the screen, since the header sync
        // writes that record.
        waitFor(() -> "李小买".equals(User.findByToken(me.getAccessToken()).getName()));
        assertTrue(shows(main, "账号：" + BUYER));
        tap(main.findViewById(R.id.ll_regist_layout));
        MyCountActivity count = start(main, MyCountActivity.class);
        // The account screen shows the name now stored, which came from the server.
        assertTrue(shows(count, "李小买"));
    }

    /** Job 6: MyCount.layout_user_info > SelectPicDialog > gallery > crop: the cropped picture is uploaded as the avatar. */
    @Test
    public void changeAvatar() throws Exception {
        User me = login(BUYER, BUYER_PASSWORD);
        MyCountActivity count = setup(MyCountActivity.class, null);
        tap(count.findViewById(R.id.layout_user_info));
        // idle lets the picture dialog show, and its button accept clicks, before the gallery
        // button is tapped.
        idle();
        tap(count.findViewById(R.id.btn_pic));
        ShadowActivity.IntentForResult pick = shadowOf(count).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery answer is fed back by hand with a content URI, which should make the screen
        // start a crop for a result.
        shadowOf(count).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(count).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop writes to the EXTRA_OUTPUT file the screen chose, so the test writes a 300 by
        // 300 PNG there itself before reporting RESULT_OK.
        try (FileOutputStream png = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        shadowOf(count).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The upload is done once the stored avatar path contains the prefix the server gives
        // uploaded avatars.
        waitFor(() -> User.findByToken(me.getAccessToken()).getAvatar().contains("/uploads/avatar-1-"));
        // The picture dialog is gone once the upload has finished.
        assertFalse(count.getDialog().isShowing());
    }

    /** Job 7: MyCount.layout_nickName > ModifyNickNameActivity: the new name is stored and shown on return. */
    @Test
    public void changeNickname() {
        login(BUYER, BUYER_PASSWORD);
        // Kept as a controller rather than built through setup, so the screen can be paused and
        // resumed after the edit.
        ActivityController<MyCountActivity> count = Robolectric.buildActivity(MyCountActivity.class).setup();
        tap(count.get().findViewById(R.id.layout_nickName));
        ModifyNickNameActivity edit = start(count.get(), ModifyNickNameActivity.class);
        ActivityModifyNicknameBinding b = binding(edit);
        assertEquals("李小买", b.textNickName.getText().toString());
        // The name is padded with spaces; both the screen and the server are expected to hold it
        // trimmed.
        b.textNickName.setText("  小买家 ");
        tap(b.btnSure);
        waitFor(edit::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        // Pause then resume plays the return to the account screen; the new name must show without
        // reopening it.
        count.pause().resume();
        idle();
        assertTrue(shows(count.get(), "小买家"));
        // Logging in again reads the name back from the server.
        assertEquals("小买家", login(BUYER, BUYER_PASSWORD).getName());
    }

    /** Job 8: MyCount.layout_password > ModifyPasswordActivity: a mismatch and a wrong old password are told; then it changes. */
    @Test
    public void changePassword() {
        login(BUYER, BUYER_PASSWORD);
        MyCountActivity count = setup(MyCountActivity.class, null);
        tap(count.findViewById(R.id.layout_password));
        ModifyPasswordActivity edit = start(count, ModifyPasswordActivity.class);
        ActivityModifyPasswordBinding b = binding(edit);
        b.currentPassword.setText("wrong11");
        b.password.setText("newpass1");
        b.passwordConfirmation.setText("newpass2");
        // The mismatched confirmation is caught on the phone, so the toast is checked right after
        // the tap without waiting.
        tap(b.btnSubmit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Lets the submit button take clicks again before the next tap.
        idle();
        b.passwordConfirmation.setText("newpass1");
        tap(b.btnSubmit);
        // With matching fields the request goes out, and the server refuses the wrong old
        // password.
        waitFor(() -> "原始密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        b.currentPassword.setText(BUYER_PASSWORD);
        tap(b.btnSubmit);
        waitFor(edit::isFinishing);
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        // The new password now logs in, so the server took the change.
        assertEquals(BUYER, login(BUYER, "newpass1").getCellphone());
    }

    /** Job 9: MyCount.layout_cellphone > verify the old number by SMS, then bind a new one by SMS. */
    @Test
    public void changeBoundCellphone() {
        User me = login(BUYER, BUYER_PASSWORD);
        MyCountActivity count = setup(MyCountActivity.class, null);
        tap(count.findViewById(R.id.layout_cellphone));
        ModifyCellphoneActivity change = start(count, ModifyCellphoneActivity.class);
        // The current number is shown masked, keeping its first three and last four digits.
        assertEquals("138****0001", ((TextView) change.findViewById(R.id.text_current_cellphone)).getText().toString());
        tap(change.findViewById(R.id.btn_get_verify));
        waitFor(() -> "验证码已发送至手机，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.text_verify, "123456");
        tap(change.findViewById(R.id.btn_sure));
        waitFor(() -> shown(change) instanceof ModifyCellphoneStepTwoFragment);
        // Step two reuses the text_current_cellphone id for the new number's field.
        type(change, R.id.text_current_cellphone, OWNER);
        tap(change.findViewById(R.id.btn_get_verify));
        // A number already bound to another account is refused by the server.
        waitFor(() -> "该手机号码已经被绑定".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the code button take clicks again before it is tapped with the next number.
        idle();
        type(change, R.id.text_current_cellphone, "13500000008");
        tap(change.findViewById(R.id.btn_get_verify));
        waitFor(() -> "验证码已发送至手机，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.text_verify, "123456");
        tap(change.findViewById(R.id.btn_sure));
        waitFor(change::isFinishing);
        assertEquals("更换绑定手机成功!", ShadowToast.getTextOfLatestToast());
        // The stored User under the same token now has the new number, and the old password logs
        // in with it.
        assertEquals("13500000008", User.findByToken(me.getAccessToken()).getCellphone());
        assertEquals("李小买", login("13500000008", BUYER_PASSWORD).getName());
    }

    /** Job 10: MyCount.btn_quit: the token is dropped, EXIT_APP closes the open screens, and login is shown. */
    @Test
    public void logOut() {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = setup(MainActivity.class, null);
        // Both screens are open at once, so the exit broadcast can be seen closing a screen other
        // than the one that logged out.
        MyCountActivity count = setup(MyCountActivity.class, null);
        tap(count.findViewById(R.id.btn_quit));
        idle();
        // start() asserts that the login screen was started next; the screen it builds is not used
        // further.
        start(count, LoginActivity.class);
        assertTrue(count.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(App.getHelper().get("access_token"));
        assertFalse(((App) count.getApplication()).isLogin());
    }

    /** Job 11: Main[Mine].receiver_address > add an address, its region picked province > city > area. */
    @Test
    public void addDeliveryAddress() {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = setup(MainActivity.class, null);
        tap(main.findViewById(R.id.mineBtn));
        idle();
        tap(main.findViewById(R.id.receiver_address));
        AddressManageActivity manage = start(main, AddressManageActivity.class);
        ActivityAddressManageBinding list = binding(manage);
        // The seed data gives the buyer two addresses, so a count of two marks the list as loaded.
        waitFor(() -> list.list.getCount() == 2);
        tap(list.bottomLayout);
        // The add, pick and edit screens are each started for a result. The test builds each from
        // the recorded intent and later returns its result code and intent through receiveResult.
        ShadowActivity.IntentForResult toAdd = shadowOf(manage).getNextStartedActivityForResult();
        AddressAddActivity add = setup(AddressAddActivity.class, toAdd.intent);
        ActivityAddressAddBinding form = binding(add);
        tap(form.llSelectAddress);
        ShadowActivity.IntentForResult toPick = shadowOf(add).getNextStartedActivityForResult();
        SelectProvinceCityAreaAcitivity pick = setup(SelectProvinceCityAreaAcitivity.class, toPick.intent);
        // Each level loads from the server after the previous pick, and pickRow waits for the
        // named row before tapping it.
        pickRow(pick, "浙江省");
        pickRow(pick, "杭州市");
        pickRow(pick, "西湖区");
        // Picking the area ends the picker, which now holds its result.
        assertTrue(pick.isFinishing());
        shadowOf(add).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Spaces are removed, so only the three names and their order are checked.
        assertEquals("浙江省杭州市西湖区", form.etCity.getText().toString().replace(" ", ""));
        form.etName.setText("李小买");
        form.etPhone.setText(BUYER);
        form.etDetailAddress.setText("文三路9号");
        // Save is an options-menu item, clicked through the activity's shadow.
        shadowOf(add).clickMenuItem(R.id.action_save);
        waitFor(add::isFinishing);
        shadowOf(manage).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The new address is added as the third row, with the area code the server gives the
        // picked district.
        assertEquals(3, list.list.getCount());
        Address added = (Address) list.list.getItemAtPosition(2);
        assertEquals("330106", added.getArea().getCode());
        assertEquals("文三路9号", added.getDetail());
    }

    /**
     * Job 11: a row opens the editor; the saved change shows in the list and reaches an open
     * checkout (ADDRESS_CHANGED); in edit mode a checked row is deleted, and the checkout drops it
     * (ADDRESS_DELETE).
     */
    @Test
    public void editAndDeleteDeliveryAddress() {
        login(BUYER, BUYER_PASSWORD);
        // A checkout is opened first, so the broadcasts sent on edit and delete have a screen to
        // reach.
        OrderCommitActivity checkout = checkout();
        AddressManageActivity manage = setup(AddressManageActivity.class, null);
        ActivityAddressManageBinding list = binding(manage);
        waitFor(() -> list.list.getCount() == 2);
        // populateItems creates the rows as children of the list, so getChildAt(0) is the first
        // address.
        shadowOf(list.list).populateItems();
        tap(list.list.getChildAt(0));
        ShadowActivity.IntentForResult toEdit = shadowOf(manage).getNextStartedActivityForResult();
        AddressAddActivity edit = setup(AddressAddActivity.class, toEdit.intent);
        ActivityAddressAddBinding form = binding(edit);
        assertEquals("建国路88号1单元101", form.etDetailAddress.getText().toString());
        form.etDetailAddress.setText("建国路99号");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor(edit::isFinishing);
        shadowOf(manage).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("建国路99号", ((Address) list.list.getItemAtPosition(0)).getDetail());
        ActivityOrderCommitBinding order = binding(checkout);
        // The open checkout shows the edited detail without being touched, through the change
        // broadcast.
        assertEquals("收货地址：北京市 北京市 朝阳区 建国路99号", order.address.getText().toString());

        // In edit mode, a row tap checks the row and the bottom bar deletes the checked rows.
        shadowOf(manage).clickMenuItem(R.id.action_edit);
        shadowOf(list.list).populateItems();
        tap(list.list.getChildAt(0));
        tap(list.bottomLayout);
        waitFor(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.list.getCount());
        // Only the address with id 2 remains, so the deleted one was the first.
        assertEquals(2, ((Address) list.list.getItemAtPosition(0)).getId());
        // The checkout's switcher is back on its first child, and committing now only gives a
        // toast.
        assertEquals(0, order.viewswitcher.getDisplayedChild());
        idle();
        tap(order.commitOrder);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    /** Job 12: checkout's viewswitcher > AddressSelectActivity: the tapped address comes back and its freight is asked. */
    @Test
    public void pickDeliveryAddressAtCheckout() {
        login(BUYER, BUYER_PASSWORD);
        OrderCommitActivity checkout = checkout();
        ActivityOrderCommitBinding order = binding(checkout);
        assertEquals("收货地址：北京市 北京市 朝阳区 建国路88号1单元101", order.address.getText().toString());
        tap(order.viewswitcher);
        ShadowActivity.IntentForResult toSelect = shadowOf(checkout).getNextStartedActivityForResult();
        // The checkout asks for the address with request code 1.
        assertEquals(1, toSelect.requestCode);
        AddressSelectActivity select = setup(AddressSelectActivity.class, toSelect.intent);
        ActivityAddressManageBinding list = binding(select);
        waitFor(() -> list.list.getCount() == 2);
        shadowOf(list.list).populateItems();
        // Tapping the second row finishes the selection screen at once, with that address as its
        // result.
        tap(list.list.getChildAt(1));
        assertTrue(select.isFinishing());
        shadowOf(checkout).receiveResult(toSelect.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The returned address makes the checkout ask for freight, and the dialog closing marks
        // the answer.
        waitFor(() -> !checkout.getDialog().isShowing());
        assertEquals("收货地址：上海市 上海市 浦东新区 世纪大道100号", order.address.getText().toString());
        assertEquals(0, order.freightSwitcher.getDisplayedChild());
    }

    /** The checkout of one product as ProductDetailActivity opens it, with the order the server previews. */
    private static OrderCommitActivity checkout() {
        // Previews the order on the server with the buyer's token, then opens the checkout with
        // the extras ProductDetailActivity passes it. await() blocks until the preview comes back.
        Result<Order> preview = new Result<>();
        new ApiClient(App.getUser_2().getAccessToken()).orderApi().checkoutSingle(20, 2, 0, 1, 0, preview);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommitActivity.class)
                .putExtra("inventory", new int[]{1, 200}).putExtra("isFlashSale", false).putExtra("order", preview.await().value);
        return setup(OrderCommitActivity.class, intent);
    }

    /** The address editor refuses an address without its region, and sends nothing. */
    @Test
    public void addressEditorRejections() {
        login(BUYER, BUYER_PASSWORD);
        AddressAddActivity add = setup(AddressAddActivity.class, null);
        ActivityAddressAddBinding form = binding(add);
        form.etName.setText("李小买");
        form.etPhone.setText(BUYER);
        form.etDetailAddress.setText("文三路9号");
        // Name, phone and detail are filled but no region is picked, so the save is refused on the
        // phone: a toast, no dialog, and the screen stays open.
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertEquals("请选择省/市地址", ShadowToast.getTextOfLatestToast());
        assertFalse(add.getDialog().isShowing());
        assertFalse(add.isFinishing());
    }

    /** Picks the row showing this name in the region picker's current step, once the server has listed it. */
    private static void pickRow(SelectProvinceCityAreaAcitivity pick, String name) {
        // Each level's rows arrive from the server after the previous pick, hence the wait before
        // the tap.
        waitFor(() -> row(pick, name) >= 0);
        ListView rows = (ListView) shown(pick).getView().findViewById(R.id.listView);
        tapItem(rows, row(pick, name));
        // Lets the picker move on to the next level before the next name is looked for.
        idle();
    }

    /**
     * Index of the row whose Province or City has this name. Returns -1 while the step's fragment
     * or its view is not there yet, or when no row matches. Any row that is not a Province is read
     * as a City.
     */
    private static int row(SelectProvinceCityAreaAcitivity pick, String name) {
        Fragment f = shown(pick);
        if (f == null || f.getView() == null) return -1;
        ListView rows = (ListView) f.getView().findViewById(R.id.listView);
        for (int i = 0; i < rows.getCount(); i++) {
            Object item = rows.getItemAtPosition(i);
            String n = item instanceof Province ? ((Province) item).getName() : ((City) item).getName();
            if (name.equals(n)) return i;
        }
        return -1;
    }

    /** Runs what is queued on the main looper (ButterKnife's clicks are re-enabled there). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * True when any TextView in the window shows exactly this text; visibility is not checked, so
     * hidden views count too.
     */
    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Forgotten password: a wrong picture code is refused on the phone; an unknown number is told. */
    @Test
    public void resetPasswordRejections() {
        ForgetPasswordActivity reset = setup(ForgetPasswordActivity.class, null);
        type(reset, R.id.text_phone, "13600000009");
        // Appending a character makes the picture code wrong whatever it is, and the refusal toast
        // is there at once, before any request.
        type(reset, R.id.text_verify, VerifyCode.getInstance().getCode() + "X");
        tap(reset.findViewById(R.id.btn_sure));
        assertEquals("验证码输入错误，请重试！", ShadowToast.getTextOfLatestToast());
        idle();
        // The unchanged code passes the phone's check, so the unregistered number reaches the
        // server, and after the refusal the first step stays shown.
        type(reset, R.id.text_verify, VerifyCode.getInstance().getCode());
        tap(reset.findViewById(R.id.btn_sure));
        waitFor(() -> "手机号码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(reset) instanceof ForgetPasswordOneFragment);
    }

    /**
     * The fragment now in fl_container, or null before one has been added.
     */
    private static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Takes the next activity started from the given screen and fails unless it targets this
     * class. Each started intent is consumed once, so a second call looks at the following start.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return setup(type, next);
    }

    /**
     * Runs the full create-to-resume lifecycle; intent may be null for screens that need no
     * extras.
     */
    private static <T extends Activity> T setup(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

}
