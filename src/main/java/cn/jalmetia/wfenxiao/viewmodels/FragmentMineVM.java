/*
 * Holds the signed-in user for the profile page and refreshes it from the server. syncUser fetches
 * the profile with the given token and stores it locally, keyed by that token. It publishes the
 * user through setUser only when that store returns a record. Failures are only logged.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;

import retrofit.client.Response;

public class FragmentMineVM extends BaseViewModel {

	private ApiClient apiClient;
	private BaseView listenner;

	public FragmentMineVM(BaseView listenner) {
		this.listenner = listenner;
	}

	public User user;

	@Bindable
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;

		notifyChange();
	}

	private final static String TAG = "FRagmentMineVM";
	
	public void syncUser(final String token) {
		apiClient = new ApiClient(token);

		apiClient.userService().profile(new ApiCallback<User>() {
			@Override
			public void failure(ApiError apiError) {
				ErrorEnums e = ErrorEnums.getError(apiError.getError());
				LogUtil.d(TAG, e.getErrorMessage());
			}

			@Override
			public void success(User user, Response response) {
				User dbUser = User.saveOrUpdateByToken(token, user);
				// The object published is the server's user, not the local record dbUser.
				if(dbUser != null){
					setUser(user);
				}
			}
		});
	}
}
