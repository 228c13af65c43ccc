/*
 * Static helpers to check for, name and overwrite files, and to download an image into the app's
 * folder on external storage. downPic creates that folder when needed and hands the work to
 * FileDownloadTask. FileDownloadTask calls back through DownPathListener. ensureImageExtension is
 * shared with that task so a file's cached and saved names match.
 */
package com.melrivo.app.utils;

import android.os.Environment;

import com.blankj.utilcode.util.CloseUtils;
import com.melrivo.app.constants.AppConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件工具类
 */

public class FileUtils {

	/**
	 * 判断文件是否存在
	 */
	public static boolean fileIsExists(String strFile){
		// Any exception from File creation or the existence check, such as a null path, is
		// reported as false.
		try
		{
			File f=new File(strFile);
			if(f.exists())
			{
			    return true;
			}

		}
		catch (Exception e)
		{
			return false;	
		}

		return false;
	}

	/**
	 * 路径中的文件名（最后一段）
	 */
	public static String getFileName(String path) {
		return new File(path).getName();
	}

	/**
	 * 清空文件并写入内容
	 * @param path 文件
	 * @param content 内容
	 */
	public static void writeToFile(String path, String content) {
		FileWriter fw=null;
		try {
			// Opening with append set to false truncates an existing file before the write.
			fw=new FileWriter(path,false);
			//写入
			fw.write(content);
			fw.flush();
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			CloseUtils.closeIOQuietly(fw);
		}
	}

	/**
	 * 下载图片
	 * @param urlStr 图片地址
	 * @param callback 下载结果
	 */
	public static void downPic(String urlStr, DownPathListener callback) {
		// The target folder is AppConfig.downloadImgDir under the external storage root; it is
		// created, parents included, when missing.
		String dir = Environment.getExternalStorageDirectory().getPath();

		String downPath = dir + AppConfig.downloadImgDir;

		File file = new File(downPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		startDownload(file.getPath(), urlStr, callback);
	}

	/**
	 * Adds ".png" unless the text after the last dot is png, jpg, jpeg or bmp; the check is
	 * case-sensitive, so "a.gif" and "a.JPG" become "a.gif.png" and "a.JPG.png".
	 */
	static String ensureImageExtension(String s) {
		if (s.lastIndexOf(".") == -1) {
			return s + ".png";
		}

		String ext = s.substring(s.lastIndexOf(".") + 1);
		if (!ext.equals("png") && !ext.equals("jpg") && !ext.equals("jpeg") && !ext.equals("bmp")){
			return s + ".png";
		}
		return s;
	}

	private static void startDownload(final String saveDir, final String urlStr, DownPathListener callback) {
		// execute() starts the AsyncTask, so this returns at once and the result arrives through
		// the callback.
		new FileDownloadTask(urlStr, saveDir, callback).execute();
	}

	public interface DownPathListener{
		void getDownPath(String path);
	}
}
