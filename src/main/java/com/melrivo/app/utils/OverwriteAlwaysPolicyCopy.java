package com.melrivo.app.utils;

/**
 * Returns true for every onReplace query, with no state or condition.
 */
final class OverwriteAlwaysPolicyCopy implements com.blankj.utilcode.util.FileUtils.OnReplaceListener {
    @Override
    public boolean onReplace(java.io.File srcFile, java.io.File destFile) {
        return true;
    }
}
