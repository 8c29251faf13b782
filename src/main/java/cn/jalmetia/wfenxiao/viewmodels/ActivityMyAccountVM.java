/*
 * Backs the account screen: it loads the current user from local storage by token, exposes it to
 * data binding and uploads a new avatar. fetchUser must run before uploadAvatar, because a
 * successful upload copies the returned avatar into the held user, saves it and rebinds it. Both
 * outcomes close the listener's loading dialog, and failures show the message mapped from the
 * error code.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ActivityMyAccountVM extends BaseViewModel {

    private static final String TAG = "FRagmentMineVM";
    private User user;
    private VMListener listener;
    private ApiClient apiClient;

    public interface VMListener extends BaseView {
    }


    public ActivityMyAccountVM(VMListener listener) {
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
     * Goes through setUser so bindings are notified, unlike a plain field assignment.
     */
    public void fetchUser(String token) {
        this.user = User.findByToken(token);
        setUser(this.user);
    }

    public void uploadAvatar(String token, TypedFile typedFile) {
        apiClient = new ApiClient(token);
        apiClient.userService().uploadUserAvatar(typedFile, new ApiCallback<User>() {
            @Override
            public void failure(ApiError apiError) {
                listener.dismissLoadingDialog();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listener.showToast(e.getErrorMessage());
            }

            @Override
            public void success(User user, Response response) {
                // Only the avatar is taken from the server's user; the held user's other fields
                // are kept as they are before saving.
                ActivityMyAccountVM.this.user.setAvatar(user.getAvatar());
                ActivityMyAccountVM.this.user.save();
                setUser(ActivityMyAccountVM.this.user);
                listener.dismissLoadingDialog();
            }
        });

    }
}
