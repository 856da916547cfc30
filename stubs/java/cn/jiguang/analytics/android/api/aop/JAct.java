// Stand-in for the JAnalytics SDK (cn.jiguang.analytics): the Activity base its build plugin put
// under activities to record page views. Nothing is recorded here: a plain Activity.
package cn.jiguang.analytics.android.api.aop;

import android.app.Activity;

public class JAct extends Activity {
}
