// Stand-in for the JAnalytics SDK (cn.jiguang.analytics): the AppCompatActivity base its build
// plugin put under activities to record page views. Nothing is recorded here: a plain
// AppCompatActivity.
package cn.jiguang.analytics.android.api.aop;

import androidx.appcompat.app.AppCompatActivity;

public class JACActAx extends AppCompatActivity {
}
