/*
 * Returns a colour for a resource id: on API 23 (M) and later through the view's context, which
 * applies its theme, and before that through the view's Resources.
 */
package android.databinding;

import android.os.Build;
import android.view.View;

/**
 * Resource lookups for the generated bindings' @color expressions.
 */
public class DynamicUtil {
    public static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }
}
