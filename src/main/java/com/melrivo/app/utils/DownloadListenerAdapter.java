package com.melrivo.app.utils;

/**
 * Forwards error, completion and progress to listener, skipping every call when listener is null;
 * the empty overrides drop their events.
 */
class DownloadListenerAdapter extends e.d.a.t {
    final DownloadManager manager;
    final DownloadManager.DownloadStateListener listener;

    DownloadListenerAdapter(DownloadManager manager, DownloadManager.DownloadStateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    protected void a(e.d.a.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void a(e.d.a.a_2 task, Throwable e) {
        if (listener != null) {
            listener.downLoadError(task, e);
        }
    }

    @Override
    protected void b(e.d.a.a_2 task) {
        if (listener != null) {
            listener.downLoadCompleted(task);
        }
    }

    @Override
    protected void b(e.d.a.a_2 task, int soFarBytes, int totalBytes) {

    }



    @Override
    protected void c(e.d.a.a_2 task, int soFarBytes, int totalBytes) {
        if (listener != null) {
            listener.downLoadProgress(task, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void d(e.d.a.a_2 task) {

    }
}
