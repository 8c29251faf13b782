/*
 * Shows a placeholder image and message for a page, inflated from its own layout into this
 * RelativeLayout. Both can come from XML attributes at construction, and the setters can replace
 * them later.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;

/**
 * 页面缺省图
 */
public class EmptyDatePage extends RelativeLayout {

    @InjectView(R.id.emptyImage)
    ImageView emptyImg;
    @InjectView(R.id.emptyText)
    TextView emptyText;
    private LayoutInflater inflater;
    Context context;

    public EmptyDatePage(Context context) {
        // With null attributes, obtainStyledAttributes returns defaults, so both ids read as 0 and
        // the layout's own image and text stay.
        this(context, null);
    }

    public EmptyDatePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyDatePage);
        // Index 0 of the EmptyDatePage styleable holds the text resource and index 1 the image; 0
        // means the attribute was not given.
        int emptyTextRsId = a.getResourceId(0, 0);
        int emptyImgId = a.getResourceId(1, 0);
        a.recycle();
        inflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout's views as children of this view, so injection
        // finds them under localView.
        View localView = inflater.inflate(R.layout.empty_data_page, this);
        ButterKnife.inject(this, localView);
        if (emptyImgId != 0) {
            emptyImg.setImageResource(emptyImgId);//当传入的图片不为0时，设置图片
        }
        if (emptyTextRsId != 0) {
            emptyText.setText(this.context.getString(emptyTextRsId));//当传入的文字不为0时，设置文字
        }
    }

    public void setEmptyText(String msg) {
        emptyText.setText(msg);
    }

    public void setEmptyText(int res) {
        emptyText.setText(this.context.getString(res));
    }

    public void setEmptyImg(int res) {
        emptyImg.setImageResource(res);
    }
}
