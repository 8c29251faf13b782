package cn.jalmetia.wfenxiao.network.exception;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed request. The shop server sends a code (see ErrorEnums) and a message;
 * WeChat sends its own errmsg.
 */
public class ApiError {
    @SerializedName("error")
    private int error;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("errmsg")
    private String wxErrmsg;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getWxErrmsg() {
        return wxErrmsg;
    }
}
