package com.melrivo.app.utils;

/**
 * Returns true for every onReplace query, with no state or condition.
 */
final class OverwriteAlwaysPolicy implements FileOperationUtils.OnReplaceListener {
    @Override
    public boolean onReplace() {
        return true;
    }
}
