/*
 * Stand-in for app-updater's AppUpdater (com.king.app.updater), which is not served here:
 * downloads the new APK with the system DownloadManager (progress in the notification bar) and,
 * once it has arrived, opens the system installer on it. The installer needs the app to hold
 * android.permission.REQUEST_INSTALL_PACKAGES.
 */
package com.king.app.updater;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

public class AppUpdater {

    private static final String TAG = "AppUpdater";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Context context;
    private final String url;

    public AppUpdater(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    /** Starts the download; the installer opens by itself when it succeeds. */
    public void start() {
        // An empty URL only logs and returns in this stub. app-updater's start throws a
        // NullPointerException for it.
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no download url");
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            Log.w(TAG, "no DownloadManager on this device");
            return;
        }
        String fileName = context.getPackageName() + "_" + System.currentTimeMillis() + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(APK_MIME)
                .setTitle(fileName)
                .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        long id;
        try {
            id = manager.enqueue(request);
        } catch (Exception e) {
            Log.w(TAG, "download could not start", e);
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                context.unregisterReceiver(this);
                install(manager, id);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private void install(DownloadManager manager, long id) {
        int status = DownloadManager.STATUS_FAILED;
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        }
        Uri uri = status == DownloadManager.STATUS_SUCCESSFUL ? manager.getUriForDownloadedFile(id) : null;
        if (uri == null) {
            Log.w(TAG, "update download failed, status " + status);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, APK_MIME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "no installer to open " + uri, e);
        }
    }
}
