/*
 * Downloads one image from a URL into a directory on a background AsyncTask and reports the local
 * path on the main thread. The file name is the last "/" segment of the URL, with ".png" added by
 * FileUtils.ensureImageExtension when needed. If that file already exists, it is reused without
 * any network access. A null result means nothing is reported, so the callback is only called on
 * success.
 */
package com.melrivo.app.utils;

import android.os.AsyncTask;

import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class FileDownloadTask extends AsyncTask<Void, Void, String> {
    final String url;
    final String saveDir;
    final FileUtils.DownPathListener callback;
    String fileName;
    String localPath;
    /**
     * The streams are fields so that the finally block can close whichever ones were opened.
     */
    InputStream inputStream;
    OutputStream outputStream;

    FileDownloadTask(String urlStr, String dir, FileUtils.DownPathListener callbackHandler) {
        this.url = urlStr;
        this.saveDir = dir;
        this.callback = callbackHandler;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Everything after the last "/" becomes the file name, including any query string in the
        // URL.
        String[] paths = url.split("/");
        fileName = paths[paths.length - 1];
        localPath = saveDir + File.separator + FileUtils.ensureImageExtension(fileName);

        // A cached file is reported once, from onPostExecute.
        if (FileUtils.fileIsExists(localPath)) {
            return localPath;
        } else {
            File fileDisk = new File(localPath);

            if (fileDisk.exists()) {
                return fileDisk.getPath();
            } else {
                try {
                    URL netUrl = new URL(url);
                    inputStream = netUrl.openStream();

                    if (inputStream != null) {
                        outputStream = new FileOutputStream(fileDisk);
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        byte[] buffer = new byte[1024];
                        int writeCount = 0;

                        while ((writeCount = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, writeCount);
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }

                        // The finally block still runs on this return; closing streams that are
                        // already closed is done quietly.
                        return fileDisk.getPath();
                    } else {
                        return null;
                    }
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    CloseUtils.closeIOQuietly(inputStream, outputStream);
                }

                // After an I/O error the partial file is removed and the callback is not called.
                fileDisk.delete();
                return null;
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);

        if (path != null && callback != null) {
            callback.getDownPath(path);
        }
    }
}
