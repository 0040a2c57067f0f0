/*
 * Makes sure a file and its parent folders exist, returning null if either cannot be created; an
 * existing file is returned untouched.
 */
package org.ixvovel.wifi.util;

import java.io.File;
import java.io.IOException;

/**
 * 文件访问工具
 */
public class FileAccessUtil {

	/**
	 * 创建文件及其所在的文件夹
	 * @param path
	 * @return 文件，不能创建时为 null
	 */
	public static File getFile(String path) {
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			return null;
		}
		try {
			if (!file.exists() && !file.createNewFile()) {
				return null;
			}
		} catch (IOException e) {
			return null;
		}
		return file;
	}
}
