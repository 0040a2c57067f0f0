/*
 * Extracts every entry of a zip file under a target directory, recreating its folders. Entry paths
 * are resolved to canonical form, and any that land outside the target are skipped.
 */
package com.mouee.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压工具
 */
public class ZipUtil {

	/**
	 * 解压 zip 文件到目录，保留其中的文件夹；落在目录之外的条目不解压
	 * @param zipFileString zip 文件路径
	 * @param outPathString 解压到的目录
	 * @throws Exception
	 */
	public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
		File outDir = new File(outPathString).getCanonicalFile();
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileString));
		try {
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File file = new File(outDir, entry.getName()).getCanonicalFile();
				// Adding the separator stops a sibling such as out2 from passing as inside out; an
				// entry naming the directory itself is skipped too.
				if (!file.getPath().startsWith(outDir.getPath() + File.separator)) {
					continue;
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				File dir = file.getParentFile();
				// Parent folders are created on demand because a zip may list files without their
				// directory entries.
				if (!dir.isDirectory() && !dir.mkdirs()) {
					throw new IOException("cannot create " + dir);
				}
				OutputStream out = new FileOutputStream(file);
				try {
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				} finally {
					out.close();
				}
			}
		} finally {
			in.close();
		}
	}
}
