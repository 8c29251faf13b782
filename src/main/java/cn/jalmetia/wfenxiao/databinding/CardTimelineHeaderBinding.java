/*
 * Binds the card_timeline_header layout, whose root views arrive as an array, to a TimeLine item.
 * The constructor maps eight slots from those roots, clears their tags and schedules a full
 * rebind. setTimeLine raises bit 0x1. executeBindings then reads the item's title, time,
 * description, tag text, tag visibility and shop, loads the shop logo into the avatar and sets
 * every text. Instances come from the two inflate overloads.
 */
package cn.jalmetia.wfenxiao.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.TimeLine;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

public class CardTimelineHeaderBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so all eight mapped views are found
     * through their binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView avatar;
    public final TextView btn;
    public final TextView content;
    public final TextView detail;
    private final LinearLayout rootLayout;
    public final RelativeLayout shopLayout;
    public final TextView shopName;
    public final TextView time;
    // variables
    private TimeLine mTimeLine;

    /**
     * Bit 0x1 means a new TimeLine and 0x2 a full invalidation; 0x4 and 0x8 are raised only on the
     * local copy, for a hidden or a shown tag.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardTimelineHeaderBinding(DataBindingComponent bindingComponent, View[] roots) {
        // roots[0] is handed to the base class as the root. The 0 means no observed fields, which
        // is why onFieldChange has no cases.
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.btn = (TextView) bindings[5];
        this.btn.setTag(null);
        this.content = (TextView) bindings[6];
        this.content.setTag(null);
        this.detail = (TextView) bindings[7];
        this.detail.setTag(null);
        this.rootLayout = (LinearLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.shopLayout = (RelativeLayout) bindings[0];
        this.shopLayout.setTag(null);
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        this.time = (TextView) bindings[3];
        this.time.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full invalidation refreshes every view on the
            // next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, the flags alone decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 61 is accepted; every other id returns false.
            case 61 :
                setTimeLine((TimeLine) variable);
                return true;
        }
        return false;
    }

    public void setTimeLine(TimeLine TimeLine) {
        this.mTimeLine = TimeLine;
        synchronized(this) {
            // Bit 0x1 also lies in the 0x3 mask, so replacing the item, even with null, rewrites
            // every view.
            mDirtyFlags |= 0x1L;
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
        }
        // With no observed fields, every change notification is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a setTimeLine during the pass
            // schedules another rebind.
            mDirtyFlags = 0;
        }
        int timeLineShowTagViewViewGONEViewVISIBLE = 0;
        boolean timeLineShowTagView = false;
        TimeLine timeLine = mTimeLine;
        String timeLineTitle = null;
        Shop timeLineShop = null;
        String timeLineTagString = null;
        String timeLineShopComplogo = null;
        String timeLineTime = null;
        String timeLineDesc = null;
        String timeLineShopCompname = null;

        // A null item skips every read, leaving all texts null and showTagView false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (timeLine != null) {
                // read timeLine.title
                timeLineTitle = timeLine.getTitle();
                // read timeLine.shop
                timeLineShop = timeLine.getShop();
                // read timeLine.showTagView
                timeLineShowTagView = timeLine.showTagView();
                // read timeLine.time
                timeLineTime = timeLine.getTime();
                // read timeLine.desc
                timeLineDesc = timeLine.getDesc();
                // read timeLine.tagString
                timeLineTagString = timeLine.getTagString();
            }
            // On a pass with bits in the 0x3 mask, the choice is recorded as 0x8 for a shown tag
            // and 0x4 for a hidden one.
            if((dirtyFlags & 0x3L) != 0) {
                if(timeLineShowTagView) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read timeLine.showTagView() ? View.VISIBLE : View.GONE
            timeLineShowTagViewViewGONEViewVISIBLE = ((timeLineShowTagView) ? (View.VISIBLE) : (View.GONE));
            // The shop is checked separately; when the item has none, the logo address and shop
            // name stay null.
            if (timeLineShop != null) {
                // read timeLine.shop.complogo
                timeLineShopComplogo = timeLineShop.getComplogo();
                // read timeLine.shop.compname
                timeLineShopCompname = timeLineShop.getCompname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The logo address goes to Converters.loadImage with the ic_loading drawable in both
            // drawable arguments. A null shop passes a null address.
            Converters.loadImage(this.avatar, timeLineShopComplogo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 32, 32);
            TextViewBindingAdapter.setText(this.btn, timeLineTagString);
            // Visibility follows showTagView. GONE, including the null-item case, removes the
            // button from the layout rather than just hiding it.
            this.btn.setVisibility(timeLineShowTagViewViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.content, timeLineTitle);
            TextViewBindingAdapter.setText(this.detail, timeLineDesc);
            TextViewBindingAdapter.setText(this.shopName, timeLineShopCompname);
            TextViewBindingAdapter.setText(this.time, timeLineTime);
        }
    }
    public static CardTimelineHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardTimelineHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil.inflate is cast to this binding type, so the layout must
        // map to it.
        return (CardTimelineHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.card_timeline_header, root, attachToRoot, bindingComponent);
    }
}
