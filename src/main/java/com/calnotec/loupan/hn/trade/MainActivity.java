/*
 * Sets the trade module's main screen to the trade_activity_main layout and does nothing else.
 */
package com.calnotec.loupan.hn.trade;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_activity_main);
    }
}
