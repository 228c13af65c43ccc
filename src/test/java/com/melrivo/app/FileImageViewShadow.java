package com.melrivo.app;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/** Shows a picked photo (a file URI) as a device does; the host's ImageDecoder cannot open files. */
@Implements(ImageView.class)
public class FileImageViewShadow extends ShadowView {

    @RealObject
    private ImageView view;

    @Implementation
    protected void setImageURI(Uri uri) {
        view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }
}
