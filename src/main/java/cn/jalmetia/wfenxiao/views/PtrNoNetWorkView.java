/*
 * Inflates the no-network layout into this RelativeLayout and turns taps on its retry button into
 * a call on the registered RetryListenner. The listener is read at click time, so it can be set or
 * swapped after construction, and a tap with no listener does nothing.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class PtrNoNetWorkView extends RelativeLayout{

    private LayoutInflater inflater;
    private RetryListenner listenner;

    public void setListenner(RetryListenner listenner) {
        this.listenner = listenner;
    }

    public PtrNoNetWorkView(Context context) {
        this(context, null);
    }

    public PtrNoNetWorkView(Context context, AttributeSet attrs) {
        super(context,attrs);
        inflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout's views as children and returns this view, so
        // findViewById below searches them.
        View view = inflater.inflate(R.layout.layout_no_network, this);
        ButterKnife.inject(this, view);
        Button retry = (Button) view.findViewById(R.id.retry);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenner!=null){
                    listenner.retry();
                }
            }
        });
    }

    public interface RetryListenner{
        void retry();
    }
}
