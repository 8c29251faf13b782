/*
 * Drives the phone verification step of password recovery. It shows the phone number, requests an
 * SMS code, runs a 60-second countdown on the fetch button, and checks the code the user enters.
 * The text shown on the page lives in two bindable strings, and each setter publishes its change
 * with notifyChange(). Call init first so the button label and phone number are set. The listener
 * receives the toasts and the verified code.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;
import android.os.CountDownTimer;

import cn.jalmetia.wfenxiao.models.CommonResponse;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;

import retrofit.client.Response;

/**
 * 忘记密码--验证手机
 */
public class FragmentForgetPasswordTwoVM extends BaseViewModel {
	private VerifyCellphoneListener listener;
	private ApiClient client;

	public FragmentForgetPasswordTwoVM(VerifyCellphoneListener listener) {
		this.listener = listener;
	}

	private String currentCellphoneTxt;
	private String btnVerifyCodeTxt;

	@Bindable
	public String getCurrentCellphoneTxt() {
		return currentCellphoneTxt;
	}

	public void setCurrentCellphoneTxt(String currentCellphoneTxt) {
		this.currentCellphoneTxt = currentCellphoneTxt;
		notifyChange();
	}

	@Bindable
	public String getBtnVerifyCodeTxt() {
		return btnVerifyCodeTxt;
	}

	public void setBtnVerifyCodeTxt(String btnVerifyCodeTxt) {
		this.btnVerifyCodeTxt = btnVerifyCodeTxt;
		notifyChange();
	}

	public void init(String cellphone) {
		setBtnVerifyCodeTxt("获取验证码");
		setCurrentCellphoneTxt(cellphone);
	}

	/**
	 * The countdown starts before the request goes out, so the button switches to its counting
	 * state at once.
	 */
	public void fetchVerifyCode(final String cellphone) {
		//获取验证码
		final MyCount mc = new MyCount(60*1000, 1000);
		mc.start();
		client = new ApiClient();
		client.systemApi().getVerifyCode(2, cellphone, new ApiCallback<CommonResponse>() {
			@Override
			public void failure(ApiError apiError) {
				// 错误处理
				mc.cancel();
				// cancel() stops the ticks without calling onFinish, so onFinish is called by hand
				// to restore the label and the FETCH_CODE state before the error toast.
				mc.onFinish();
				ErrorEnums e = ErrorEnums.getError(apiError.getError());
				listener.showToast(e.getErrorMessage());

			}

			@Override
			public void success(CommonResponse commonResponse, Response response) {
				// A response that is not successful shows nothing here.
				if(commonResponse.isSuccess()) {
					listener.showToast("验证码已发送至手机，请注意查收!");
				}
			}
		});
	}

	public void verifyCurrentCellphone(final String cellphone, final String verifyCode) {
		// 校验验证码
		client = new ApiClient();
		client.systemApi().checkVerifyCode(1, cellphone, verifyCode, new ApiCallback<CommonResponse>() {
			@Override
			public void failure(ApiError apiError) {
				// 错误处理
				listener.onVerifyCellphoneFailed(apiError);
			}

			@Override
			public void success(CommonResponse commonResponse, Response response) {
				// On a rejected code this method dismisses the loading dialog itself and asks the
				// user to retry. Errors from the call itself go to onVerifyCellphoneFailed
				// instead.
				if(commonResponse.isSuccess()) {
					listener.onVerifyCellphoneSuccess(verifyCode);
				} else {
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
			setBtnVerifyCodeTxt("获取验证码");
			setShowState(FETCH_CODE);
		}

		/**
		 * Each tick writes the remaining whole seconds, truncated, so 42,700 ms left becomes "42
		 * 秒", and keeps the FETCHING_CODE state.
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

	public interface VerifyCellphoneListener extends BaseView {
		void onVerifyCellphoneSuccess(String code);
		void onVerifyCellphoneFailed(ApiError apiError);
	}
}
