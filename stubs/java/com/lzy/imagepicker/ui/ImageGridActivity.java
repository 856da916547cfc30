// Stand-in for ImagePicker (com.lzy.imagepicker): the image picking screen. There is no gallery
// or camera here: the picked images are the files a test or the user names in the system property
// imagepicker.images (paths separated by the path separator, ':' on Android). The existing files
// among them, at most ImagePicker's selectLimit, are returned as ImageItems under
// ImagePicker.EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS; with none the screen is cancelled.
// EXTRAS_TAKE_PICKERS (take a photo) picks the same way. Declare it in the manifest.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String PROP_IMAGES = "imagepicker.images";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> picked = new ArrayList<>();
        String paths = System.getProperty(PROP_IMAGES);
        int limit = Math.max(1, ImagePicker.getInstance().getSelectLimit());
        if (paths != null) {
            for (String path : paths.split(File.pathSeparator)) {
                File file = new File(path.trim());
                if (path.trim().isEmpty() || !file.isFile() || picked.size() >= limit) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.path = file.getAbsolutePath();
                item.name = file.getName();
                item.size = file.length();
                picked.add(item);
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }
}
