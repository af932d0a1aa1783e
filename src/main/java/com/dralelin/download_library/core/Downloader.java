/*
 * download checks the Wi-Fi rule on the calling thread, then starts a named thread that runs fetch
 * and posts FINISHED or FAILED. fetch builds the HTTP request, adding a Range header when a
 * partial file is continued. It streams the body to disk in 8 KB chunks and posts STARTED, then
 * PROGRESS whenever the whole-number percentage changes. Every message goes through the one
 * handler given at construction, so it is handled on that handler's thread.
 */
package com.dralelin.download_library.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;

import com.dralelin.download_library.entity.DownloadResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file on a background thread and reports to the handler: what 51 started,
 * 52 progress and 53 finished (obj a {@link DownloadResult}), 54 failed.
 */
public class Downloader {

    private static final int STARTED = 51;
    private static final int PROGRESS = 52;
    private static final int FINISHED = 53;
    private static final int FAILED = 54;

    private final Context context;
    private final Handler handler;

    public Downloader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Downloads url to filePath, a path under the external storage directory. With resume, a
     * partly written file is continued where it stopped; with wifiOnly, it fails unless the
     * active network is Wi-Fi.
     */
    public void download(final int id, final String url, String filePath, final boolean resume,
                         boolean wifiOnly) {
        String root = Environment.getExternalStorageDirectory().getPath();
        final File file = new File(root, filePath);
        // The check runs before any thread starts, so a wifiOnly request off Wi-Fi fails at once
        // and nothing is written.
        if (wifiOnly && !onWifi()) {
            handler.sendEmptyMessage(FAILED);
            return;
        }
        // The id only names the thread; none of the messages carries it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, file, resume);
                    // FINISHED always reports 100, even when the size was unknown and PROGRESS
                    // never moved past 0.
                    handler.obtainMessage(FINISHED, new DownloadResult(file, 100)).sendToTarget();
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAILED);
                }
            }
        }, "Downloader-" + id).start();
    }

    private void fetch(String url, File file, boolean resume) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The resume offset is the number of bytes already on disk, for example 4000 for a
        // 4000-byte partial file; otherwise it is 0.
        long done = resume && file.exists() ? file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts in milliseconds: 15 s to connect and 30 s between reads.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (done > 0) {
            // Asks for the rest of the file, for example "bytes=4000-".
            connection.setRequestProperty("Range", "bytes=" + done + "-");
        }
        try {
            int code = connection.getResponseCode();
            // 200 carries a full body and 206 a partial one; any other status fails.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            // A 200 means the Range was not honoured and the body starts at byte 0, so the file is
            // rewritten instead of appended.
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            }
            long length = connection.getContentLength();
            // getContentLength is -1 when the length is unknown; total then stays -1 and percent
            // reports 0. Otherwise total is the full size, for example 4000 done plus 6000 sent =
            // 10000.
            long total = length < 0 ? -1 : done + length;
            handler.obtainMessage(STARTED, new DownloadResult(file, percent(done, total))).sendToTarget();
            InputStream in = connection.getInputStream();
            // Appends only when continuing; a fresh download truncates the file.
            FileOutputStream out = new FileOutputStream(file, done > 0);
            try {
                byte[] buffer = new byte[8192];
                int lastPercent = percent(done, total);
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int p = percent(done, total);
                    // Posting only when the whole percentage changes caps PROGRESS at about 100
                    // messages, whatever the file size.
                    if (p != lastPercent) {
                        lastPercent = p;
                        handler.obtainMessage(PROGRESS, new DownloadResult(file, p)).sendToTarget();
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, a network that is not yet connected, or any non-Wi-Fi type all count
        // as not on Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static int percent(long done, long total) {
        // done * 100 is computed in long; for example, 2500 of 10000 gives 25. Integer division
        // rounds down, so 100 appears only once done reaches total.
        return total <= 0 ? 0 : (int) (done * 100 / total);
    }
}
