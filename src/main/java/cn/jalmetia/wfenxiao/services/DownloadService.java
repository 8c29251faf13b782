/*
 * Android service that downloads an APK from a URL in the start intent, shows progress in a
 * notification and, on success, opens the system installer. onStartCommand picks the target file,
 * resets the notification through startDownload, and runs the download on a worker thread. The
 * listener posts progress, success or failure as Messages to a main-thread Handler, which updates
 * the notification and sends local DOWNLOAD_COMPLETE broadcasts. While a download runs,
 * downloadcomplate is false, so a second start request is turned away.
 */
package cn.jalmetia.wfenxiao.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.DownloadUtils;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.io.File;

public class DownloadService extends Service {
    /**
     * These negative codes share Message.what with progress values 0 to 100, so they must stay
     * outside that range or the Handler would take one for the other.
     */
    private static final int DOWNLOAD_SUCCESS = -2;
    private static final int DOWNLOAD_FAIL = -1;
    /**
     * The ongoing progress entry and the finished entry use separate IDs, so the progress one can
     * be cancelled while the completion one stays.
     */
    public static final int mNotificationId = 10010;
    public static final int mNotificationCompleteId = 10009;
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    private File parentFile, destFile;
    private boolean needUpdateGradle;
    private LocalBroadcastManager mLocalBroadcastManager;
    private String mDownloadUrl;
    /**
     * True when idle; startDownload clears it, and the failure and success paths set it again.
     */
    private boolean downloadcomplate = true;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Downloads go to a wfenxiao/download folder on external storage, which is created on
        // first use.
        parentFile = new File(Environment.getExternalStorageDirectory() + "/wfenxiao/download");
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotification = new Notification();
        mNotification.contentView = new RemoteViews(getApplication().getPackageName(), R.layout.notification_download);
        mNotification.icon = R.mipmap.ic_launcher;
        mNotification.iconLevel = 10;
        mNotification.tickerText = "开始下载";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // While a download is running, a further start request only shows a toast and returns
            // 0 without touching the download.
            if (!downloadcomplate) {
                ToastUtil.showToast(this, "任务已存在");
                return 0;
            } else {
                mDownloadUrl = intent.getStringExtra("downloadUrl");
                needUpdateGradle = intent.getBooleanExtra("needUpgrade", false);
                // The file name is everything after the last slash; for example, a URL ending in
                // /files/shop.apk gives shop.apk.
                String apkName = mDownloadUrl.substring(mDownloadUrl.lastIndexOf("/") + 1, mDownloadUrl.length());
                destFile = new File(parentFile, apkName);
                // A file already there that parses as an APK is deleted, so an earlier complete
                // copy gives way to the new download.
                if (destFile.exists() && destFile.isFile() && checkApkFile(destFile.getPath())) {
                    destFile.delete();
                }
                startDownload();
                // 开启线程下载apk
                AppUpgradeThread apkThread = new AppUpgradeThread();
                apkThread.start();
                // 3 is START_REDELIVER_INTENT, so if the process is killed the system restarts the
                // service with this same intent.
                return 3;
            }
        }
        return 0;
    }

    class AppUpgradeThread extends Thread {

        @Override
        public void run() {
            try {
                DownloadUtils.download(mDownloadUrl, destFile, false, downloadListener);
            } catch (Exception e) {
                final Message msg = mHandler.obtainMessage();
                msg.what = DOWNLOAD_FAIL;
                mHandler.sendMessage(msg);
                e.printStackTrace();
            } finally {
                // stopSelf runs whether or not the download threw; Messages already posted still
                // carry the Handler and are handled on the main thread.
                DownloadService.this.stopSelf();
            }
        }
    }

    /**
     *
     * @param apkFilePath
     *        已下载好apk的安装文件路径
     */
    public boolean checkApkFile(String apkFilePath) {
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, so true
        // means a readable APK, and any exception counts as false.
        boolean result = false;
        try {
            PackageInfo pInfo = getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (pInfo != null) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    //安装下载的apk
    public void install(File apkFile) {
        Uri uri = Uri.fromFile(apkFile);
        Intent it = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from a Service context rather than
        // an Activity.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(it);
    }

    private DownloadUtils.DownloadListener downloadListener = new DownloadUtils.DownloadListener() {
        @Override
        public void downloading(int progress) {
            final Message msg = mHandler.obtainMessage();
            // The progress value rides in msg.what; for example, 42 falls to the Handler's default
            // case and shows 42% in the notification.
            msg.what = progress;
            mHandler.sendMessage(msg);
        }

        @Override
        public void downloaded() {
            // The download counts as a success only if the saved file parses as an APK; otherwise
            // it takes the failure path.
            if (destFile.exists() && destFile.isFile() && checkApkFile(destFile.getPath())) {
                final Message msg = mHandler.obtainMessage();
                msg.what = DOWNLOAD_SUCCESS;
                mHandler.sendMessage(msg);
            } else {
                final Message msg = mHandler.obtainMessage();
                msg.what = DOWNLOAD_FAIL;
                mHandler.sendMessage(msg);
            }
        }
    };

    private void startDownload() {
        downloadcomplate = false;
        mNotification.contentView.setProgressBar(R.id.progress_bar, 100, 0, false);
        mNotification.contentView.setTextViewText(R.id.progress_text, "0%");
        mNotification.flags = Notification.FLAG_NO_CLEAR;
        mNotificationManager.notify(mNotificationId, mNotification);

        // Listeners tell progress, failure and success apart on the single DOWNLOAD_COMPLETE
        // action by the progress extra: 0 to 100, -2, or absent.
        if (needUpdateGradle) {
            final Intent intent = new Intent(Const.Action.DOWNLOAD_COMPLETE.toString());
            intent.putExtra("progress", 0);//需要更新Gradle时,需要更新进度条
            mLocalBroadcastManager.sendBroadcast(intent);
        }
    }

    @SuppressWarnings("deprecation")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_FAIL:
                    downloadFailed();
                    break;
                case DOWNLOAD_SUCCESS:
                    downloadComplate();
                    break;
                default:
                    updateProgress(msg.what);
                    break;
            }
        }
    };

    private void downloadFailed() {
        // Clears the busy state so a new start request is accepted, then removes the progress
        // notification.
        downloadcomplate = true;
        Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
        mNotificationManager.cancel(mNotificationId);

        final Intent intent = new Intent(Const.Action.DOWNLOAD_COMPLETE.toString());
        intent.putExtra("progress", -2);//下载失败
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    private void downloadComplate() {
        downloadcomplate = true;
        Toast.makeText(getApplicationContext(), "下载完成", Toast.LENGTH_LONG).show();
        mNotification.defaults = Notification.DEFAULT_SOUND;
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(destFile), "application/vnd.android.package-archive");
        PendingIntent updatePendingIntent = PendingIntent.getActivity(this, 0, installIntent, 0);
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = updatePendingIntent;
        mNotification.contentView.setTextViewText(R.id.progress_text, "下载完成,点击安装");
        // The same Notification object is posted again under the completion ID once the progress
        // entry is cancelled.
        mNotificationManager.cancel(mNotificationId);
        mNotificationManager.notify(mNotificationCompleteId, mNotification);

        //下载完自动安装
        install(destFile);

        // Sent without a progress extra, which is how listeners know the download succeeded.
        final Intent intent = new Intent(Const.Action.DOWNLOAD_COMPLETE.toString());
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    private void updateProgress(int progress) {
        mNotification.contentView.setProgressBar(R.id.progress_bar, 100, progress, false);
        mNotification.contentView.setTextViewText(R.id.progress_text, progress + "%");
        mNotificationManager.notify(mNotificationId, mNotification);

        if (needUpdateGradle) {
            final Intent intent = new Intent(Const.Action.DOWNLOAD_COMPLETE.toString());
            intent.putExtra("progress", progress);//需要更新Gradle时,需要更新进度条
            mLocalBroadcastManager.sendBroadcast(intent);
        }
    }
}
