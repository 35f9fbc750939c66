/*
 * Checks the name helpers: extensions are lowercased and empty for dot-files or names with no dot,
 * and the file name is taken after either kind of slash. Unique names are 32 hex digits that keep
 * the extension's case.
 */
package cc.belnonia.commons.filesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Pattern;

import org.junit.Test;

import cc.belnonia.commons.utils.FileUtils;

public class FileNamesTest {

	@Test
	public void extensionAndNameOfAPath() {
		assertEquals("txt", FileUploadHandler.getFileExtension("a.TXT"));
		assertEquals("", FileUploadHandler.getFileExtension(".bashrc"));
		assertEquals("", FileUploadHandler.getFileExtension("README"));
		assertEquals("c.txt", FileUploadHandler.getFileName("a/b\\c.txt"));
	}

	@Test
	public void uniqueNamesKeepTheExtension() {
		assertTrue(FileUtils.uniqueRename("a.TXT").matches("[0-9a-f]{32}\\.TXT"));
		String name = FileUtils.uniqueRenameWithPrefixFolder("x.doc");
		String separator = Pattern.quote(File.separator);
		// The first two hex digits form the folder and repeat at the start of the 32-digit name,
		// for example ab/ab3f….doc.
		assertTrue(name, name.matches("([0-9a-f]{2})" + separator + "\\1[0-9a-f]{30}\\.doc"));
		assertNotEquals(name, FileUtils.uniqueRenameWithPrefixFolder("x.doc"));
	}
}
