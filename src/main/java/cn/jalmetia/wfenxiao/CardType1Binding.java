/*
 * Binds a timeline card: it loads a TimeLine's thumbnail into an image view and hands the same
 * TimeLine to the included card_timeline_header binding. The header is a nested binding held in
 * observable slot 0. Invalidation, pending-binding checks and each executeBindings pass are
 * forwarded to it. Dirty bit 0x1 marks a header change, 0x2 a new TimeLine and 0x4 a full refresh,
 * and only the 0x6 mask drives this card's own work.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.models.TimeLine;

public class CardType1Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total; the root at index 0 includes card_timeline_header, and that
        // binding lands at index 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"card_timeline_header"},
            new int[] {2},
            new int[] {cn.jalmetia.wfenxiao.R.layout.card_timeline_header});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final cn.jalmetia.wfenxiao.databinding.CardTimelineHeaderBinding header;
    public final android.widget.ImageView image;
    // variables
    private TimeLine mTimeLine;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the included header binding, so its whole-object notifications come
                // here.
                return onChangeHeader((cn.jalmetia.wfenxiao.databinding.CardTimelineHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(cn.jalmetia.wfenxiao.databinding.CardTimelineHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Sets only bit 0x1, which is outside the 0x6 mask. A header change reruns
                    // this pass without reloading the image, and the header still flushes itself
                    // at the end of the pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    public CardType1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root layout, 1 the image and 2 the header binding. The header is a
        // binding object, not a view, so no tag is cleared for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (cn.jalmetia.wfenxiao.databinding.CardTimelineHeaderBinding) bindings[2];
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full refresh also redraws the included layout.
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
        // Pending work in the header counts as pending here, because this binding flushes it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than BR.timeLine, so a caller can tell the value was not
        // taken.
        boolean variableSet = true;
        switch(variableId) {
            case BR.timeLine :
                setTimeLine((TimeLine) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTimeLine(TimeLine timeLine) {
        // TimeLine is not observed, so changes to its fields show only after this setter runs
        // again or bindings are invalidated.
        this.mTimeLine = timeLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timeLine);
        super.requestRebind();
    }
    public TimeLine getTimeLine() {
        return mTimeLine;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeLineThumbnail = null;
        cn.jalmetia.wfenxiao.models.TimeLine timeLine = mTimeLine;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null TimeLine leaves the thumbnail null, and null is also passed to the
                // header.
                if (timeLine != null) {
                    // read timeLine.thumbnail
                    timeLineThumbnail = timeLine.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header gets the TimeLine before its executePendingBindings call below, so the
            // new value is applied in this same pass.
            this.header.setTimeLine(timeLine);
            // the loading banner serves as both placeholder and error image
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.image, timeLineThumbnail, getDrawableFromResource(getRoot(), cn.jalmetia.wfenxiao.R.drawable.ic_loading_banner), getDrawableFromResource(getRoot(), cn.jalmetia.wfenxiao.R.drawable.ic_loading_banner), 0, 0);
        }
        // Runs on every pass, even when none of this card's bits were set, so pending header work
        // is always flushed here.
        this.header.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Uses the default binding component; the four-argument overload takes an explicit one.
     */
    public static CardType1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardType1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CardType1Binding)android.databinding.DataBindingUtil.<CardType1Binding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.card_timeline_1, root, attachToRoot, bindingComponent);
    }
    public static CardType1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardType1Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the resulting root.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.card_timeline_1, null, false), bindingComponent);
    }
    public static CardType1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardType1Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the card_timeline_1 layout tag; otherwise binding fails with a
        // RuntimeException that shows the tag it found.
        if (!"layout/card_timeline_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardType1Binding(bindingComponent, view);
    }
}
