/*
 * Binds a TimeLine to the card_timeline_3 layout, where the only data-driven part is an included
 * header; the RecyclerView is exposed as a field but gets no data here. setTimeLine or setVariable
 * store the model, set dirty bit 0x2 and request a rebind, and executeBindings later hands the
 * model to the header. mDirtyFlags holds 0x1 for a header field change, 0x2 for a new TimeLine and
 * 0x4 for a full invalidation. A view must carry this layout's root tag to be bound.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.databinding.CardTimelineHeaderBinding;
import cn.jalmetia.wfenxiao.models.TimeLine;

public class CardType3Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final CardTimelineHeaderBinding header;
    private final LinearLayout rootLayout;
    private TimeLine mTimeLine;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CardType3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 root layout, 1 header binding from sIncludes, 2 the RecyclerView found by
        // id through sViewsWithIds, which is why its tag is not cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.header = (CardTimelineHeaderBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x6 mask in executeBindings
                // accepts.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header as well makes the full refresh reach its views.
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
        // Work pending inside the header counts as pending for this card.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 61 is the only accepted id; every other id returns false.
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
            // Setting null still sets bit 0x2, so the header is later given a null TimeLine.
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
            // Header field 0 sets bit 0x1, which makes hasPendingBindings true but falls outside
            // the 0x6 mask, so only the header's own pass runs.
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
        // Snapshot and clear under the lock, so bits set by a concurrent setTimeLine survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TimeLine timeLine = mTimeLine;

        // After setTimeLine, 0x2 & 0x6 = 0x2 and the header gets the new model; after a
        // header-only change, 0x1 & 0x6 = 0 and the header keeps its model.
        if ((dirtyFlags & 0x6L) != 0) {

                header.setTimeLine(timeLine);
        }
        // Always flushes the header so its own pending changes are applied in this same pass.
        header.executePendingBindings();
    }
    public static CardType3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardType3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardType3Binding)DataBindingUtil.<CardType3Binding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.card_timeline_3, root, attachToRoot, bindingComponent);
    }
    public static CardType3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardType3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.card_timeline_3, null, false), bindingComponent);
    }
    public static CardType3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardType3Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, is rejected with a RuntimeException.
        if (!"layout/card_timeline_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardType3Binding(bindingComponent, view);
    }
    static {
        // Three slots; slot 0 includes card_timeline_header into slot 1, and the recyclerView id
        // maps to slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"card_timeline_header"},
            new int[] {1},
            new int[] {cn.jalmetia.wfenxiao.R.layout.card_timeline_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.recyclerView, 2);
    }
}
