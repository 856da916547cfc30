/*
 * Activity that, as soon as it is created, shows a message dialog built with MessageDialogBuilder:
 * it has no cancel button, cannot be dismissed by back press or outside touch, has a five-second
 * countdown enabled, and logs through onConfirm when confirmed.
 */
package com.calnotec.loupan.hn.demo;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dialog.MessageDialogBuilder;

public class DialogDemo extends AppCompatActivity {

    /**
     * Static so it can be passed as a method reference to setConfirmListener; it only writes an
     * error-level Logcat entry tagged "dialog".
     */
    public static void onConfirm() {
        Log.e("dialog", "confirmListener");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelable, outside-touch cancel and the cancel button are all turned off here, so as
        // configured the dialog offers only its confirm button.
        MessageDialogBuilder.builder()
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("清空数据将不做任何保存，请慎重操作！")
                .setConfirmText("确定清空")
                .setCountdownEnabled(true)
                .setShowCancelButton(false)
                .setCanceledOnTouchOutside(false)
                .setCountdownSeconds(5)
                .setCountdownText("已阅读，开始申请（%sS）")
                .setCountdownFinishedText("完成")
                .setConfirmListener(DialogDemo::onConfirm)
                .show(this);
    }
}
