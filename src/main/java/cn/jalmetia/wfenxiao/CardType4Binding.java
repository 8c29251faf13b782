/*
 * Binds a TimeLine to the card_timeline_4 layout, whose only bound content is an included header
 * binding that receives the same TimeLine. setTimeLine or setVariable store the model, set dirty
 * bit 0x2 and request a rebind; executeBindings later snapshots the bits and passes the model on.
 * mDirtyFlags holds 0x1 for a header field change, 0x2 for a new TimeLine and 0x4 for a full
 * invalidation. A view must carry this layout's root tag to be bound.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.databinding.CardTimelineHeaderBinding;
import cn.jalmetia.wfenxiao.models.TimeLine;

public class CardType4Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CardTimelineHeaderBinding header;
    private final LinearLayout rootLayout;
    private TimeLine mTimeLine;
    
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CardType4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 the root layout, whose tag is cleared, and 1 the header binding created
        // from sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.header = (CardTimelineHeaderBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which passes the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header too makes the full refresh cover its views.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work makes this card report pending as well.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 61 is handled; any other id returns false.
            case 61 :
                setTimeLine((TimeLine) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTimeLine(TimeLine timeLine) {
        this.mTimeLine = timeLine;
        synchronized(this) {
            // Even a null or unchanged TimeLine sets bit 0x2 and triggers a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public TimeLine getTimeLine() {
        return mTimeLine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((CardTimelineHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(CardTimelineHeaderBinding header, int fieldId) {
        switch (fieldId) {
            // Only header field 0 sets bit 0x1, and that bit alone does not pass the 0x6 mask, so
            // the header is not handed the model again.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so concurrent setters mark the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TimeLine timeLine = mTimeLine;

        // Example: flags 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so the header receives the
        // current TimeLine, even if it is null.
        if ((dirtyFlags & 0x6L) != 0) {

                header.setTimeLine(timeLine);
        }
        // Always flushes the header so its own pending bindings are applied now.
        header.executePendingBindings();
    }
    public static CardType4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardType4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardType4Binding)DataBindingUtil.<CardType4Binding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.card_timeline_4, root, attachToRoot, bindingComponent);
    }
    public static CardType4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardType4Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.card_timeline_4, null, false), bindingComponent);
    }
    public static CardType4Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardType4Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of binding.
        if (!"layout/card_timeline_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardType4Binding(bindingComponent, view);
    }
    static {
        // Two slots; the root in slot 0 includes card_timeline_header into slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"card_timeline_header"},
            new int[] {1},
            new int[] {cn.jalmetia.wfenxiao.R.layout.card_timeline_header});
        // No view is looked up by id.
        sViewsWithIds = null;
    }
}
