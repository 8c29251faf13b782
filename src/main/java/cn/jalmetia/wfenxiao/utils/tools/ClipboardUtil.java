/*
 * Reads and writes plain text on the system clipboard through the text-only clipboard manager from
 * the platform's android.text package.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipboardUtil {
    public static final String TAG = "ClipboardHelper";

    /**
     * Replaces the clipboard text with the given content; it always returns true, so the result
     * carries no success signal.
     */
    public static boolean setClipboard(Context context, String content) {
        android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(content);
        return true;
    }

    /**
     * Returns the current clipboard text as a String.
     */
    public static String getClipboard(Context context) {
        android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // an empty clipboard yields no text
        CharSequence text = clipboardManager.getText();
        return text == null ? null : text.toString();
    }
}
