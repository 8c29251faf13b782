/*
 * Binds a TimeLine to the card_timeline_2 layout: a product image, a price text and an included
 * header binding that receives the same TimeLine. setTimeLine or setVariable store the model, set
 * a dirty bit and request a rebind. executeBindings later snapshots and clears the bits, reads the
 * price and big thumbnail, and pushes them to the views and the header. mDirtyFlags is shared by
 * all these methods: 0x1 marks a header field change, 0x2 a new TimeLine and 0x4 a full
 * invalidation.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.databinding.CardTimelineHeaderBinding;
import cn.jalmetia.wfenxiao.models.TimeLine;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

public class CardType2Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView image;
    public final CardTimelineHeaderBinding header;
    private final LinearLayout rootLayout;
    private final TextView pricetext0;
    private TimeLine mTimeLine;
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public CardType2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Resolves four slots from tags and include data: 0 root layout, 1 image, 2 price text, 3
        // the header binding built from sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        // Each view resolved by tag has that tag cleared once it is held in a field.
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pricetext0 = (TextView) bindings[2];
        this.pricetext0.setTag(null);
        this.header = (CardTimelineHeaderBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending 0x1 or 0x2 bits collapse into the single
                // full-refresh bit, which the 0x6 mask in executeBindings still accepts.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full refresh reaches its views as well.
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
        // Pending work in the included header also counts, so the card reports pending even when
        // its own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 61 is the only id this binding accepts; any other id returns false so the caller
            // knows it was not handled.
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
            // A null or unchanged TimeLine still sets bit 0x2 and forces a rebind; with null, the
            // price and thumbnail are bound as null.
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
            // Only header field 0 sets bit 0x1; any other header field is ignored and returns
            // false.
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
        // Snapshot and clear under the lock, so a setTimeLine that races with this pass sets bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String timeLineProductPrice = null;
        TimeLine timeLine = mTimeLine;
        String timeLineProductBigThumbnail = null;

        // Mask 0x6 covers a new TimeLine and a full invalidation but not a header-only change:
        // flags 0x1 give 0x1 & 0x6 = 0, so the image and price keep their values.
        if ((dirtyFlags & 0x6L) != 0) {

                if (timeLine != null) {
                    // read timeLine.productPrice
                    timeLineProductPrice = timeLine.getProductPrice();
                    // read timeLine.productBigThumbnail
                    timeLineProductBigThumbnail = timeLine.getProductBigThumbnail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                header.setTimeLine(timeLine);
                // The same loading drawable fills both drawable arguments, and the thumbnail URL
                // is null when no TimeLine is set.
                Converters.loadImage(this.image, timeLineProductBigThumbnail, getDrawableFromResource(getRoot(), R.drawable.ic_loading_466_466), getDrawableFromResource(getRoot(), R.drawable.ic_loading_466_466), 0, 0);
            TextViewBindingAdapter.setText(this.pricetext0, timeLineProductPrice);
        }
        // Runs whatever the flags, so the header applies its own pending changes, including the
        // TimeLine just handed to it.
        header.executePendingBindings();
    }
    public static CardType2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardType2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardType2Binding)DataBindingUtil.<CardType2Binding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.card_timeline_2, root, attachToRoot, bindingComponent);
    }
    public static CardType2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardType2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the view through bind, so the inflated root must
        // carry this layout's tag.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.card_timeline_2, null, false), bindingComponent);
    }
    public static CardType2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardType2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes this throw a RuntimeException instead of binding
        // the wrong layout.
        if (!"layout/card_timeline_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardType2Binding(bindingComponent, view);
    }
    static {
        // Four slots; the root in slot 0 includes card_timeline_header, whose binding lands in
        // slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"card_timeline_header"},
            new int[] {3},
            new int[] {cn.jalmetia.wfenxiao.R.layout.card_timeline_header});
        // No view is looked up by id; every slot comes from a tag or the include.
        sViewsWithIds = null;
    }
}
