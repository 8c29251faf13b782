/*
 * Binds a Tuan to a single TextView that shows an introduction tip formatted from the Tuan's
 * duration and its headcount limit minus one. setTuan stores the Tuan, sets dirty bit 1 and
 * requests a rebind. executeBindings reads and clears the flags under the lock. If bit 1 or the
 * invalidation bit 2 is set, it formats R.string.openTuanIntroduceTip and writes it. The static
 * inflate and bind methods accept only a view tagged as this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Tuan;

public class LayoutTuanIntroduceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view has an id, so the root and the tip TextView are found by binding tags in slots 0 and
     * 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private Tuan mTuan;

    public LayoutTuanIntroduceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 63 is the only variable accepted. The value is cast to Tuan, so an object of
            // another type throws ClassCastException.
            case 63:
                setTuan((Tuan) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTuan(Tuan Tuan) {
        this.mTuan = Tuan;
        // The OR keeps a pending invalidation bit 2 alongside the new bit 1.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners on this binding are told that property 63 changed before the rebind is queued.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public Tuan getTuan() {
        return this.mTuan;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int tuanHeadcountLimit;
        long dirtyFlags;
        int tuanDuration;
        // Reading and clearing the flags under the lock means a setTuan call during the pass marks
        // the binding dirty again for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Tuan tuan = this.mTuan;
        String tuanJavaLangStringOpenTuanIntroduceTip = null;
        // Mask 3 is set when the Tuan changed or the layout was invalidated. Otherwise the tip is
        // left as it is.
        if ((dirtyFlags & 3) != 0) {
            if (tuan != null) {
                tuanDuration = tuan.getDuration();
            } else {
                tuanDuration = 0;
            }
            if (tuan != null) {
                tuanHeadcountLimit = tuan.getHeadcountLimit();
            } else {
                tuanHeadcountLimit = 0;
            }
            // The limit is reduced by one before formatting. For example, a duration of 24 and a
            // limit of 5 format as 24 and 4, while a null Tuan formats as 0 and -1.
            tuanHeadcountLimit--;
            // The format arguments are passed in order: duration first, then the reduced limit.
            tuanJavaLangStringOpenTuanIntroduceTip = getRoot().getResources().getString(R.string.openTuanIntroduceTip, new Object[]{Integer.valueOf(tuanDuration), Integer.valueOf(tuanHeadcountLimit)});
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, tuanJavaLangStringOpenTuanIntroduceTip);
        }
    }

    public static LayoutTuanIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTuanIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutTuanIntroduceBinding) DataBindingUtil.inflate(inflater, R.layout.layout_tuan_introduce, root, attachToRoot, bindingComponent);
    }

    public static LayoutTuanIntroduceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTuanIntroduceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the caller must add the root to a hierarchy.
        return bind(inflater.inflate(R.layout.layout_tuan_introduce, null, false), bindingComponent);
    }

    public static LayoutTuanIntroduceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTuanIntroduceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout is bound. Any other tag throws.
        if ("layout/layout_tuan_introduce_0".equals(view.getTag())) {
            return new LayoutTuanIntroduceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
