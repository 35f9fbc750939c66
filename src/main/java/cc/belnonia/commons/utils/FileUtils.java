package cc.belnonia.commons.utils;

import java.io.File;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

public class FileUtils {
	/**
	 * uniqueRename, rename the <code>filename</code>
	 * 
	 * @param filename
	 * @return unique filename
	 */
	public static String uniqueRename(String filename) {
		return getUniqueFilename(filename) + getFileExtension(filename);
	}

	private static String getFileExtension(String filename) {
		int index = filename.lastIndexOf(".");
		if (index == -1) {
			return "";
		}
		// The extension keeps its dot, so "a.TXT" gives ".TXT" with the case unchanged.
		return filename.substring(index);
	}
	
	/**
	 * uniqueRenameWithPrefixFolder, rename the <code>filename</code>, if unique filename like '51101f7cc1064c6347e6346120d3adfe', return '51/51101f7cc1064c6347e6346120d3adfe' followed by the original extension
	 * @param filename
	 * @return unique filename
	 */
	public static String uniqueRenameWithPrefixFolder(String filename) {
		String targetFilename = getUniqueFilename(filename);
		// The first two hex characters become a subfolder, which spreads files over up to 256
		// directories.
		return targetFilename.substring(0, 2) + File.separator + targetFilename + getFileExtension(filename);
	}

	public static String getUniqueFilename(String filename) {
		// A random UUID is hashed together with the name, so the same name gives a different
		// 32-char hex result on every call.
		return DigestUtils.md5Hex(UUID.randomUUID() + filename);
	}
}
