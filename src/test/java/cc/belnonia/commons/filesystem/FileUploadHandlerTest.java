/*
 * Uploads three mock parts into a fresh temporary folder. Each stored part must land under the
 * target directory with its original extension and bytes. The uploads folder does not exist
 * beforehand, so the handler must create it along with the hashed subfolders.
 */
package cc.belnonia.commons.filesystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;

public class FileUploadHandlerTest {

	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	@Test
	public void storesFilesInNewHashedFolders() throws Exception {
		String targetDir = new File(temporaryFolder.getRoot(), "uploads").getPath();
		// setTargetDir is a static call, so this setting stays in force for later callers in the
		// same JVM.
		FileUploadHandler.setTargetDir(targetDir);
		MultipartFile[] files = { new MockMultipartFile("file", "a.txt", "text/plain", "first".getBytes()),
				new MockMultipartFile("file", "dir/b.PNG", "image/png", "second".getBytes()),
				new MockMultipartFile("file", " ", "text/plain", "blank".getBytes()) };

		String[] paths = FileUploadHandler.transferTO(files);

		assertEquals(3, paths.length);
		assertTrue(paths[0], paths[0].startsWith(targetDir) && paths[0].endsWith(".txt"));
		assertTrue(paths[1], paths[1].startsWith(targetDir) && paths[1].endsWith(".PNG"));
		assertArrayEquals("first".getBytes(), Files.readAllBytes(Paths.get(paths[0])));
		assertArrayEquals("second".getBytes(), Files.readAllBytes(Paths.get(paths[1])));
		// A blank original name gives a null path, so each array index still matches its part.
		assertNull(paths[2]);
	}
}
