// Stand-in for MaterialFilePicker (com.nbsp.materialfilepicker): opens a file list and returns the chosen path.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;
    private Pattern filter;
    private boolean filterDirectories;
    private boolean hiddenFiles;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Only names that the pattern matches as a whole are listed. */
    public MaterialFilePicker withFilter(Pattern pattern) {
        this.filter = pattern;
        return this;
    }

    /** Whether the filter applies to folders as well; when false every folder is listed. */
    public MaterialFilePicker withFilterDirectories(boolean directoriesFilter) {
        this.filterDirectories = directoriesFilter;
        return this;
    }

    /** Whether names beginning with a dot are listed. */
    public MaterialFilePicker withHiddenFiles(boolean show) {
        this.hiddenFiles = show;
        return this;
    }

    /** The chosen file's path comes back under the RESULT_FILE_PATH extra. */
    public void start() {
        if (activity == null) {
            throw new IllegalStateException("withActivity was not called");
        }
        Intent intent = new Intent(activity, FilePickerActivity.class);
        if (filter != null) {
            intent.putExtra(FilePickerActivity.ARG_FILTER, filter);
        }
        intent.putExtra(FilePickerActivity.ARG_FILTER_DIRECTORIES, filterDirectories);
        intent.putExtra(FilePickerActivity.ARG_HIDDEN, hiddenFiles);
        activity.startActivityForResult(intent, requestCode);
    }
}
