// Stand-in for the DTF face SDK (com.dtf.face): the SDK's event log. Events and exceptions are
// written to the Android log under the tag "RecordService".
package com.dtf.face.log;

import android.util.Log;

public class RecordService {

    private static final String TAG = "RecordService";
    private static final RecordService INSTANCE = new RecordService();

    private RecordService() {
    }

    public static RecordService getInstance() {
        return INSTANCE;
    }

    /** level, event name, then key/value pairs. */
    public void recordEvent(int level, String event, String... keyValues) {
        StringBuilder sb = new StringBuilder(event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.println(level >= 2 ? Log.WARN : Log.INFO, TAG, sb.toString());
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
