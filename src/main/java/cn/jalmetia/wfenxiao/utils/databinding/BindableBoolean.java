package cn.jalmetia.wfenxiao.utils.databinding;

import android.databinding.BaseObservable;

/**
 * Observable boolean holder, false until set. set() notifies the bindings only when the value
 * changes.
 */
public class BindableBoolean extends BaseObservable {
    private boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
