/*
 * Verifies the current phone number as the first step of changing it. fetchUser loads the local
 * user for the token and must succeed before the other calls, since both read the cellphone from
 * that user. fetchVerifyCode asks the server to send a code, and only once that request succeeds
 * does it start a 60-second countdown that relabels the button. verifyCurrentCellphone submits the
 * entered code and reports the result to the listener.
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
 * 需改手机号--验证原手机号
 */
public class FragmentModifyCellphoneStepOneVM extends BaseViewModel {
	private VerifyCellphoneListener listener;
	private ApiClient client;

	public FragmentModifyCellphoneStepOneVM(VerifyCellphoneListener listener) {
		this.listener = listener;
	}

	private User user;

	@Bindable
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
		notifyChange();
	}

	private String btnVerifyCodeTxt;

	@Bindable
	public String getBtnVerifyCodeTxt() {
		return btnVerifyCodeTxt;
	}

	public void setBtnVerifyCodeTxt(String btnVerifyCodeTxt) {
		this.btnVerifyCodeTxt = btnVerifyCodeTxt;
		notifyChange();
	}

	/**
	 * Also resets the button label. When no user matches the token, user stays as it was.
	 */
	public void fetchUser(String token) {
		setBtnVerifyCodeTxt("获取验证码");
		User u = User.findByToken(token);
		if (u != null) {
			setUser(u);
		}
	}

	public void fetchVerifyCode(final String token) {
		// 获取验证码
		client = new ApiClient(token);
		client.systemApi().getVerifyCode(3, user.getCellphone(), new ApiCallback<CommonResponse>() {
			@Override
			public void failure(ApiError apiError) {
				// 错误处理
				ErrorEnums e = ErrorEnums.getError(apiError.getError());
				listener.showToast(e.getErrorMessage());
			}

			@Override
			public void success(CommonResponse commonResponse, Response response) {
				// Unlike the other verification view models, the countdown starts only after a
				// successful send. A failed send therefore leaves the button usable with nothing
				// to cancel.
				if(commonResponse!=null && commonResponse.isSuccess()) {
					listener.showToast("验证码已发送至手机，请注意查收!");
					MyCount mc = new MyCount(60*1000, 1000);
					mc.start();
				}
			}
		});
	}

	public void verifyCurrentCellphone(final String token, final String verifyCode) {
		// 校验验证码
		client = new ApiClient(token);
		client.systemApi().checkVerifyCode(2, user.getCellphone(), verifyCode, new ApiCallback<CommonResponse>() {
			@Override
			public void failure(ApiError apiError) {
				// 错误处理
				listener.onVerifyCellphoneFailed(apiError);
			}

			@Override
			public void success(CommonResponse commonResponse, Response response) {
				if(commonResponse.isSuccess()) {
					listener.onVerifyCellphoneSuccess();
				} else {
					// A rejected code dismisses the loading dialog here and shows a retry toast.
					// Errors from the call itself go to onVerifyCellphoneFailed.
					listener.dismissLoadingDialog();
					listener.showToast("验证码校验失败，请重试!");
				}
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
			setBtnVerifyCodeTxt("重新获取");
			setShowState(FETCH_CODE);
		}

		/**
		 * Shows the truncated seconds left inside the sent label, so 9,400 ms gives "已发送(9 秒)".
		 * After the last tick, onFinish switches the label to the re-fetch text.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// 计数，在此处设置为不可点击，之类的...
			setBtnVerifyCodeTxt("已发送(" + (millisUntilFinished / 1000) + " 秒)");
			setShowState(FETCHING_CODE);
		}

	}

	public static final int FETCH_CODE = 0;
	public static final int FETCHING_CODE = 1;

	public interface VerifyCellphoneListener extends BaseView {
		void onVerifyCellphoneSuccess();

		void onVerifyCellphoneFailed(ApiError apiError);
	}
}
