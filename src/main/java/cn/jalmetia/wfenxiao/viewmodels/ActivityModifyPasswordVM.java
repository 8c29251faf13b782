/*
 * Holds the user whose password is being changed, sends the change to the server and reports the
 * result only through the listener. The user comes from fetchUser (a local lookup by token) or
 * setUser. It must be set before updatePassword, which reads the old and new passwords from it and
 * builds a fresh ApiClient from the given token.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;

import retrofit.client.Response;

public class ActivityModifyPasswordVM extends BaseViewModel {

    private User user;

    private final ModifyPasswordListener listener;

    private ApiClient client;

    public interface ModifyPasswordListener {
        void onPasswordModified();

        void onPasswordModifyFailed(ApiError apiError);
    }

    public ActivityModifyPasswordVM(ModifyPasswordListener listener) {
        this.listener = listener;
    }

    @Bindable
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        notifyChange();
    }

    /**
     * Assigns the locally stored user without calling notifyChange, so bound views are not
     * refreshed by this call.
     */
    public void fetchUser(String accessToken) {
        this.user = User.findByToken(accessToken);
    }

    public void updatePassword(String token) {
        this.client = new ApiClient(token);
        this.client.userService().updatePassword(user.getOldPassword(), user.getPassword(), new ApiCallback<User>() {
            @Override
            public void failure(ApiError apiError) {
                listener.onPasswordModifyFailed(apiError);
            }

            @Override
            public void success(User user, Response response) {
                listener.onPasswordModified();
            }
        });
    }
}
