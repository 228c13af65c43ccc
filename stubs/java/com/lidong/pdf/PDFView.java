// Stand-in for com.lidong.pdf (PDF viewer): shows a PDF's pages one under another, drawn by PdfRenderer.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFView extends ListView {
    private static final String TAG = "PDFView";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final LruCache<Integer, Bitmap> rendered = new LruCache<>(4);
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private OnPageChangeListener pageChangeListener;
    private OnDrawListener drawListener;
    private int currentPage = -1;
    private float pageHeight;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setDividerHeight(Math.max(1, (int) (4 * context.getResources().getDisplayMetrics().density)));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (renderer != null && total > 0 && first != currentPage) {
                    currentPage = first;
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChanged(first, total);
                    }
                }
            }
        });
    }

    /**
     * Opens the PDF at fileUrl: a local path (or file:// address) as it is, an http(s) address
     * after downloading it into the cache as fileName. loadComplete gets the page count once it is
     * open; onPageChanged gets the top page's index (from 0) and the count.
     */
    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener,
                                     OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, String fileUrl, String fileName) {
        this.pageChangeListener = onPageChangeListener;
        this.drawListener = onDrawListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = localFile(fileUrl, fileName);
                    final ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    final PdfRenderer pdf = new PdfRenderer(fd);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            close();
                            descriptor = fd;
                            renderer = pdf;
                            currentPage = -1;
                            setAdapter(new PageAdapter());
                            if (onLoadCompleteListener != null) {
                                onLoadCompleteListener.loadComplete(pdf.getPageCount());
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "cannot open " + fileUrl, e);
                }
            }
        }).start();
    }

    private File localFile(String fileUrl, String fileName) throws IOException {
        if (fileUrl == null || fileUrl.isEmpty()) {
            throw new IOException("no file given");
        }
        if (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://")) {
            return new File(fileUrl.startsWith("file://") ? fileUrl.substring(7) : fileUrl);
        }
        String name = fileName != null && !fileName.isEmpty() ? fileName : Integer.toHexString(fileUrl.hashCode()) + ".pdf";
        File dir = new File(getContext().getCacheDir(), "pdf");
        File file = new File(dir, name.replace('/', '_'));
        if (file.length() > 0) {
            return file;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(dir, file.getName() + ".part");
        HttpURLConnection c = (HttpURLConnection) new URL(fileUrl).openConnection();
        c.setInstanceFollowRedirects(true);
        try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            c.disconnect();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot save " + file);
        }
        return file;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawListener != null && renderer != null && currentPage >= 0) {
            drawListener.onLayerDrawn(canvas, getWidth(), pageHeight, currentPage);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    private void close() {
        rendered.evictAll();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            descriptor = null;
        }
    }

    private Bitmap render(int index, int width) {
        Bitmap bmp = rendered.get(index);
        if (bmp != null && bmp.getWidth() == width) {
            return bmp;
        }
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.WHITE);
            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
        pageHeight = bmp.getHeight();
        rendered.put(index, bmp);
        return bmp;
    }

    private class PageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            image.setImageBitmap(render(position, width));
            return image;
        }
    }
}
