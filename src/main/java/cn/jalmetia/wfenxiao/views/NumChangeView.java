/*
 * A quantity stepper that shows a number between minus and plus images, kept between a lower and
 * upper bound in inventory. clickAdd() and clickReduce() change num by one, update the text and
 * report the old and new values to numberChangeListener, while notifyView() sets the minus and
 * plus states from the bounds. Taps on the number go to numberEditListener, and a caller can write
 * a new value back with setNum(). The numChange attribute picks the style, and only the default
 * cart style wires plus and minus taps.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

public class NumChangeView extends LinearLayout {

    @InjectView(R.id.minus)
    ImageView minus;
    @InjectView(R.id.tv_num)
    TextView numText;
    @InjectView(R.id.plus)
    ImageView plus;
    @InjectView(R.id.space2)
    Space space2;
    @InjectView(R.id.space1)
    Space space1;

    private NumberEditListener numberEditListener;

    /**
     * Index 0 is the lower bound and index 1 the upper bound. Both start at 0, so until
     * setInventory is called, clickAdd refuses to go above 0. Any array passed in needs at least
     * two elements for notifyView to read.
     */
    private int[] inventory;
    private boolean isCartType;
    private int type;
    /**
     * When false, clickAdd and clickReduce do nothing, though taps on the number text are still
     * reported.
     */
    private boolean isCanNumberChang = true;

    public boolean isCanNumberChang() {
        return isCanNumberChang;
    }

    public void setIsCanNumberChang(boolean isCanNumberChang) {
        this.isCanNumberChang = isCanNumberChang;
    }

    private NumberChangeListener numberChangeListener;

    public NumberChangeListener getNumberChangeListener() {
        return numberChangeListener;
    }

    public void setNumberChangeListener(NumberChangeListener numberChangeListener) {
        this.numberChangeListener = numberChangeListener;
    }

    public NumberEditListener getNumberEditListener() {
        return numberEditListener;
    }

    public void setNumberEditListener(NumberEditListener numberEditListener) {
        this.numberEditListener = numberEditListener;
    }

    public NumChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.numChange);
        // Index 0 of the numChange styleable; the default 0 selects the cart style.
        type = ta.getInt(0, 0);
        ta.recycle();
        isCartType = type == 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_num_change, this);
        ButterKnife.inject(this, view);
        inventory = new int[2];
        if (isCartType) {
            minus.setBackgroundColor(getResources().getColor(R.color.line1));
            numText.setBackgroundResource(R.drawable.shape_num_change_bg);
            plus.setBackgroundColor(getResources().getColor(R.color.line1));
            space1.setVisibility(GONE);
            space2.setVisibility(GONE);
            // Only this branch attaches the plus and minus listeners; in the other style those
            // views stay inert unless setClickEvent() is called later.
            setClickEvent();
        } else {
            minus.setBackgroundColor(getResources().getColor(R.color.grey3));
            numText.setBackgroundColor(getResources().getColor(R.color.grey3));
            plus.setBackgroundColor(getResources().getColor(R.color.grey3));
            space1.setVisibility(VISIBLE);
            space2.setVisibility(VISIBLE);
        }
    }

    public void setClickEvent() {
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NumChangeView.this.clickAdd();
            }
        });
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NumChangeView.this.clickReduce();
            }
        });
    }

    public void setInventory(int[] inventory) {
        this.inventory = inventory;
        notifyView();
    }

    public void clickReduce() {
        if (isCanNumberChang) {
            // No check against inventory[0] is made here; the lower bound depends on notifyView
            // disabling minus once num <= inventory[0], since a disabled view delivers no clicks.
            int oldValue = num;
            num--;
            notifyView();
            numText.setText(String.valueOf(num));
            if (numberChangeListener != null) {
                numberChangeListener.onNumberChanged(NumChangeView.this, oldValue, num);
            }
        }
    }

    public void clickAdd() {
        if (isCanNumberChang) {
            // plus is only deactivated, not disabled, so its taps still arrive and this check
            // holds the upper bound. With inventory {1, 5} and num 5 a toast is shown and num
            // stays 5; with num 3 it becomes 4 and the listener gets (3, 4).
            if (num >= inventory[1]) {
                ToastUtil.showToast(getContext(), "超过购买上限");
            } else {
                int oldValue = num;
                num++;
                numText.setText(String.valueOf(num));
                if (numberChangeListener != null) {
                    numberChangeListener.onNumberChanged(NumChangeView.this, oldValue, num);
                }
            }
            notifyView();
        }
    }

    @OnClick(R.id.tv_num)
    public  void clickTvNum(){
        if (numberEditListener != null) {
            numberEditListener.onNumberEdit(NumChangeView.this);
        }
    }

    private void notifyView() {
        // plus uses the activated state and minus the enabled state: with inventory {1, 5}, num 1
        // disables minus and num 5 deactivates plus.
        if (num >= inventory[1]) {
            plus.setActivated(false);
        } else {
            plus.setActivated(true);
        }
        if (num <= inventory[0]) {
            minus.setEnabled(false);
        } else {
            minus.setEnabled(true);
        }
    }

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(final int num) {
        // Neither checks the bounds nor calls numberChangeListener, so a value written back after
        // an edit is shown exactly as given.
        this.num = num;
        notifyView();
        numText.setText(String.valueOf(num));
    }

    public interface NumberChangeListener {
        public void onNumberChanged(NumChangeView v, int oldValue, int newValue);
    }
    public interface NumberEditListener{
        public void onNumberEdit(NumChangeView v);
    }

}
