// Stand-in for com.lidong.pdf (PDF viewer): shows a PDF's pages one under another; no renderer: each page is a plain sheet with its number.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * On a worker thread, fileUrl is turned into a local file. The file's bytes are read as
 * ISO-8859-1, checked for the %PDF- header, and every /Type /Page entry is counted (/Pages is
 * not). Back on the main thread, an adapter is installed with that many placeholder sheets and the
 * count goes to loadComplete. Scrolling reports each new top row as the current page, and every
 * later draw hands that page to the draw listener. Failures are only logged, so loadComplete is
 * then never called.
 */
public class PDFView extends ListView {
    private static final String TAG = "PDFView";

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final Handler main = new Handler(Looper.getMainLooper());
    private int pageCount;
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
                if (pageCount > 0 && total > 0 && first != currentPage) {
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
                    String pdf = new String(Files.readAllBytes(localFile(fileUrl, fileName).toPath()), StandardCharsets.ISO_8859_1);
                    if (!pdf.startsWith("%PDF-")) {
                        throw new IOException("not a PDF");
                    }
                    int pages = 0;
                    for (Matcher page = PAGE.matcher(pdf); page.find(); ) {
                        pages++;
                    }
                    final int count = pages;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            pageCount = count;
                            currentPage = -1;
                            setAdapter(new PageAdapter());
                            if (onLoadCompleteListener != null) {
                                onLoadCompleteListener.loadComplete(count);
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
        // Any non-empty cached file under this name is reused without downloading, even if it came
        // from another address with the same fileName.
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
        if (drawListener != null && pageCount > 0 && currentPage >= 0) {
            drawListener.onLayerDrawn(canvas, getWidth(), pageHeight, currentPage);
        }
    }

    private class PageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pageCount;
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
            TextView sheet = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            // Sheets keep A4 proportions, 297 by 210; a 1080-pixel width gives 1527.4, cut to 1527
            // pixels.
            pageHeight = width * 297f / 210f;
            sheet.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) pageHeight));
            sheet.setBackgroundColor(Color.WHITE);
            sheet.setTextColor(Color.GRAY);
            sheet.setGravity(Gravity.CENTER);
            sheet.setText((position + 1) + " / " + pageCount);
            return sheet;
        }
    }
}
