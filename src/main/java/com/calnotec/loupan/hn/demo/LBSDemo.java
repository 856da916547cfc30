/*
 * Declares an activity that adds nothing to AppCompatActivity.
 */
package com.calnotec.loupan.hn.demo;

import androidx.appcompat.app.AppCompatActivity;

public class LBSDemo extends AppCompatActivity {
}
