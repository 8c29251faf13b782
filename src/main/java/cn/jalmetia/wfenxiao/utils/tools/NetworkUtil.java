/*
 * Reports whether the device has an active network that is available, asking the
 * ConnectivityManager obtained from the given context.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Returns false for a null context or when there is no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // isAvailable tells whether a connection is possible on the active network, not
                // that one is already established.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
