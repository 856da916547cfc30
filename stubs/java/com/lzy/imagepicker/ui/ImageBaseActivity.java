// Stand-in for ImagePicker (com.lzy.imagepicker): the base of the picker's screens, a plain
// AppCompatActivity (the app's preview screens extend it).
package com.lzy.imagepicker.ui;

import androidx.appcompat.app.AppCompatActivity;

public class ImageBaseActivity extends AppCompatActivity {
}
