/*
 * A bare activity that only shows the other_activity_main layout and has no state or logic of its
 * own.
 */
package com.calnotec.loupan.others;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_activity_main);
    }

}
