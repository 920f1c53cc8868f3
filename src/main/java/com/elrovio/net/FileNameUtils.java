/*
 * Splits file names at their last dot and uses that split to find a name not yet taken in a
 * directory. buildUniqueFileName keeps asking appendSuffixToName for "_1", "_2" and so on until no
 * such file exists.
 */
package com.elrovio.net;

import java.io.File;

public class FileNameUtils {

	public static String getFileNameWithoutExtension(String fileName) {

		int index = -1;
		String name = null;

		if (fileName == null || "".equals(fileName)) {
			return name;
		} else {
			index = fileName.lastIndexOf(".");
			// A dot at position 0, as in ".bashrc", counts as no extension, so null comes back.
			if (index > 0) {
				name = fileName.substring(0, index);
			}
		}

		return name;
	}

	public static String buildUniqueFileName(String dir, String fileName) {
		// dir is joined by plain concatenation, so it must already end with a separator.
		File file = new File(dir + fileName);
		String targetName = fileName;
		int num = 1;
		while (file.exists()) { // 主要在parentDir下检查, 如果有现成的文件存在
			String newName = "_" + num;
			// The suffix is always applied to the original name, so "a.txt" becomes "a_1.txt" and
			// then "a_2.txt", never "a_1_2.txt".
			targetName = appendSuffixToName(fileName, newName);
			file = new File(dir + targetName);
			num++;
		}
		return targetName;
	}

	public static String getFileExtension(String fileName) {

		int index = -1;
		String name = null;

		if (fileName == null || "".equals(fileName)) {
			return name;
		} else {
			index = fileName.lastIndexOf(".");
			if (index > 0 && index + 1 <= fileName.length()) {
				name = fileName.substring(index + 1, fileName.length());
			}
		}

		return name;
	}

	/**
	 * 对传进来的fileName在扩展名前面加上一个suffixName
	 */
	public static String appendSuffixToName(String fileName, String suffixName) {

		String nameWithoutExt = getFileNameWithoutExtension(fileName);
		if (nameWithoutExt != null) {
			nameWithoutExt += suffixName;
		} else {
			// No extension: the suffix goes at the end of the whole name.
			return fileName + suffixName;
		}
		return nameWithoutExt + "." + getFileExtension(fileName);

	}


}
