/*
 * One row in the spec picker: a label plus a FlowLayoutView holding one TextView per spec value,
 * where child position equals value index. Tapping a value clears selection on every child, marks
 * the tapped one and reports its index to the listener. The owning layout drives enablement and
 * selection by position.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Spec;
import cn.jalmetia.wfenxiao.models.SpecValue;

import java.util.List;

public class SpecSelectView extends LinearLayout {

    @InjectView(R.id.tv_spec_key)
    TextView name;
    @InjectView(R.id.spec_flow_layout)
    FlowLayoutView flowLayoutView;
    LayoutInflater inflater;
    private OnItemClickListenner listenner;

    public SpecSelectView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_spec, this);
        // Injects name and flowLayoutView; setValues needs them, so it must be called after
        // construction.
        ButterKnife.inject(this, view);
    }

    public void setValues(Spec spec) {
        this.name.setText(spec.getName());
        List<SpecValue> values = spec.getSpecValues();
        for (int i = 0; i < values.size(); i ++) {
            final int finalI = i;
            TextView tv = (TextView) inflater.inflate(R.layout.text_flowlayout, flowLayoutView, false);
            tv.setText(values.get(i).getName());
            // Android does not deliver clicks to a disabled view, so values turned off by
            // setUnable cannot reach this listener.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset();
                    v.setSelected(true);
                    if (listenner != null) {
                        // finalI is the index in spec.getSpecValues(), the same index SpecLayout
                        // uses for selectSpec.
                        listenner.onItemClick(finalI);
                    }
                }
            });
            flowLayoutView.addView(tv);
        }
    }

    private void reset() {
        int childCount = flowLayoutView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            flowLayoutView.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Takes an int, unlike View.setSelected(boolean); it marks one child without clearing the
     * others and ignores out-of-range positions.
     */
    public void setSelected(int position) {
        View v = flowLayoutView.getChildAt(position);
        if (v != null) {
            v.setSelected(true);
        }
    }

    public void setListenner(OnItemClickListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * These three assume position is within the child count; otherwise getChildAt returns null and
     * the call throws.
     */
    public void setUnable(int position) {
        flowLayoutView.getChildAt(position).setEnabled(false);
    }

    public void setEnable(int position) {
        flowLayoutView.getChildAt(position).setEnabled(true);
    }

    public boolean isEnable(int position) {
        return flowLayoutView.getChildAt(position).isEnabled();
    }

    public interface OnItemClickListenner {
        void onItemClick(int position);
    }
}
