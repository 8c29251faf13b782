package cn.jalmetia.wfenxiao.views;

import android.content.Context;

/**
 * The app's loading dialog under the name LoginViewModel declares it by.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
