/*
 * Compound LinearLayout that inflates view_singleselectlist into itself and binds its views.
 * Tapping the title toggles an inner layout between shown and hidden with a 300 ms vertical slide.
 * The show flag holds the requested state and is checked again when a collapse finishes.
 */
package cn.jalmetia.wfenxiao.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;

/**
 * 单选ListView
 */
public class SingleSelectListView extends LinearLayout {
    @InjectView(R.id.layout)
    LinearLayout layout;
    /**
     * False at start, so the first tap on the title expands the layout.
     */
    private boolean show;

    public SingleSelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_singleselectlist, this, true);
        ButterKnife.inject(this, view);
    }

    @OnClick(R.id.title)
    public void clickTitle() {
        show = !show;
        anim(show);
    }

    private void anim(boolean b) {
        if (b) {
            layout.setVisibility(VISIBLE);
            // Slides in from one full height above its resting place to 0.
            Animator anim = ObjectAnimator.ofFloat(layout, "translationY", -layout.getHeight(), 0);
            anim.setDuration(300);
            anim.start();
        } else {
            // The layout is shifted up by its own height, then removed from the layout.
            Animator anim = ObjectAnimator.ofFloat(layout, "translationY", 0, -layout.getHeight());
            anim.setDuration(300);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Re-checks the flag so that a tap that re-opened the layout while it was
                    // collapsing keeps it visible instead of hiding it.
                    if (!show) {
                        layout.setVisibility(GONE);
                    }
                }
            });
            anim.start();
        }
    }
}
