package cn.jalmetia.wfenxiao.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file on the calling thread and reports its progress in percent.
 */
public class DownloadUtils {
    private static final int TIMEOUT = 10 * 1000;

    public interface DownloadListener {
        /**
         * Called each time the percentage grows, with a value from 1 to 100.
         */
        void downloading(int progress);

        /**
         * Called once the whole body is written.
         */
        void downloaded();
    }

    /**
     * @param append true to continue a partial file: the bytes already in destFile are asked for
     *               no more and the rest is appended
     * @throws IOException when the server answers with an error or the transfer breaks
     */
    public static void download(String url, File destFile, boolean append, DownloadListener listener) throws IOException {
        long done = append && destFile.exists() ? destFile.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        if (done > 0) {
            connection.setRequestProperty("Range", "bytes=" + done + "-");
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                // The server sent the whole file, so it replaces the partial one.
                done = 0;
            }
            long total = done + connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(destFile, done > 0);
            byte[] buffer = new byte[8 * 1024];
            int lastProgress = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        listener.downloading(progress);
                    }
                }
            }
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            connection.disconnect();
        }
        listener.downloaded();
    }
}
