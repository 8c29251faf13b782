/*
 * Builds two stacked rows in code, each holding a radio button and a right-aligned account text.
 * The radio buttons are not in a RadioGroup, so the click handlers keep them exclusive by calling
 * setAlipayChecked or setBankCardChecked before notifying the listener. Callers fill the account
 * texts with setAlipayText and setBankCardText; while a text is empty it shows the hint 去绑定. Every
 * listener call is skipped while no listener is set.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Choice between refunding to Alipay and to a bank card: one row each, with a radio button and the
 * account text. Checking a row unchecks the other and reports checkAlipay / checkBankCard; tapping
 * a row's account text reports bindAlipay / bindBankCard.
 */
public class AliPayAndBankView extends LinearLayout {
    private RadioButton alipayRadio;
    private RadioButton bankCardRadio;
    private TextView alipayText;
    private TextView bankCardText;
    /**
     * Null until setListenner is called. Each handler reads it at click time, so it can be
     * replaced or cleared at any moment.
     */
    private ChangeListenner listenner;

    public AliPayAndBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        alipayRadio = new RadioButton(context);
        alipayText = new TextView(context);
        addRow(alipayRadio, "支付宝", alipayText);
        bankCardRadio = new RadioButton(context);
        bankCardText = new TextView(context);
        addRow(bankCardRadio, "银行卡", bankCardText);

        alipayRadio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is updated before the callback, so checkAlipay already sees
                // Alipay checked and the bank card unchecked.
                setAlipayChecked();
                if (listenner != null) {
                    listenner.checkAlipay();
                }
            }
        });
        bankCardRadio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setBankCardChecked();
                if (listenner != null) {
                    listenner.checkBankCard();
                }
            }
        });
        alipayText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    listenner.bindAlipay();
                }
            }
        });
        bankCardText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    listenner.bindBankCard();
                }
            }
        });
    }

    /**
     * The account text gets width 0 and weight 1, so it fills the space left after the radio
     * button, and its right gravity pushes the text to the row's far end.
     */
    private void addRow(RadioButton radio, String name, TextView accountText) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        radio.setText(name);
        row.addView(radio);
        accountText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        accountText.setHint("去绑定");
        row.addView(accountText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListenner(ChangeListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * Does not notify the listener, so setting the choice from code reports nothing; only a click
     * on the radio reports checkAlipay.
     */
    public void setAlipayChecked() {
        alipayRadio.setChecked(true);
        bankCardRadio.setChecked(false);
    }

    public void setBankCardChecked() {
        bankCardRadio.setChecked(true);
        alipayRadio.setChecked(false);
    }

    public void setAlipayText(String text) {
        alipayText.setText(text);
    }

    public void setBankCardText(String text) {
        bankCardText.setText(text);
    }

    public interface ChangeListenner {
        void bindAlipay();

        void bindBankCard();

        void checkAlipay();

        void checkBankCard();
    }
}
