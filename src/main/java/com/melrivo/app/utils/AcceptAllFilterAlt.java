package com.melrivo.app.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts every entry, files and directories alike, so nothing is filtered out.
 */
final class AcceptAllFilterAlt implements FileFilter {
    public boolean accept(File file) {
        return true;
    }
}
