// Stand-in for MaterialFilePicker (com.nbsp.materialfilepicker): the folder browser that picks one file.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Unlike the library's activity, which shows a toolbar and a list fragment per folder, this stub
 * builds one plain list in code. It reads no start path, current path or title extras, so browsing
 * starts at external storage unless a saved folder is restored.
 */
public class FilePickerActivity extends Activity {
    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_FILTER_DIRECTORIES = "arg_filter_directories";
    public static final String ARG_HIDDEN = "arg_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private static final String STATE_DIR = "state_dir";

    private File root;
    private File dir;
    private Pattern filter;
    private boolean filterDirectories;
    private boolean hidden;
    private final List<File> files = new ArrayList<>();
    private TextView path;
    private TextView empty;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Serializable f = in.getSerializableExtra(ARG_FILTER);
        filter = f instanceof Pattern ? (Pattern) f : null;
        filterDirectories = in.getBooleanExtra(ARG_FILTER_DIRECTORIES, false);
        hidden = in.getBooleanExtra(ARG_HIDDEN, false);
        root = Environment.getExternalStorageDirectory();
        String saved = savedInstanceState != null ? savedInstanceState.getString(STATE_DIR) : null;
        dir = saved != null ? new File(saved) : root;

        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        path = new TextView(this);
        path.setTextColor(Color.WHITE);
        path.setBackgroundColor(Color.rgb(0x30, 0x3f, 0x9f));
        path.setPadding(pad, pad, pad, pad);
        layout.addView(path, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        empty = new TextView(this);
        empty.setText("Empty folder");
        empty.setTextColor(Color.DKGRAY);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(pad, pad, pad, pad);
        layout.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(files.get(position));
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        show(dir);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_DIR, dir.getAbsolutePath());
    }

    @Override
    public void onBackPressed() {
        File up = dir.getParentFile();
        if (!dir.equals(root) && up != null) {
            show(up);
        } else {
            super.onBackPressed();
        }
    }

    private void open(File file) {
        if (file.isDirectory()) {
            show(file);
        } else {
            Intent data = new Intent();
            data.putExtra(RESULT_FILE_PATH, file.getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void show(File folder) {
        dir = folder;
        path.setText(folder.getAbsolutePath());
        files.clear();
        File[] all = folder.listFiles();
        if (all != null) {
            for (File file : all) {
                if (listed(file)) {
                    files.add(file);
                }
            }
        }
        files.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                        : a.getName().toLowerCase(Locale.ROOT).compareTo(b.getName().toLowerCase(Locale.ROOT));
            }
        });
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        adapter.clear();
        adapter.addAll(names);
        empty.setVisibility(files.isEmpty() ? TextView.VISIBLE : TextView.GONE);
    }

    private boolean listed(File file) {
        if (!hidden && file.getName().startsWith(".")) {
            return false;
        }
        if (filter == null || (file.isDirectory() && !filterDirectories)) {
            return true;
        }
        return filter.matcher(file.getName()).matches();
    }
}
