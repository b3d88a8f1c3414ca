// Stand-in for the unavailable com.zwy utility library (image picker part): a plain picker page that lists
// image files of a folder (system property calvivik.pictures, else Pictures and DCIM), lets the user tick up to
// ImagePicker's select limit and answers RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS; a single picture is cropped
// when the picker is set to crop.
package com.zwy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zwy.imagepicker.ImagePicker;
import com.zwy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageGridActivity extends Activity {

    private final List<File> files = new ArrayList<>();
    private final List<CheckBox> boxes = new ArrayList<>();
    private TextView title;
    private int limit;
    private boolean single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        limit = Math.max(1, picker.getSelectLimit());
        single = !picker.isMultiMode() || limit == 1;
        String dir = System.getProperty("calvivik.pictures");
        if (dir != null) {
            scan(new File(dir), 2);
        } else {
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 2);
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 2);
        }
        Collections.sort(files, new Comparator<File>() { // newest first
            public int compare(File a, File b) { return Long.compare(b.lastModified(), a.lastModified()); }
        });
        if (files.size() > 100) files.subList(100, files.size()).clear();

        int size = (int) (64 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        root.addView(title);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (File f : files) {
            LinearLayout row = new LinearLayout(this);
            ImageView thumb = new ImageView(this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
            picker.getImageLoader().displayImage(this, f.getAbsolutePath(), thumb, size, size);
            final CheckBox box = new CheckBox(this);
            box.setText(f.getName());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    onTick(box, checked);
                }
            });
            boxes.add(box);
            row.addView(box);
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { finishWithItems(); }
        });
        root.addView(done);
        setContentView(root);
        updateTitle();
    }

    private void scan(File dir, int depth) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            String n = f.getName().toLowerCase();
            if (f.isDirectory()) {
                if (depth > 0) scan(f, depth - 1);
            } else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".gif")
                    || n.endsWith(".webp") || n.endsWith(".bmp")) {
                files.add(f);
            }
        }
    }

    private void onTick(CheckBox box, boolean checked) {
        if (checked && single) {
            for (CheckBox other : boxes) if (other != box) other.setChecked(false);
        } else if (checked && checkedCount() > limit) {
            box.setChecked(false);
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
        }
        updateTitle();
    }

    private int checkedCount() {
        int n = 0;
        for (CheckBox b : boxes) if (b.isChecked()) n++;
        return n;
    }

    private void updateTitle() {
        title.setText(files.isEmpty() ? "没有找到图片" : "选择图片 " + checkedCount() + "/" + limit);
    }

    /** Crops the middle of the picture to the crop frame's shape, at the output size; answers the saved file. */
    private String crop(String path) {
        ImagePicker picker = ImagePicker.getInstance();
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null || picker.getOutPutX() <= 0 || picker.getOutPutY() <= 0) return path;
        int w = src.getWidth(), h = src.getHeight();
        if (w > h * picker.getFocusRatio()) w = Math.round(h * picker.getFocusRatio());
        else h = Math.round(w / picker.getFocusRatio());
        Rect from = new Rect((src.getWidth() - w) / 2, (src.getHeight() - h) / 2, (src.getWidth() + w) / 2, (src.getHeight() + h) / 2);
        Bitmap out = Bitmap.createBitmap(picker.getOutPutX(), picker.getOutPutY(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (picker.isCircle()) {
            canvas.drawOval(new RectF(0, 0, out.getWidth(), out.getHeight()), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(src, from, new Rect(0, 0, out.getWidth(), out.getHeight()), paint);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream o = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, o);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    private void finishWithItems() {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (!boxes.get(i).isChecked()) continue;
            ImageItem item = new ImageItem();
            item.path = files.get(i).getAbsolutePath();
            if (single && ImagePicker.getInstance().isCrop()) item.path = crop(item.path);
            items.add(item);
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
