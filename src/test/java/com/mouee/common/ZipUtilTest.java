/*
 * Builds a small zip by hand with a folder entry, a nested file and an entry whose name begins
 * with a parent-directory step. It unpacks the zip with ZipUtil.UnZipFolder into a temporary
 * target. The checks confirm that the folder and the file appear inside the target while nothing
 * is written beside it. FileUtils.delFolder must then remove the whole target tree.
 */
package com.mouee.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {
	@Rule
	public TemporaryFolder mTemp = new TemporaryFolder();

	@Test
	public void unzipKeepsFoldersAndNothingLeavesTheTarget() throws Exception {
		File zip = mTemp.newFile("book.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// A name ending in a slash is a directory entry with no data, so the next entry is
			// opened without writing anything.
			out.putNextEntry(new ZipEntry("book/images/"));
			out.putNextEntry(new ZipEntry("book/chapters/1.txt"));
			out.write("第一章".getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("../escaped.txt"));
			out.write("x".getBytes(StandardCharsets.UTF_8));
		}
		File target = new File(mTemp.getRoot(), "out/101");
		ZipUtil.UnZipFolder(zip.getPath(), target.getPath());
		assertEquals("第一章", new String(Files.readAllBytes(new File(target, "book/chapters/1.txt").toPath()),
				StandardCharsets.UTF_8));
		assertEquals(true, new File(target, "book/images").isDirectory());
		// out/escaped.txt is where ../escaped.txt would resolve from out/101, so its absence shows
		// that entry stayed out of the parent folder.
		assertFalse(new File(mTemp.getRoot(), "out/escaped.txt").exists());

		FileUtils.delFolder(target.getPath());
		assertFalse(target.exists());
	}
}
