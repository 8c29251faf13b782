/*
 * Builds a progress dialog in code: a vertical layout holds a horizontal bar over a percentage
 * label, under a fixed title. setProgress updates both views together, so the bar and the label
 * always show the same number.
 */
package cn.jalmetia.wfenxiao.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;

import java.util.Locale;

/**
 * Non-cancelable dialog with the download's progress bar and percentage. It stays open until
 * dismiss().
 */
public class DownloadProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView percentText;

    public DownloadProgressDialog(Context context) {
        super(context, R.style.TitledDialog);
        setTitle("正在下载");
        setCancelable(false);
        // Turns 16 density-independent pixels into device pixels: at density 2.0 the padding is 32
        // px, and the cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        content.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        percentText = new TextView(context);
        content.addView(percentText);
        setContentView(content);
        // Starts the label at "0%" rather than leaving it empty.
        setProgress(0);
    }

    /**
     * progress is a percentage, 0 to 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Locale.US keeps plain ASCII digits, and "%%" prints a literal percent sign, so 42 shows
        // as "42%".
        percentText.setText(String.format(Locale.US, "%d%%", progress));
    }
}
