/*
 * Sends the held user's current name to the server as the new nickname and reports the outcome
 * through mState: SUCCESS_MODIFY (1) or FILED_MODIFY (2). On failure, the error is kept in
 * apiError for the screen to read.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;

import retrofit.client.Response;

public class ActivityModifyNickNameVM extends BaseViewModel {
    private User user;
    private ApiError apiError;
    public static final int SUCCESS_MODIFY = 1;
    public static final int FILED_MODIFY = 2;
    private ApiClient client;
    public int mState;
    /**
     * The user whose name is sent; its name must already hold the new nickname when modifyNickname
     * runs.
     */
    public ActivityModifyNickNameVM(User userModify) {
        this.user = userModify;
    }

    @Bindable
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        notifyChange();
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    @Bindable
    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
        notifyPropertyChanged(mState);
    }

    public void modifyNickname(final String token) {
        // A fresh client is built from the given token on each call.
        client = new ApiClient(token);
        client.userService().updateUserInfo(user.getName(),
                new ApiCallback<User>() {
                    @Override
                    public void failure(ApiError apiError) {
                        setApiError(apiError);
                        setmState(ActivityModifyNickNameVM.FILED_MODIFY);
                    }

                    @Override
                    public void success(User user1, Response response) {
                        // The held user is replaced by the record found for the token; that record
                        // takes the name the server returned and is saved before success is
                        // signalled.
                        user = User.findByToken(token);
                        user.setName(user1.getName());
                        user.save();
                        setmState(ActivityModifyNickNameVM.SUCCESS_MODIFY);
                    }
                });

    }
}
