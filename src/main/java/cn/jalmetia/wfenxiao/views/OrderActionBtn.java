/*
 * Builds the outlined buttons shown for order actions. createBtn() maps an action key to one of
 * the factory methods, and each uses the two-argument text constructor for the shared size,
 * margin, gray outline and text style. The confirm and pay buttons then switch to a red outline
 * and red text.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;

public class OrderActionBtn extends AutoButton {

    public OrderActionBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OrderActionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderActionBtn(Context context) {
        super(context);
    }

    /**
     * Sizes are in dp, converted with DeviceUtil.dp2px: 76 by 32 with a left margin of 12. The
     * params are LinearLayout ones, matching a LinearLayout parent.
     */
    public OrderActionBtn(Context context, String action) {
        super(context);
        setText(action);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DeviceUtil.dp2px(context,76),DeviceUtil.dp2px(context,32));
        lp.setMargins(DeviceUtil.dp2px(context,12),0,0,0);
        setGravity(Gravity.CENTER);
        setPadding(0,0,0,0);
        setLayoutParams(lp);
        setBackgroundResource(R.drawable.btn_gray_stroke_bg);
        setTextColor(getResources().getColor(R.color.gray99));
        // setTextSize(float) takes scaled pixels, so the size 14 follows the user's font scale.
        setTextSize(14f);
    }

    public static OrderActionBtn createBtn(Context context, String action) {
        // Keys match exactly and are case-sensitive, so an unknown key such as "Pay" returns null
        // and callers must check for it before adding the button; a null action throws
        // NullPointerException at equals.
        if(action.equals("cancel")) {
            return cancelBtn(context);
        } else if(action.equals("refund")) {
            return refundBtn(context);
        } else if(action.equals("refunding")) {
            return refundingBtn(context);
        } else if(action.equals("shipping")) {
            return shippingBtn(context);
        } else if(action.equals("confirm")) {
            return confirmBtn(context);
        } else if(action.equals("pay")) {
            return payBtn(context);
        } 
        return null;
    }

    public static OrderActionBtn cancelBtn(Context context) {
        OrderActionBtn btn = new OrderActionBtn(context, "取消订单");
        return btn;
    }

    public static OrderActionBtn refundBtn(Context context) {
        OrderActionBtn btn = new OrderActionBtn(context, "申请退款");
        return btn;
    }

    public static OrderActionBtn refundingBtn(Context context) {
        OrderActionBtn btn = new OrderActionBtn(context, "退款进度");
        return btn;
    }

    public static OrderActionBtn shippingBtn(Context context) {
        OrderActionBtn btn = new OrderActionBtn(context, "查看物流");
        return btn;
    }
    
    public static OrderActionBtn confirmBtn(Context context) {
        OrderActionBtn btn = new OrderActionBtn(context, "确认收货");
        // These calls replace the gray styling set by the constructor, so they have to come after
        // construction.
        btn.setBackgroundResource(R.drawable.btn_red_stroke_bg);
        btn.setTextColor(context.getResources().getColor(R.color.commonRed));
        return btn;
    }

    public static OrderActionBtn payBtn(Context context) {
        OrderActionBtn btn = new OrderActionBtn(context, "去支付");
        btn.setBackgroundResource(R.drawable.btn_red_stroke_bg);
        btn.setTextColor(context.getResources().getColor(R.color.commonRed));
        return btn;
    }
}
