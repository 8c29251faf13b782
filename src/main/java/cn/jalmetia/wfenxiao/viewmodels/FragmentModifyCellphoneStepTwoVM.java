/*
 * Binds a new phone number as the second step of changing it. fetchVerifyCode requests a code for
 * the entered number and runs a 60-second countdown on the button. bindCellphone submits the
 * number and code, and on success updates the locally stored user that matches the token before
 * telling the listener. init sets the initial button label and should run before the button is
 * shown.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;
import android.os.CountDownTimer;

import cn.jalmetia.wfenxiao.models.CommonResponse;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;

import retrofit.client.Response;

/**
 * 需改手机号--绑定新手机号
 */
public class FragmentModifyCellphoneStepTwoVM extends BaseViewModel {
	private BindCellphoneListener listener;
	private ApiClient client;

	public FragmentModifyCellphoneStepTwoVM(BindCellphoneListener listener) {
		this.listener = listener;
	}

	private User user;
	@Bindable
	private String btnVerifyCodeTxt;

	public String getBtnVerifyCodeTxt() {
		return btnVerifyCodeTxt;
	}

	public void setBtnVerifyCodeTxt(String btnVerifyCodeTxt) {
		this.btnVerifyCodeTxt = btnVerifyCodeTxt;
		notifyChange();
	}

	public void init() {
		setBtnVerifyCodeTxt("获取验证码");
	}

	public void fetchVerifyCode(final String token, String cellphone) {
		// The countdown starts before the request is sent; a failed send stops it.
		final MyCount mc = new MyCount(60*1000, 1000);
		mc.start();
		// 获取验证码
		client = new ApiClient(token);
		client.systemApi().getVerifyCode(4, cellphone, new ApiCallback<CommonResponse>() {
			@Override
			public void failure(ApiError apiError) {
				// 错误处理
				mc.cancel();
				// Cancelling does not trigger onFinish, so it is called directly to put the label
				// and FETCH_CODE state back before the error toast.
				mc.onFinish();
				ErrorEnums e = ErrorEnums.getError(apiError.getError());
				listener.showToast(e.getErrorMessage());
			}

			@Override
			public void success(CommonResponse commonResponse, Response response) {
				// A response that is not successful leaves the countdown running and shows
				// nothing.
				if(commonResponse.isSuccess()) {
					listener.showToast("验证码已发送至手机，请注意查收!");
				}
			}
		});
	}

	public void bindCellphone(final String token, String cellphone, String verifyCode) {
		client = new ApiClient(token);
		client.userService().updatePhone(cellphone, verifyCode, new ApiCallback<User>() {
			@Override
			public void failure(ApiError apiError) {
				// 错误处理
				listener.onCellphoneUpdatedFailed(apiError);
			}

			@Override
			public void success(User responseUser, Response response) {

				// The local record is looked up again by token. Only its cellphone and login are
				// copied from the response before saving, so its other stored fields stay as they
				// were.
				user = User.findByToken(token);
				user.setCellphone(responseUser.getCellphone());
				user.setLogin(responseUser.getLogin());
				user.save();

				listener.onCellphoneUpdated();
			}
		});
	}

	// //////////////////////////////////////
	// CountDownTimer
	// //////////////////////////////////////
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			setBtnVerifyCodeTxt("获取验证码");
			setShowState(FETCH_CODE);
		}

		/**
		 * The label shows the whole seconds left, truncated, so 15,900 ms gives "15 秒".
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// 计数，在此处设置为不可点击，之类的...
			setBtnVerifyCodeTxt((millisUntilFinished / 1000) + " 秒");
			setShowState(FETCHING_CODE);
		}

	}

	public static final int FETCH_CODE = 0;
	public static final int FETCHING_CODE = 1;

	public interface BindCellphoneListener extends BaseView {
		void onCellphoneUpdated();
		void onCellphoneUpdatedFailed(ApiError apiError);
	}
}
