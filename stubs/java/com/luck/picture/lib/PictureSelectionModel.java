// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the picker's chained settings.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/**
 * Each chained setting becomes an extra on one Intent for PictureSelectorActivity, which is
 * created with the mime type. forResult starts that activity from the selector's activity, adding
 * MULTIPLE selection mode when none was set.
 */
public class PictureSelectionModel {
    static final String EXTRA_MIME = "pick_mime";
    static final String EXTRA_MODE = "pick_mode";
    static final String EXTRA_MAX = "pick_max";
    static final String EXTRA_MIN = "pick_min";
    static final String EXTRA_SPAN = "pick_span";
    static final String EXTRA_CROP = "pick_crop";
    static final String EXTRA_ASPECT_X = "pick_aspect_x";
    static final String EXTRA_ASPECT_Y = "pick_aspect_y";
    static final String EXTRA_COMPRESS = "pick_compress";
    static final String EXTRA_MIN_COMPRESS_KB = "pick_min_compress_kb";
    static final String EXTRA_GIF = "pick_gif";
    static final String EXTRA_THUMB = "pick_thumb";
    static final String EXTRA_THEME = "pick_theme";

    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.intent = new Intent(selector.activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MIME, mimeType);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(EXTRA_THEME, themeStyleId);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(EXTRA_MODE, mode);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(EXTRA_MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(EXTRA_MIN, min);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int span) {
        intent.putExtra(EXTRA_SPAN, span);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        intent.putExtra(EXTRA_CROP, enable);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        intent.putExtra(EXTRA_ASPECT_X, x);
        intent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        intent.putExtra(EXTRA_COMPRESS, enable);
        return this;
    }

    /** Images of at most this many KB are not compressed: their own path is the compressed one. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        intent.putExtra(EXTRA_MIN_COMPRESS_KB, kb);
        return this;
    }

    public PictureSelectionModel isGif(boolean show) {
        intent.putExtra(EXTRA_GIF, show);
        return this;
    }

    /** Size in pixels of the list's thumbnails. */
    public PictureSelectionModel glideOverride(int width, int height) {
        // Only the larger side is stored, so 160 by 120 keeps 160. The library keeps width and
        // height as two separate values.
        intent.putExtra(EXTRA_THUMB, Math.max(width, height));
        return this;
    }

    // The settings below change only how the original library looks or previews; this picker
    // has no preview, camera button, animation or crop screen to apply them to.

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean enable) {
        return this;
    }

    /** Opens the picker; the chosen media come back to the activity under requestCode. */
    public void forResult(int requestCode) {
        if (!intent.hasExtra(EXTRA_MODE)) {
            intent.putExtra(EXTRA_MODE, PictureConfig.MULTIPLE);
        }
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
