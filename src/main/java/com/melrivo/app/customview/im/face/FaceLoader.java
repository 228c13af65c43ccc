/*
 * Replaces bracketed face codes in text with pictures from the face asset folder. loadFaceFiles
 * builds the index from code to asset path. handlerEmojiText scans the text for bracketed tokens,
 * asks faceBitmap for each one and sets image spans over those that resolve. faceBitmap decodes an
 * asset on first use and caches the bitmap by code. The index must be filled before text is shown,
 * or no code is replaced.
 */
package com.melrivo.app.customview.im.face;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：assets/face 下的每张图 name.png 对应文本中的 [name]，显示时换成图片
 */
public class FaceLoader {
    private static final String FACE_DIR = "face";
    /**
     * Matches '[' followed by one or more characters that are not brackets and then ']': in
     * "[[smile]" only "[smile]" matches.
     */
    private static final Pattern FACE_CODE = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, String> faceFiles = new HashMap<>();
    private static final Map<String, Bitmap> faceBitmaps = new HashMap<>();

    private FaceLoader() {
    }

    /**
     * Indexes the face pictures found in the assets; run once at app start.
     */
    public static synchronized void loadFaceFiles() {
        // Cleared first, so a rerun rebuilds the index; with no app context the index stays empty.
        faceFiles.clear();
        if (BaseApplication.appContext == null) {
            return;
        }
        try {
            String[] names = BaseApplication.appContext.getAssets().list(FACE_DIR);
            if (names == null) {
                return;
            }
            for (String name : names) {
                int dot = name.lastIndexOf('.');
                // The extension is dropped at the last dot: "smile.png" gives "[smile]" mapped to
                // "face/smile.png". A name whose only dot comes first is kept whole.
                String code = "[" + (dot > 0 ? name.substring(0, dot) : name) + "]";
                faceFiles.put(code, FACE_DIR + "/" + name);
            }
        } catch (IOException e) {
            LogUtils.d("表情加载失败: " + e);
        }
    }

    /**
     * Shows text in the view with every known face code drawn as its picture, at the text size.
     */
    public static void handlerEmojiText(TextView textView, String text) {
        if (text == null) {
            textView.setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Pictures are 1.2 times the text size: 40 px text gives 48 px squares.
        int size = Math.round(textView.getTextSize() * 1.2f);
        Matcher matcher = FACE_CODE.matcher(text);
        while (matcher.find()) {
            Bitmap bitmap = faceBitmap(textView.getContext().getAssets(), matcher.group());
            // Codes without a known picture stay as plain text.
            if (bitmap != null) {
                Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }

    /**
     * Synchronized on the class, like loadFaceFiles, so a lookup cannot run while the index is
     * being rebuilt.
     */
    private static synchronized Bitmap faceBitmap(AssetManager assets, String code) {
        String file = faceFiles.get(code);
        if (file == null) {
            return null;
        }
        Bitmap bitmap = faceBitmaps.get(code);
        // A failed decode is not cached, so it is tried again on the next lookup.
        if (bitmap == null) {
            try (InputStream in = assets.open(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
            if (bitmap != null) {
                faceBitmaps.put(code, bitmap);
            }
        }
        return bitmap;
    }
}
