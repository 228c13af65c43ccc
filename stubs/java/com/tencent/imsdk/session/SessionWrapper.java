// Stand-in for the Tencent IM SDK (com.tencent.imsdk.session).
package com.tencent.imsdk.session;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SessionWrapper {
    /** True unless this is a secondary process ("package:name"). */
    public static boolean isMainProcess(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        if (name == null) {
            try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                byte[] buf = new byte[256];
                int n = in.read(buf);
                name = n > 0 ? new String(buf, 0, n, StandardCharsets.UTF_8).trim() : null;
            } catch (IOException e) {
                name = null;
            }
        }
        return name == null || !name.contains(":") || !name.startsWith(context.getPackageName());
    }
}
