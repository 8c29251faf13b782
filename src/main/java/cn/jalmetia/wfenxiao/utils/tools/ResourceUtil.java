/*
 * Looks up strings and drawables by resource id without throwing. Each of these lookups returns
 * null when the context is null, when the id is not positive, or when the lookup itself throws; in
 * the last case it also prints the stack trace. The colour lookup passes the id straight through.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceUtil {
    public static final String getString(Context context, int resId)
    {
        String string = null;
        if (context != null && resId > 0)
        {
            try
            {
                string = context.getString(resId);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return string;
    }
    /**
     * Same guards as the one-argument form, with args filling the string's format specifiers.
     */
    public static final String getString(Context context, int resId, Object ...args)
    {
        String string = null;
        if (context != null && resId > 0)
        {
            try
            {
                // For example, a resource "%1$d items" with args 3 yields "3 items".
                string = context.getString(resId, args);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return string;
    }
    public static final Drawable getDrawable(Context context, int resId)
    {
        Drawable d = null;
        if (context != null && resId > 0)
        {
            try
            {
                Resources res = context.getResources();
                // One-argument form, so no theme is applied.
                d = res.getDrawable(resId);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return d;
    }
    public static final int getColor(Context context,int resId)
    {
        // A null context or an unknown id raises an exception here instead of returning a default.
        return context.getResources().getColor(resId);
    }
}
