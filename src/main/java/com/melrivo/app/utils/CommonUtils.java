/*
 * Static helpers used across the app: string and list emptiness checks, screen metrics and dp/px
 * conversion, package and meta-data lookups, asset reading, number and money formatting, MD5 hex
 * digests, soft-keyboard control, video thumbnails, input validation and TextView styling. A
 * second group keeps per-item read state in SharedPreferences through SPUtils. getReadType maps a
 * type 1–3 to a preference name that is also the key, and appendType tags an id with a per-type
 * letter. putReadInfo, isReadState and getReadInfo store and look up those tags as one
 * comma-joined string. The string-set helpers likewise read, extend and clear a String set under a
 * named preference file.
 */
package com.melrivo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.BaseApplication;
import com.melrivo.app.constants.AppConfig;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String str) {
        // The "null" check ignores case but runs on the untrimmed text, so "NULL" counts as empty
        // and " null " does not; whitespace-only text is empty.
        if (str == null || str.trim().equals("") || "null".equalsIgnoreCase(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断list是否为空
     */
    public static <T> boolean isListEmpty(List<T> data) {
        if (data == null || data.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取去除不必要空格的字符串
     */
    public static String getString(String str) {
        // Same rules as isEmpty, but an empty value comes back as "" rather than null, and any
        // other value comes back trimmed.
        if (str == null || str.trim().equals("") || "null".equalsIgnoreCase(str)) {
            return "";
        } else {
            return str.trim();
        }
    }

    /**
     * 获取屏幕宽
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return metric.widthPixels; // 屏幕宽度（像素）
    }


    /**
     * 获取屏幕高
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return metric.heightPixels; // 屏幕高度（像素）
    }


    /**
     * 获取显示密度
     */
    public static float getDensity(Context context) {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
    }


    /**
     * 判断是否为手机号码
     */
    public static boolean isPhoneNumber(String strPhoeNum) {
        if (strPhoeNum == null) {
            return false;
        }
        // Length is measured after trimming, while the pattern below runs on the raw string.
        if (strPhoeNum.trim().length() != 11) {
            return false;
        }

        // Requires a leading 1, a second character from the bracket class, then digits only; with
        // the length check above, exactly 11 characters in all.
        Pattern p = Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{4,8}$");
        Matcher m = p.matcher(strPhoeNum);
        return m.matches();
    }


    /**
     * 根据手机分辨率从dp转成px
     */
    public static int getPxByDp(int dp) {
        // Uses application-wide display metrics, so no Context is passed in. Adding 0.5 before the
        // int cast rounds non-negative values to nearest, e.g. 10 dp at density 2.75 gives 27.5 +
        // 0.5, so 28 px.
        float scale = getDensity(BaseApplication.appContext);
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 从新闻链接中截取newsId部分
     */
    public static String getNewsId(String url) {
        // Returns "" unless the URL holds both the expected news host prefix and the newsId query
        // marker.
        if (!url.contains("http://news.newsportal.example") || !url.contains("?newsId="))
            return "";
        // The result starts at the last marker and keeps it, so a URL ending in "?newsId=12 3"
        // yields "?newsId=123" once spaces are removed.
        int startPosition = url.lastIndexOf("?newsId=");
        int endPosition = url.length();
        return url.substring(startPosition, endPosition).replace(" ", "");
    }


    /**
     * 获取app版本号
     */
    public static int getVersionCode(Context context) {
        int version = 0;
        try {
            // The version code of the running package; 0 is returned if the lookup throws.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * px转成适应dip
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 3.0 gives 33.33 + 0.5, truncated to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * dp转成适合px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * 获取appMetaData
     */
    public static String getAppMetaData(Context context, String key) {
        // Returns null for a null context, an empty key, or a missing meta-data bundle or entry;
        // Bundle.getString also gives null when the entry is stored as a non-string, such as a
        // number.
        if (context == null || TextUtils.isEmpty(key))
            return null;
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null)
                    resultData = applicationInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }


    /**
     * 获取版本名
     */
    public static String getVersion(Context context) {
        // On lookup failure "" is returned, whereas getVersionName returns null.
        String versionCode = "";

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 隐私 手机号中间4位显示为*
     */
    public static String getSpecPhone(String phoneStr) {
        // Keeps the first three characters and everything from index 7, so "13812345678" becomes
        // "138****5678"; input shorter than 7 characters makes substring throw.
        return phoneStr.substring(0, 3) + "****" + phoneStr.substring(7);
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Reads the platform's own dimen; 0 is returned when the id lookup yields 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Only a device with neither a permanent menu key nor a hardware back key is treated as
        // having an on-screen bar; any other device reports 0.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    /**
     * 获取资源化
     */
    public static byte[] getAssertsFile(Context context, String assetsPath) {
        byte[] data = null;
        AssetManager am = context.getAssets();
        InputStream is = null;
        try {
            is = am.open(assetsPath);
            if (is == null) {
                return null;
            } else {
                BufferedInputStream bis = null;
                try {
                    bis = new BufferedInputStream(is);
                    // The buffer is sized from available() and filled by a single read call. A
                    // read error returns null; an open error is logged and null is returned
                    // because data is still null.
                    data = new byte[bis.available()];
                    bis.read(data);
                } catch (IOException e1) {
                    return null;
                } finally {
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static String getNewsUrl(String url, String webUrl) {
        // Falls back to url whenever webUrl fails isEmpty, which also treats the text "null" as
        // absent.
        if (CommonUtils.isEmpty(webUrl)) {
            return url;
        }
        return webUrl;
    }


    /**
     * 将json 解析为list
     */
    public static <T> List<T> getListData(final Object JSONT, Class<T> clz) {
        // Round-trips through a JSON string with fastjson, so any serializable object holding an
        // array, such as a list of maps, is turned into a list of clz.
        return JSON.parseArray(JSON.toJSONString(JSONT), clz);
    }


    /**
     * 获取资源
     */
    public static String getStrFromAssets(Context context, String assertsTitlePath) {
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open(assertsTitlePath);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            StringBuilder str = new StringBuilder();
            String line;
            // readLine drops line terminators, so lines are joined with no separator; null is
            // returned on IOException.
            while ((line = bufferedReader.readLine()) != null) {
                str.append(line);
            }
            return str.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputMethod(Activity act) {
        // peekDecorView returns null before the window's decor exists, and then nothing is done.
        View view = act.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 格式化数量（超过99显示99+，或按万、亿换算）
     */
    public static StringBuffer formatNum(String str, Boolean isOver99) {
        StringBuffer sb = new StringBuffer();
        // Thresholds are 100 for the "99+" mode, and 10,000 and 100,000,000 for the scaled mode.
        // new BigDecimal(str) throws NumberFormatException on non-numeric text.
        BigDecimal nine99 = new BigDecimal("100");
        BigDecimal wan1 = new BigDecimal("10000");
        BigDecimal yi1 = new BigDecimal("100000000");
        BigDecimal strBig = new BigDecimal(str);

        if (isOver99) {
            // Values of 100 or more become "99+"; smaller ones are appended as the original text,
            // not normalised, so "007" stays "007".
            if (strBig.compareTo(nine99) == 0 || strBig.compareTo(nine99) == 1) {
                sb.append("99+");
            } else {
                sb.append(str);
            }
        } else {
            String getStrBig = "";
            if (strBig.compareTo(wan1) == -1) {
                getStrBig = strBig.toString();
            } else if ((strBig.compareTo(wan1) == 0 && strBig.compareTo(wan1) == 1) || strBig.compareTo(yi1) == -1) {
                strBig = strBig.divide(wan1);
                getStrBig = strBig.toString();
            } else if (strBig.compareTo(yi1) == 0 || strBig.compareTo(yi1) == 1) {
                strBig = strBig.divide(yi1);
                getStrBig = strBig.toString();
            }
            if (!"".equals(getStrBig)) {
                int i = getStrBig.indexOf(".");
                if (i == -1) {
                    sb.append(getStrBig);
                    sb.append("");
                } else {
                    // Keeps at most one decimal by truncation, not rounding. 12.3456 gives "12.3";
                    // 12.05 gives "12" because its first decimal is 0; 15 has no point and stays
                    // "15".
                    if (getStrBig.substring(i + 1, i + 2).equals("0")) {
                        sb.append(getStrBig.substring(0, i));
                        sb.append("");
                    } else {
                        sb.append(getStrBig.substring(0, i + 2));
                        sb.append("");
                    }
                }
            }
            // Ensures the scaled mode never returns an empty buffer.
            if (sb.length() == 0) {
                sb.append("0");
            }
        }
        return sb;
    }


    /**
     * 求乘法
     */
    public static String multiply(Double d1, Double d2) {
        if (d1 != null && d2 != null) {
            BigDecimal dd1 = BigDecimal.valueOf(d1);
            BigDecimal dd2 = BigDecimal.valueOf(d2);
            // valueOf goes through Double.toString, so 0.1 stays exactly 0.1. The product is
            // rounded half up to two places, e.g. 2.345 × 1 gives "2.35"; String.format uses the
            // default locale's decimal separator.
            return String.format("%.2f", dd1.multiply(dd2).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        // If either factor is null, "0.00" is returned instead of throwing.
        return "0.00";
    }


    /**
     * MD5 加密
     */
    public static String md5(String val) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            messageDigest.update(val.getBytes());
            byte[] m = messageDigest.digest();
            StringBuffer md5Str = new StringBuffer("");
            for (int i = 0; i < m.length; i++) {
                // Java bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get
                // a leading zero (10 gives "0a"), so the digest always yields 32 lowercase hex
                // characters.
                int value = m[i];
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    md5Str.append("0");
                }
                md5Str.append(Integer.toHexString(value));
            }
            val = md5Str.toString();
        } catch (Exception e) {
            // On any failure the method returns the input text unchanged rather than a hash.
            e.printStackTrace();
        }
        return val;
    }


    /**
     * 切换输入法显示
     */
    public static void showInputMethod(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 获取视频缩略图图片
     */
    public static String getVideoPicture(String path) {
        String imgPath = "";
        File file = new File(path);
        // A missing file returns "" without creating a retriever.
        if (file.exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            Log.v("Alex", "Time:" + media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // OPTION_CLOSEST_SYNC takes the sync frame nearest to time 0.
            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            // Every call writes to the same video.jpg, so an earlier thumbnail is overwritten. The
            // path is returned even if the write then fails.
            imgPath = Environment.getExternalStorageDirectory() + AppConfig.downloadImgDir + File.separator + "video.jpg";
            File file1 = new File(Environment.getExternalStorageDirectory() + AppConfig.downloadImgDir);
            if (!file1.exists()){
                file1.mkdirs();
            }
            try {

                FileOutputStream out = new FileOutputStream(imgPath);

                // Encoded as JPEG at quality 80.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

                Log.v("Alex", "Picture Got" + imgPath);

                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imgPath;
    }

    public static void setCoustomText(Context context, TextView show, String infoString, String shapeType, String text) {
        // An empty label, by isEmpty rules, hides the view entirely; otherwise it gets 5 dp side
        // padding and 1 dp vertical padding.
        if (!CommonUtils.isEmpty(infoString)) {
            show.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(1), SizeUtils.dp2px(5), SizeUtils.dp2px(1));
            show.setText(infoString);
            // The same colour string also colours the 1 px border; Color.parseColor throws
            // IllegalArgumentException on an unparseable value.
            show.setTextColor(Color.parseColor(text));
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(SizeUtils.dp2px(2));
            gd.setStroke(1, Color.parseColor(text));
            show.setBackground(gd);
        } else {
            show.setVisibility(View.GONE);
        }
    }

    /**
     * 获取app名字
     */
    public static String getAppName(Context context) {
        String labelName = null;
        try {
            // Resolves the label resource id through the app's own resources; null is returned
            // when the package lookup fails.
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            labelName = context.getResources().getString(labelRes);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return labelName;
    }

    /**
     * 获取版本名字
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 判断是否是email
     */
    public static boolean isEmailNumber(String s) {
        if (s == null) {
            return false;
        }
        // The local part is runs of ASCII letters or digits, each optionally followed by one
        // separator from the class, and it must end in a letter or digit. The domain is labels
        // with at most one hyphen-joined part, each followed by a dot, then a top-level label of
        // two or more letters.
        Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * 判断目录大小
     *
     * @return the size of the dir in KB
     */
    public static int getDirSize(File dir) {
        if (!dir.exists()) {
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
            return 0;
        }
        if (!dir.isDirectory()) {
            // A plain file counts as its length in whole KB, so any file under 1024 bytes adds 0.
            return (int) dir.length() / 1024;
        }
        File[] files = dir.listFiles();
        int sum = 0;
        // Recurses into each entry and sums the children's truncated sizes; directories themselves
        // add nothing.
        for (File file : files) {
            sum += getDirSize(file);
        }
        return sum;
    }


    /**
     * 将内容追加保存到SP的set中
     */
    public static void saveContentToSP(String sp, final String key, final String str) {
        if (str != null) {
            // A copy: SharedPreferences keeps the set it returns, and an unchanged instance is not written again.
            Set<String> list = new HashSet<>(SPUtils.getInstance(sp).getStringSet(key, new HashSet<String>()));
            list.add(str);
            // The third argument makes SPUtils commit synchronously rather than apply.
            SPUtils.getInstance(sp).put(key, list, true);
        }
    }

    /**
     * 获取list
     */
    public static List<String> getListFromSP(String sp, final String key) {
        // Copied into a list; set iteration order is not insertion order, and duplicates cannot
        // appear.
        Set<String> list = SPUtils.getInstance(sp).getStringSet(key, new HashSet<String>());
        return new ArrayList<>(list);
    }

    /**
     * 清除set
     */
    public static void clearSet(String sp, final String key) {
        SPUtils intance = SPUtils.getInstance(sp);
        // Removed with a synchronous commit.
        intance.remove(key, true);
    }

    /**
     * 缓存已读状态
     */
    public static void putReadInfo(String vId, int type) {
        // Skips ids already recorded for this type, so repeated calls add nothing.
        if (!isReadState(vId, type)) {
            String androidType = getReadType(type);
            String valueStr = appendType(type, vId);
            // The existence check uses the default SPUtils instance, while reads and writes use
            // the instance named after the type. When the default holds the key, the stored string
            // is replaced by this one entry; otherwise the entry is appended after a comma.
            if (SPUtils.getInstance().contains(androidType)) {
                SPUtils.getInstance(androidType).put(androidType, valueStr);
                LogUtils.debug("putReadInfo==" + valueStr);
            } else {
                // On the first append the stored value reads as "", giving e.g. ",12a"; the empty
                // first item matches nothing, because isReadState compares whole items.
                valueStr = SPUtils.getInstance(androidType).getString(androidType) + "," + valueStr;
                SPUtils.getInstance(androidType).put(androidType, valueStr);
                LogUtils.debug("putReadInfo=222=" + valueStr);
            }
        }
    }

    /**
     * 拼接已读状态
     */
    public static String appendType(int type, String vId) {
        String valueStr = "";
        // Suffixes keep ids of different types apart, so 12 with type 2 becomes "12b"; any other
        // type gives "".
        if (type == 1) {
            valueStr = vId + "a";
        } else if (type == 2) {
            valueStr = vId + "b";
        } else if (type == 3) {
            valueStr = vId + "c";
        }
        return valueStr;
    }

    /**
     * 是否是读取状态
     */
    public static boolean isReadState(String vId, int type) {
        String rightValue = appendType(type, vId);
        LogUtils.debug("isReadState" + getReadInfo(type) + "==" + rightValue);
        // Each comma-separated entry is compared whole, so "21a" does not count as "1a".
        if (Arrays.asList(getReadInfo(type).split(",")).contains(rightValue)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取已读状态
     */
    public static String getReadInfo(int type) {
        String androidType = getReadType(type);
        // Returns "" when nothing is stored yet, so callers can split the result without a null
        // check.
        if (SPUtils.getInstance(androidType).contains(androidType)) {
            return SPUtils.getInstance(androidType).getString(androidType);
        }
        return "";
    }

    /**
     * 清空已读状态
     */
    public static void removeReadState() {
        // Each type has its own preference file, whose key equals the file name, so each entry is
        // removed through its own instance.
        SPUtils.getInstance(getReadType(1)).remove(getReadType(1));
        SPUtils.getInstance(getReadType(2)).remove(getReadType(2));
        SPUtils.getInstance(getReadType(3)).remove(getReadType(3));
    }

    /**
     * Types 1–3 map to a name used as both preference file and key; any other value gives "".
     */
    public static String getReadType(int type) {
        String androidType = "";
        if (type == 1) {
            androidType = "readMeetInfo";
        } else if (type == 2) {
            androidType = "readNewsInfo";
        } else if (type == 3) {
            androidType = "readPlanInfo";
        }
        return androidType;
    }


}
