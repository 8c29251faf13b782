/*
 * Shows the content and time of one LogisticsProcess in two TextViews of a RelativeLayout row, and
 * exposes the icon and the bottom line so other code can style them. setProcess stores the object,
 * sets bit 0x1 and requests a rebind; executeBindings reads both getters and writes both texts in
 * one pass. The process is not observed, so edits inside it show only after setProcess or
 * invalidateAll.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.LogisticsProcess;

/**
 * Binds one LogisticsProcess to a row of the tracking timeline: what happened and when. The
 * timeline icon, the text colours and the connecting line are set by LogisticAdapter.
 */
public class LogisticsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and the line carry no binding expression, so they are found by their ids, at
        // slots 3 and 4, instead of by layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logistics_img, 3);
        sViewsWithIds.put(R.id.bottom_line, 4);
    }
    // views
    public final View bottomLine;
    public final TextView content;
    public final ImageView ivLogisticsImg;
    private final RelativeLayout mboundView0;
    public final TextView time;
    // variables
    private LogisticsProcess mProcess;
    /**
     * Dirty bits: 0x1 process, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public LogisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 content, 2 time, 3 icon, 4 line.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The id-mapped views at 3 and 4 keep their tags; only the tagged views at 0 to 2 have
        // them cleared.
        this.bottomLine = (View) bindings[4];
        this.content = (TextView) bindings[1];
        this.content.setTag(null);
        this.ivLogisticsImg = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (TextView) bindings[2];
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the everything bit; either bit satisfies the 0x3 mask below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 43 is the process variable; other ids return false.
        switch (variableId) {
            // process
            case 43 :
                setProcess((LogisticsProcess) variable);
                return true;
        }
        return false;
    }

    public void setProcess(LogisticsProcess Process) {
        // Stored before the dirty bit, so the rebind reads this process.
        this.mProcess = Process;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public LogisticsProcess getProcess() {
        return mProcess;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both default to null, so a null process writes null into both texts.
        String processContent = null;
        String processTime = null;
        LogisticsProcess process = mProcess;

        // Example: setProcess leaves the flags at 0x1, 0x1 & 0x3 is 1, so both getters are called
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (process != null) {
                    // read process.content
                    processContent = process.getContent();
                    // read process.time
                    processTime = process.getTime();
                }
        }
        // Views are written only in passes that just computed the values, under the same 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.content, processContent);
            TextViewBindingAdapter.setText(this.time, processTime);
        }
    }

    public static LogisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LogisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LogisticsBinding)DataBindingUtil.<LogisticsBinding>inflate(inflater, R.layout.item_logistics, root, attachToRoot, bindingComponent);
    }
    public static LogisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LogisticsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_logistics, null, false), bindingComponent);
    }
    public static LogisticsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LogisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an item_logistics root passes; any other tag throws before the constructor casts
        // the slots.
        if (!"layout/item_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogisticsBinding(bindingComponent, view);
    }
}
