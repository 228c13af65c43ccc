package com.melrivo.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.dialog.LoadingDialog;
import com.melrivo.app.utils.ImHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.waitUntil;

/** What the IM tests share: the app's user logged in to the server and to IM, files to send, a picker's answer. */
public final class ImTestSupport {

    private ImTestSupport() {
    }

    /** Forgets the app's shared loading dialog (a static field) that an earlier test's screen may have left showing. */
    public static void noLoadingDialogLeft() {
        LoadingDialog.dialog = null;
    }

    /** Logs in as the login screen does, then to IM with the answer's user_str and user_sig, as MainActivity does. */
    public static void logInWithIm(String loginName, int roleType) throws Exception {
        logIn(loginName, roleType);
        ImHelper.getInstance().login(UserManager.getUserInfo().getUser_str(), UserManager.getUserInfo().getUser_sig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        waitUntil(() -> UserManager.getUserInfo().getUser_str().equals(TIMManager.getInstance().getLoginUser()));
    }

    /** A file of the given bytes in the app's cache directory. */
    public static File file(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** A small PNG in the app's cache directory. */
    public static File png(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The list measured and laid out on a 480x800 screen, so that its rows exist and take clicks. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The answer of the picture picker, as PictureSelector.obtainMultipleResult reads it. */
    public static Intent picked(LocalMedia... media) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media)));
    }
}
