/*
 * Filename filter that accepts an entry only if it exists as a non-hidden directory, and returns
 * false when any check throws.
 */
package com.elrovio.utils;

import java.io.File;
import java.io.FilenameFilter;

public class DirectoryFilter implements FilenameFilter {

    public boolean isDirectory(File file) {
        return file.isDirectory();
    }

    @Override
    public boolean accept(File dir, String fileName) {
        try {
            // The path is built by joining dir's string form and the name with a slash.
            File file = new File(dir + "/" + fileName);
            if (file != null && file.exists() && file.isDirectory() && !file.isHidden()) {
                return true;
            }
        } catch (Exception extE) {
            extE.printStackTrace();
        }
        return false;
    }
}
