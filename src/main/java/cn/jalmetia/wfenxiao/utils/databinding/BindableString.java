package cn.jalmetia.wfenxiao.utils.databinding;

import android.databinding.BaseObservable;

/**
 * Observable String holder for two-way binding. get() never returns null; set() notifies the
 * bindings only when the value changes.
 */
public class BindableString extends BaseObservable {
    private String value;

    public String get() {
        return value != null ? value : "";
    }

    public void set(String value) {
        if (value == null ? this.value != null : !value.equals(this.value)) {
            this.value = value;
            notifyChange();
        }
    }
}
