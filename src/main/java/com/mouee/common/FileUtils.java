/*
 * Deletes a file or a whole directory tree depth first, children before their folder; failures are
 * ignored and a null path does nothing.
 */
package com.mouee.common;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

	/**
	 * 删除文件，或删除文件夹及其中的一切
	 * @param path
	 */
	public static void delFolder(String path) {
		if (path == null) {
			return;
		}
		delete(new File(path));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
