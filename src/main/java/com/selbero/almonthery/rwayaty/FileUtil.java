package com.selbero.almonthery.rwayaty;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers for the app's own data folder.
 */
public class FileUtil {
	
	/**
	 * The file's text as UTF-8, or "" when it is missing or can't be read.
	 */
	public static String readFile(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}
	
	public static String getPackageDataDir(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}
	
	/**
	 * Deletes a file, or a folder with everything in it.
	 */
	public static void deleteFile(String path) {
		File file = new File(path);
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child.getAbsolutePath());
			}
		}
		file.delete();
	}
}
