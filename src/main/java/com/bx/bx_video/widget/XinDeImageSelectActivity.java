/*
 * Lets the user pick one image from the device's shared DCIM and Pictures folders. initData walks
 * both folder trees recursively and collects the image paths, and initWidget then shows them as
 * square thumbnails, each a third of the screen wide. A tap returns the chosen path with
 * RESULT_OK, as a one-element list under "select_result", and closes the screen. The scan runs on
 * the main thread before the grid is built, so initData must fill paths before initWidget's
 * adapter reads them.
 */
package com.bx.bx_video.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bx.bx_video.R;
import com.bx.bx_video.activity.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择本机图片（DCIM 与 Pictures 目录），点一张即返回它的路径：select_result
 */
public class XinDeImageSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Absolute paths of the images found, in directory-listing order, with DCIM entries first.
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_image_select);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("选择图片");
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    private void findImages(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing or unreadable directory, for example when storage
        // permission is absent, and that folder is then skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lowercasing makes the extension check case-insensitive, so IMG.JPG matches.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        GridView gridView = (GridView) findViewById(R.id.gv_images);
        // For example, a screen 1080 pixels wide gives square cells of 360 pixels.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        gridView.setAdapter(new BaseAdapter() {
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
                // A recycled cell keeps its size and scale type, so only its image address
                // changes.
                SimpleDraweeView image = (SimpleDraweeView) convertView;
                if (image == null) {
                    image = new SimpleDraweeView(XinDeImageSelectActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                image.setImageURI(Uri.fromFile(new File(paths.get(position))));
                return image;
            }
        });
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> result = new ArrayList<>();
        // The path is wrapped in a list so that callers reading a string-list result get exactly
        // one entry.
        result.add(paths.get(position));
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
