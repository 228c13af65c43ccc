/*
 * FileFilter that accepts regular files and rejects directories.
 */
package com.melrivo.app.utils;

import java.io.File;
import java.io.FileFilter;

final class FilesOnlyFilter implements FileFilter {
    public boolean accept(File file) {
        return file.isFile();
    }
}
