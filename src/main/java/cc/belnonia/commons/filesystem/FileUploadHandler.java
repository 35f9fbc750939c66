/*
 * Saves uploaded multipart files to local disk under a configurable base directory, and offers
 * helpers for path strings. transferTO calls transferTo once per file. transferTo takes the last
 * path segment of the client file name, renames it through FileUtils into a two-character
 * subfolder, creates that folder, then writes the file. The base directory is static state shared
 * by all uploads and changed only through setTargetDir.
 */
package cc.belnonia.commons.filesystem;

import cc.belnonia.commons.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

public class FileUploadHandler {
	
	private static final String DEFAULT_TARGET_DIR = "/belnoniaDir/";
	
	private static Logger logger = LoggerFactory.getLogger(FileUploadHandler.class);

	private static String targetDir = DEFAULT_TARGET_DIR;
	
	/**
	 * 检查目录是否存在
	 * 
	 * @param path
	 */
	public static void checkIsDirctory(String path) {
		File file = new File(path);
		// 如果目录不存在，则创建
		if (!file.isDirectory()) {
			file.mkdirs();
		}
	}

	/**
	 * 得到文件名的扩展类型（小写，不含点），例如 doc
	 * 
	 * @param fileName
	 * @return
	 */
	public static String getFileExtension(String fileName) {
		// No dot, or a leading dot as in ".bashrc", yields ""; "Report.DOC" yields "doc".
		if (fileName.lastIndexOf(".") == -1 || fileName.lastIndexOf(".") == 0) {
			return "";
		}
		return fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
	}

	/**
	 * 从文件路径中取得文件名，包括后缀
	 * 
	 * @param filepath
	 * @return
	 */
	public static String getFileName(String filepath) {
		int lastSlashIndex = filepath.lastIndexOf("/");
		int lastBackslashIndex = filepath.lastIndexOf("\\");
		int lastSeparatorIndex = 0;
		// Uses whichever separator comes last, so "a/b\c.txt" gives "c.txt". With neither
		// separator both indexes are -1, so substring starts at 0 and the whole string comes back.
		if (lastSlashIndex > lastBackslashIndex) {
			lastSeparatorIndex = lastSlashIndex;
		} else {
			lastSeparatorIndex = lastBackslashIndex;
		}
		return filepath.substring(lastSeparatorIndex + 1, filepath.length());
	}


	/**
	 * 单文件上传
	 * 
	 * @param multipartFile
	 * @return 本地文件路径，原文件名为空时返回 null
	 */
	protected static String transferTo(MultipartFile multipartFile) throws IOException, IllegalStateException {
		String localFilePath = null;
		String originalFilename = multipartFile.getOriginalFilename();
		// A blank client name saves nothing and returns null.
		if (StringUtils.isNotBlank(originalFilename)) {
			// The file name is turned into "xx/<md5>.ext" under targetDir, and the parent folder
			// "xx" is created if it is missing.
			localFilePath = targetDir + File.separator + FileUtils.uniqueRenameWithPrefixFolder(getFileName(originalFilename));
			checkIsDirctory(new File(localFilePath).getParent());
			multipartFile.transferTo(new File(localFilePath));
			logger.info("file upload success, file path: " + localFilePath);
		}
		return localFilePath;
	}

	/**
	 * 多文件上传
	 * 
	 * @param multipartFiles
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 */
	public static String[] transferTO(MultipartFile[] multipartFiles) throws IOException, IllegalStateException {
		// Results keep input order, with null where a name was blank. An exception stops the loop,
		// but files already written stay on disk.
		String[] localFilePaths = new String[multipartFiles.length];
		for (int i = 0; i < multipartFiles.length; i++) {
			localFilePaths[i] = transferTo(multipartFiles[i]);
		}
		return localFilePaths;
	}

	/**
	 * 
	 * @param targetDir
	 *            默认是 '/belnoniaDir/'
	 */
	public static void setTargetDir(String targetDir) {
		// Blank input is ignored and the previous directory is kept.
		if (StringUtils.isNotBlank(targetDir)) {
			FileUploadHandler.targetDir = targetDir;
		}
	}
}
