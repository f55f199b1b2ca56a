// Stand-in for Matisse (not served): a plain picker listing the device's pictures (MediaStore and the Pictures
// dir); a tap ticks a picture (the oldest tick goes when more than maxSelectable), "完成" returns the paths.
package com.zhihu.matisse.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends ListActivity {
    public static final String EXTRA_TYPES = "matisse_mime_types";
    public static final String EXTRA_MAX = "matisse_max_selectable";
    public static final String EXTRA_RESULT_PATHS = "extra_result_selection_path";
    public static ImageEngine engine;

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private final List<MimeType> types = new ArrayList<>();
    private int max;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        for (String name : getIntent().getStringArrayListExtra(EXTRA_TYPES)) types.add(MimeType.valueOf(name));
        loadPictures();
        done = new Button(this);
        done.setOnClickListener(v -> {
            // Only the path list is returned: Matisse also puts the chosen content URIs under a
            // separate extra, which this stub never sets, so reading URIs from this result finds
            // nothing.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_PATHS, chosen));
            finish();
        });
        getListView().addFooterView(done);
        final int size = (int) (64 * getResources().getDisplayMetrics().density);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(MatisseActivity.this);
                ImageView iv = new ImageView(MatisseActivity.this);
                row.addView(iv, size, size);
                TextView tv = new TextView(MatisseActivity.this);
                String path = paths.get(position);
                tv.setText((chosen.contains(path) ? "✔ " : "") + new File(path).getName());
                tv.setPadding(size / 4, 0, 0, 0);
                row.addView(tv);
                if (engine != null) engine.loadThumbnail(MatisseActivity.this, size, null, iv, Uri.fromFile(new File(path)));
                return row;
            }
        };
        setListAdapter(adapter);
        updateDone();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        String path = paths.get(position);
        if (!chosen.remove(path)) {
            chosen.add(path);
            // Matisse refuses a pick beyond maxSelectable and shows a notice; this stub instead
            // drops the oldest tick, so with max 1 a new tap replaces the earlier choice.
            if (chosen.size() > max) chosen.remove(0);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + chosen.size() + "/" + max + ")");
        done.setEnabled(!chosen.isEmpty());
    }

    private void loadPictures() {
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                for (MimeType t : types) {
                    if (t.toString().equals(c.getString(1))) paths.add(c.getString(0));
                }
            }
            c.close();
        }
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null) return;
        for (File f : files) {
            for (MimeType t : types) {
                if (t.matchesName(f.getName()) && !paths.contains(f.getAbsolutePath())) paths.add(f.getAbsolutePath());
            }
        }
    }
}
