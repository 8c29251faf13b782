package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the batch requests (cart cleanup, batch listing): only whether they succeeded.
 */
public class SuccessResult implements Serializable {
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
