/*
 * Converts Retrofit's failure callback into one ApiError-based failure method that subclasses
 * implement, so every error reaches them as a numeric code with a message. The error body is
 * parsed as ApiError when possible; otherwise a code is filled in locally. The result is logged
 * after the subclass handler has run.
 */
package cn.jalmetia.wfenxiao.network;

import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;

public abstract class ApiCallback<T> implements Callback<T> {
    @Override
    public void failure(RetrofitError error) {
        ApiError apiError;
        try {
            apiError = (ApiError) error.getBodyAs(ApiError.class);

            if (apiError != null) {
                failure(apiError);
            } else {
                // The body could not be read as an ApiError, so the error gets code 10001 and
                // Retrofit's own message.
                apiError = new ApiError();
                apiError.setError(10001);
                apiError.setErrorMessage(error.getMessage());
                failure(apiError);
            }
        } catch (Exception e) {
            // Reached if body conversion throws. It is also reached if the subclass's
            // failure(ApiError) throws inside the try, in which case that handler is called a
            // second time with code 10007.
            apiError = new ApiError();
            apiError.setError(10007);
            apiError.setErrorMessage("不存在的错误码");
            failure(apiError);
        }
        LogUtil.e("ApiCallBack", apiError.getError() + " | " + apiError.getErrorMessage(), error);
    }

    public abstract void failure(ApiError error);
}
