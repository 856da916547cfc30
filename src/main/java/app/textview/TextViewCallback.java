package app.textview;

import android.widget.TextView;

/**
 * 请求回调接口
 */
public interface TextViewCallback {

    /**
     * 请求开始加载
     */
    void onLoadStart(TextView source);

    /**
     * 请求下载进度
     */
    void onLoadProgress(TextView source, long progress);

}
