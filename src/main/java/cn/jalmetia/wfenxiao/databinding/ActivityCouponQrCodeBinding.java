/*
 * Binds the coupon QR code screen. The constructor maps the view tree, including an included title
 * bar, into fields and queues a full pass. A QrCodeInfo set through setQrCodeInfo marks bit 0x2.
 * executeBindings then reads its QR code and tip strings, loads the image into couponQr through
 * Converters.loadImage with a loading drawable, and sets the tip text. The title bar receives
 * setObj(0) only on a full invalidation, and mDirtyFlags is touched only under the instance lock.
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
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ui.CouponQrCodeActivity;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class ActivityCouponQrCodeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Six slots: root 0, couponQr 1, tip 2, title bar 3, and the two buttons 4 and 5. The
        // buttons are found by id and the rest through layout tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {3},
                new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }
    public final AutoButton btnCancel;
    public final AutoButton btnSave;
    public final ImageView couponQr;
    public final LinearLayout parentView;
    public final TextView tip;
    private CouponQrCodeActivity.QrCodeInfo mQrCodeInfo;
    public final TitleBarBinding titleBar;
    /**
     * Bit 0x1 is a title bar change, 0x2 a new QrCodeInfo and 0x4 a full invalidation. The
     * constructor's call to invalidateAll narrows the initial -1 to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCouponQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (AutoButton) bindings[5];
        this.btnSave = (AutoButton) bindings[4];
        this.couponQr = (ImageView) bindings[1];
        // couponQr, parentView and tip drop the layout tags that mapBindings used to locate them.
        this.couponQr.setTag(null);
        this.parentView = (LinearLayout) bindings[0];
        this.parentView.setTag(null);
        this.tip = (TextView) bindings[2];
        this.tip.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to run every block in executeBindings, so earlier bits are
                // overwritten rather than kept.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 47 is accepted. Other ids return false.
            case 47 :
                setQrCodeInfo((CouponQrCodeActivity.QrCodeInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No listener is attached to the QrCodeInfo, so edits inside it are not picked up until this
     * setter is called again.
     */
    public void setQrCodeInfo(CouponQrCodeActivity.QrCodeInfo QrCodeInfo) {
        this.mQrCodeInfo = QrCodeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public CouponQrCodeActivity.QrCodeInfo getQrCodeInfo() {
        return mQrCodeInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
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
        // Snapshots and clears the flags under the lock, so bits set during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qrCodeQrCodeInfo = null;
        java.lang.String tipQrCodeInfo = null;
        CouponQrCodeActivity.QrCodeInfo qrCodeInfo = mQrCodeInfo;

        // With a null QrCodeInfo both strings stay null, and null is still passed below to the
        // image loader and to the tip text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (qrCodeInfo != null) {
                    // read qrCodeInfo.qrCode
                    qrCodeQrCodeInfo = qrCodeInfo.getQrCode();
                    // read qrCodeInfo.tip
                    tipQrCodeInfo = qrCodeInfo.getTip();
                }
        }
        // Uses the same 0x6 mask as above. For example, calling setQrCodeInfo alone leaves the
        // flags at 0x2, and 0x2 & 0x6 is non-zero, so the image and tip update while the 0x4 block
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            Converters.loadImage(this.couponQr, qrCodeQrCodeInfo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_466_466), getDrawableFromResource(getRoot(), R.drawable.ic_loading_466_466), 268, 268);
            TextViewBindingAdapter.setText(this.tip, tipQrCodeInfo);
        }
        // Only full invalidation (0x4) sends the constant 0 to the title bar, so a new QrCodeInfo
        // never reaches it.
        if ((dirtyFlags & 0x4L) != 0) {
                titleBar.setObj(0);
        }
        // Always flushed. Title bar changes set bit 0x1, which no mask here tests, but the title
        // bar's own pending bindings still run.
        titleBar.executePendingBindings();
    }
    public static ActivityCouponQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCouponQrCodeBinding)DataBindingUtil.<ActivityCouponQrCodeBinding>inflate(inflater, R.layout.activity_coupon_qr_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityCouponQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponQrCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind verifies the root tag.
        return bind(inflater.inflate(R.layout.activity_coupon_qr_code, null, false), bindingComponent);
    }
    public static ActivityCouponQrCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponQrCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout throws a RuntimeException before any slot is
        // cast.
        if (!"layout/activity_coupon_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponQrCodeBinding(bindingComponent, view);
    }
}
