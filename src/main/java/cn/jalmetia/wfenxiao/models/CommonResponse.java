package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the verify-code requests: only whether the server accepted it.
 */
public class CommonResponse implements Serializable {
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
