/*
 * Gson-mapped counts of unread messages and newly received coupons; the fields are public, so
 * callers can read them directly or through the matching getters and setters.
 */
package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("messages")
    public int messages;
    @SerializedName("new_coupons")
    public int newCouponsCount;

    public int getNewCouponsCount() {
        return newCouponsCount;
    }

    public void setNewCouponsCount(int newCouponsCount) {
        this.newCouponsCount = newCouponsCount;
    }

    public int getMessages() {
        return messages;
    }

    public void setMessages(int messages) {
        this.messages = messages;
    }
}
