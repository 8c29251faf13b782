/*
 * Holds process-wide state: the Application instance, the signed-in User, the cart item count and
 * the preference helper, all reached through static accessors. onCreate must run first. It sets
 * INSTANCE and helper, starts ActiveAndroid and counts launches. When an access token was saved,
 * it also reloads that user and their cart count. login saves the token that the next onCreate
 * reads. logout drops the user, wipes the cache, cookies and WebView databases, removes the token
 * and broadcasts an exit action to in-process receivers.
 */
package cn.jalmetia.wfenxiao;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.DateUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.ui.BaseActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.PrefHelper;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;

import com.activeandroid.ActiveAndroid;

import java.io.File;
import java.util.Date;

public class App extends Application {

    /**
     * Set in onCreate; null before the Application has been created.
     */
    protected static App INSTANCE = null;
    /**
     * Cached count, refreshed from CartItem at startup, on login and in updateCartNum; it is not
     * recomputed on read.
     */
    private static int cartNum = 0;
    private static User user;
    private static PrefHelper helper;
    protected BaseActivity mCurrentActivity;
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        ActiveAndroid.initialize(this);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        helper = new PrefHelper(getApplicationContext());
        // The launch counter is read, incremented and written back on every process start.
        int launchTimes = helper.getInt("launch_times");
        helper.setInt("launch_times", ++launchTimes);
        String accessToken = helper.get("access_token");
        // Without a saved token the user stays null, so isLogin returns false and the cart count
        // stays 0.
        if (accessToken != null) {
            user = User.findByToken(accessToken);
            setCartNum(CartItem.getCartNum(user));
        }
    }

    public static App getContext() {
        return INSTANCE;
    }

    public static int getCartNum() {
        return cartNum;
    }
    public static void setCartNum(int newCartNum) {
        cartNum = newCartNum;
    }

    public static void updateCartNum() {
        // Does nothing while signed out, so the last count stays in place.
        if (user != null) {
            setCartNum(CartItem.getCartNum(user));
        }
    }

    public String getAccessToken() {
        return user != null ? user.getAccessToken() : null;
    }

    public boolean isLogin() {
        return user != null;
    }

    public static PrefHelper getHelper() {
        return helper;
    }

    public static void setHelper(PrefHelper helper) {
        App.helper = helper;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }

    public void exit() {
        sendExitBroadcast();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public BaseActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(BaseActivity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public void sendExitBroadcast() {
        Intent intent = new Intent();
        // LocalBroadcastManager delivers only to receivers in this process registered for the
        // EXIT_APP action.
        intent.setAction(Const.Action.EXIT_APP.toString());
        mLocalBroadcastManager.sendBroadcast(intent);
        LogUtil.i("exit", "send exit boradcast");
    }

    public void logout() {
        user = null;
        // With days set to 0 the cutoff is the current time, so nearly every cached file is
        // deleted.
        clearCache(this, 0);
        helper.remove("access_token");
        sendExitBroadcast();
    }

    /**
     * Clears a folder of all files older than <b>days</b>
     *
     * @param dir the path to clear
     * @param days remove files older than X days
     * @return the number of deleted files
     */
    private int clearCacheFolder(File dir, int days) {
        int deletedFiles = 0;
        // A null or non-directory argument returns 0 and deletes nothing.
        if (dir!= null && dir.isDirectory()) {
            try {
                for (File child:dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Children are cleared first, so the check below can remove a subdirectory
                        // once it is empty. File.delete fails on a non-empty directory, and that
                        // failure is not counted.
                        deletedFiles += clearCacheFolder(child, days);
                    }
                    // Example: days 3 gives a cutoff of now minus 259,200,000 ms, and only entries
                    // last modified before that are removed. The int times long product is
                    // computed as a long.
                    if (child.lastModified() < new Date().getTime() - days * DateUtils.DAY_IN_MILLIS) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, such as listFiles returning null, ends this folder's loop and keeps
                // the count reached so far.
                LogUtil.e(e);
            }
        }
        return deletedFiles;
    }

    private void clearCache(Context context, int days) {
        LogUtil.i("Cookie", String.format("Starting cache prune, deleting files older than %d days", days));
        int numDeletedFiles = clearCacheFolder(context.getCacheDir(), days);
        // createInstance runs before getInstance so that the sync manager exists when the cookie
        // removal is flushed.
        CookieSyncManager.createInstance(context);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // deleteDatabase returns false when the file is absent, and that result is ignored.
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        LogUtil.i("Cookie", String.format("Cache pruning completed, %d files deleted", numDeletedFiles));
    }

    public void login(User user) {
        App.user = user;
        setCartNum(CartItem.getCartNum(user));
        user.getAccessToken();
        // Saving the token is what lets onCreate restore this user on the next launch.
        helper.set("access_token", user.getAccessToken());
    }

    public static User getUser_2() {
        return user;
    }

    public static void setUser(User user) {
        App.user = user;
    }

    public LocalBroadcastManager getmLocalBroadcastManager() {
        // Fallback for when the field was never set or was cleared through the setter.
        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        }
        return mLocalBroadcastManager;
    }

    public void setmLocalBroadcastManager(LocalBroadcastManager mLocalBroadcastManager) {
        this.mLocalBroadcastManager = mLocalBroadcastManager;
    }
}
