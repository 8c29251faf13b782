/*
 * Binds a Message model to a row of the item_messagelist layout, which holds an icon, a title and
 * a creation time. After inflate or bind, setMessage or setVariable stores the message and
 * requests a rebind. executeBindings then reads the message, uses its read state to choose one
 * icon and one text color, and applies them with the texts. The dirty bits are shared between the
 * setter and executeBindings, and they are only changed while holding the lock on this object.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class MessageListBinding extends ViewDataBinding {

    
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // No view is looked up by id here; every field comes from a numbered binding slot.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView image;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private cn.jalmetia.wfenxiao.models.Message mMessage;

    /**
     * Bit 0x1 means the message changed and bit 0x2 means a full refresh. The initial -1 keeps
     * every bit set until the first pass.
     */
    private long mDirtyFlags = -1;

    public MessageListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: slot 0 is the root, slot 1 the icon, slot 2 the title and slot 3 the
        // creation time. Each one is cast in the lines below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs even with no message set, so the row starts in
        // the unread style with empty texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until the next executeBindings clears the
     * flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 28 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 28 :
                setMessage((cn.jalmetia.wfenxiao.models.Message) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the message, raises bit 0x1, notifies property 28 and requests a rebind. The row is
     * redrawn only when executeBindings runs.
     */
    public void setMessage(cn.jalmetia.wfenxiao.models.Message message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.models.Message getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken as a snapshot and cleared together under the lock, so a change
            // that arrives during the pass raises new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.models.Message message = mMessage;
        java.lang.String messageCreatedAt = null;
        java.lang.String messageTitle = null;
        // messageIsRead starts false, so a null message is treated as unread: it gets the unread
        // icon and the black2 color, with null texts.
        boolean messageIsRead = false;
        boolean messageIsReadMess1 = false;
        android.graphics.drawable.Drawable messageIsReadMess1DrawableIconUnreadMessageIsReadAndroidDrawableIconRead = null;
        int messageIsReadMess1MessageIsReadAndroidColorBlack2AndroidColorGraybb = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Reads the three values once per pass. Every value used below comes from this
                // snapshot, not from further calls on the message.
                if (message != null) {
                    // read message.getCreatedAt()
                    messageCreatedAt = message.getCreatedAt();
                    // read message.isRead()
                    messageIsRead = message.isRead();
                    // read message.getTitle()
                    messageTitle = message.getTitle();
                }


                // read !message.isRead()
                messageIsReadMess1 = !messageIsRead;
        if((dirtyFlags & 0x3L) != 0) {
            if(messageIsReadMess1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }



                // read !message.isRead() ? @drawable/icon_unread : @drawable/icon_read
                messageIsReadMess1DrawableIconUnreadMessageIsReadAndroidDrawableIconRead = ((messageIsReadMess1) ? (getDrawableFromResource(getRoot(), R.drawable.icon_unread)) : (getDrawableFromResource(getRoot(), R.drawable.icon_read)));
                // read !message.isRead() ? @color/black2 : @color/graybb
                messageIsReadMess1MessageIsReadAndroidColorBlack2AndroidColorGraybb = ((messageIsReadMess1) ? (DynamicUtil.getColorFromResource(getRoot(), R.color.black2)) : (DynamicUtil.getColorFromResource(getRoot(), R.color.graybb)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, messageIsReadMess1DrawableIconUnreadMessageIsReadAndroidDrawableIconRead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageTitle);
            // The same color is applied to the title and the time, so both always switch together
            // when the read state changes.
            this.mboundView2.setTextColor(messageIsReadMess1MessageIsReadAndroidColorBlack2AndroidColorGraybb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageCreatedAt);
            this.mboundView3.setTextColor(messageIsReadMess1MessageIsReadAndroidColorBlack2AndroidColorGraybb);
        }
    }

    public static MessageListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MessageListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates item_messagelist and returns its binding; the cast depends on
        // that layout resolving to this class.
        return (MessageListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_messagelist, root, attachToRoot, component);
    }
    public static MessageListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MessageListBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with a null parent and attachToRoot false, so the caller has to add the
        // returned root to a container.
        return bind(inflater.inflate(R.layout.item_messagelist, null, false), component);
    }
    public static MessageListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MessageListBinding bind(android.view.View view, DataBindingComponent component) {
        // The root has to carry the item_messagelist marker tag; any other view throws a
        // RuntimeException that includes the tag it actually found.
        if (!"layout/item_messagelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageListBinding(component, view);
    }

}
