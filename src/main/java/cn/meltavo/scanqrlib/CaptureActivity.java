/*
 * Scans a QR code with the back camera and returns its text to the caller in the "result" extra
 * with RESULT_OK, or finishes with RESULT_CANCELED on back. onResume opens camera 0, sizes the
 * preview view and starts the scan-line animation. It then feeds preview frames through three
 * reusable callback buffers to a two-thread DecodeThreads worker. onPause closes the worker and
 * releases the camera, so each resume builds both again. zxingDecoded either finishes with the
 * text or gives the frame's buffer back to the camera; a second path decodes a gallery image
 * synchronously from its file path.
 */
package cn.meltavo.scanqrlib;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.jiguang.analytics.android.api.aop.JAct;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.meltavo.scanqrlib.util.Files;

import com.jalrarix.zxing.service.BeepManager;
import com.jalrarix.zxing.service.DecodeThreads;
import com.jalrarix.zxing.service.Preview;

import java.io.File;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

/**
 * This activity opens the camera and decodes QR codes from the preview frames
 * on background threads. A QR code can also be decoded from a picked image.
 */
public class CaptureActivity extends JAct implements DecodeThreads.ZxingDecodeListener,
        View.OnClickListener {
    /**
     * Intent extra key under which pageTurn stores the decoded text, or null on cancel.
     */
    public static final String KEY_QRCODE = "result";
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;
    /**
     * Request code that onActivityResult matches to recognise the image picker's reply.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Static, so they keep the size chosen by the last initCamera, and they stay at
     * Integer.MAX_VALUE until a supported size is read. Width holds the shorter side and height
     * the longer.
     */
    private static int previewWidth = Integer.MAX_VALUE;
    private static int previewHeight = Integer.MAX_VALUE;
    private Camera camera;
    private Preview preview;
    private TranslateAnimation animation;
    private BeepManager beep;
    private DecodeThreads worker;
    private String unusedInput;
    private TextView inputBtn, topTitle;
    private RelativeLayout scanContainer;
    private RelativeLayout scanCropView;
    private ImageView scanLine;
    /**
     * Read and cleared by the preview callback, which then writes that one frame to storage;
     * volatile so a write from another thread is seen there.
     */
    private volatile boolean save;
    /**
     * Each frame arrives in one of the buffers added by onDecodeDoing. The worker holds that
     * buffer until zxingDecoded finishes or hands it back with addCallbackBuffer, so at most three
     * frames are in flight.
     */
    private Camera.PreviewCallback pback = new Camera.PreviewCallback() {
        long last = 0;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (save) {
                save = false;
                save(data);
            }
            long now = System.currentTimeMillis();
            System.out.println("GAP: "+ (now - last));
            last = now;
            if(worker != null) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                System.out.println("SIZE>>>>"+size.width+ "x"+size.height);

                // The width is rounded up to a multiple of 16 while the height is passed as
                // reported; for example, a 1080-wide frame is given as 1088.
                worker.addWork(data, getRealSize(size.width), size.height);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        scanContainer = findViewById(R.id.capture_container);
        scanCropView = findViewById(R.id.capture_crop_view);
        scanLine = findViewById(R.id.capture_scan_line);
        topTitle = findViewById(R.id.qrcode_scan_top_titile);
        initEnterData( );
        inputBtn = findViewById(R.id.manualInputQrcode);
        inputBtn.setVisibility(View.VISIBLE);
        inputBtn.setOnClickListener(this);
        beep = new BeepManager(this);
        findViewById(R.id.manualInputBackImage).setOnClickListener(this);

    }

    private void initCamera() {

        long st = System.currentTimeMillis();
        // Opens camera 0 on every resume, so each call must be paired with the release in onPause.
        camera = Camera.open(0);

        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        // The shorter screen side becomes the preview view's width, whatever the orientation.
        int minWidth = Math.min(d.widthPixels, d.heightPixels);
        List<Camera.Size> supportSize = camera.getParameters().getSupportedPreviewSizes();

        // only the first supported preview size is used
        Iterator<Camera.Size> it = supportSize.iterator();
        while(it.hasNext()) {
            Camera.Size s = it.next();
            int min = Math.min(s.width, s.height);
            int max = Math.max(s.width, s.height);
            previewWidth = min;
            previewHeight = max;
            break;
        }
        preview = new Preview(this, camera, previewWidth, previewHeight);

        LinearLayout layout = (LinearLayout) findViewById(R.id.capture_preview);
        layout.removeAllViews();
        // Keeps the preview's aspect ratio at that width. A 720 x 1280 preview on a 1080-pixel
        // screen side gets 1280 * 1080 / 720 = 1920 pixels of height.
        int height = previewHeight * minWidth / previewWidth;
        preview.setLayoutParams(new LinearLayout.LayoutParams(minWidth, height));

        layout.addView(preview);
        scanLineAnimation();

        // Must come after Camera.open and Preview creation, because onDecodeDoing registers the
        // callback and buffers on camera.
        onDecodeDoing();

    }

    private void initEnterData() {
        boolean hasTitle = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hasTitle = bundle.containsKey("title");
        }
        // Default title, replaced whenever the "title" key is present in the extras, even if its
        // value is null.
        String title = "扫码";
        if (hasTitle) {
            title = bundle.getString("title");
        }
        topTitle.setText(title);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scanCropView
                .getLayoutParams();
        // 设置可扫码区域的宽高
        lp.width = this.getResources().getDimensionPixelOffset(R.dimen.qr_scan_view_size);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.qr_scan_view_size);
        scanCropView.setBackgroundResource(R.mipmap.qr_code_bg);
        scanCropView.setLayoutParams(lp);
    }

    /**
     * 设置扫描线动画效果
     */
    private void scanLineAnimation() {
        // Moves the scan line from the top of its parent down to 99% of the parent's height, then
        // restarts every 2000 ms until cancelled.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.99f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    // rounds up to a multiple of 16
    private static int getRealSize(int size) {
        // 1080 gives ((1079 / 16) + 1) * 16 = 68 * 16 = 1088, while 720 stays 720. Because integer
        // division truncates toward zero, 0 gives 16.
        return (((size - 1) / 16) + 1) * 16;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCamera();
    }

    /**
     * Replaces any earlier worker with a new two-thread one, then switches the camera to buffered
     * callbacks, where frames arrive only while an added buffer is free.
     */
    private void onDecodeDoing() {
        if(worker != null) {
            worker.closeAll();
            worker = null;
        }
        worker = new DecodeThreads(2, this);
        camera.setPreviewCallbackWithBuffer(pback);
        // Builds three buffers of twice the padded pixel count. For 720 x 1280, both sides are
        // already multiples of 16, so each holds 720 * 1280 * 2 = 1,843,200 bytes.
        byte [][]buffers = (byte[][]) Array.newInstance(byte.class, 3, getRealSize(previewWidth)*getRealSize(previewHeight)*2);
        for (byte [] tmp : buffers) {
            System.out.println(">>aaddCallbackBuffer "+tmp);
            camera.addCallbackBuffer(tmp);
        }
    }

    @Override
    protected void onPause() {
        // Once worker is null, the preview callback stops passing frames on; onResume builds a
        // fresh worker.
        if (worker != null) {
            worker.closeAll();
            worker = null;
        }
        // The camera is released here and opened again by onResume. The preview's own teardown
        // does it (autofocus stopped, callback cleared, preview stopped, camera released) and
        // also stops listening to its surface, so the released camera is not touched again when
        // the surface goes.
        if (camera != null) {
            if (preview != null) {
                preview.surfaceDestroyed(preview.getHolder());
                preview = null;
            } else {
                camera.release();
            }
            camera = null;
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 取消
     */
    private void showCancelDialog() {
        // Reached from both the back key and the back image; stops frames, hides the line and
        // finishes with RESULT_CANCELED.
        camera.stopPreview();
        scanLine.setVisibility(View.GONE);
        pageTurn(false, null);
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    // 返回数据跳转
    private void pageTurn(boolean success, String result) {
        Intent intent = new Intent();
        // The extra is set on both paths, so on cancel it carries null.
        intent.putExtra(KEY_QRCODE, result);
        if (success) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that is not RESULT_OK leaves the screen as it is, although onClick already hid
        // the scan line.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                ContentResolver videoResolver = this.getContentResolver();
                // The picked uri is mapped by getFileUri, then queried for its DATA column, which
                // holds the file path. A null cursor, a missing column or no row leaves imgfile
                // null and shows the toast.
                Cursor cursor = videoResolver.query(this.getFileUri(imageUri), null, null, null, null);
                String imgfile = null;
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        imgfile = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                if (imgfile == null) {
                    JMMIAgent.showToast(Toast.makeText(this, "获取无效的二维码", Toast.LENGTH_SHORT));
                    return;
                }
                final String img = imgfile;
                // Decodes on the UI thread from the file path. A null result means no code was
                // found, so the activity stays open and shows a toast.
                String txt = QRCodeDecoder.syncDecodeQRCode(img);
                if (txt == null) {
                    JMMIAgent.showToast(Toast.makeText(this, "获取无效的二维码", Toast.LENGTH_SHORT));
                } else {
                    pageTurn(true, txt);
                }
            }
        }
    }

    // maps a file:// uri to its media store content:// uri, if there is one
    private Uri getFileUri(Uri uri) {
        try {
            // Any scheme other than "file" returns the uri unchanged. A null scheme throws here,
            // is caught, and also returns the input.
            if (uri.getScheme().equals("file")) {
                String path = uri.getEncodedPath();
                if (path != null) {
                    path = Uri.decode(path);
                    ContentResolver cr = this.getContentResolver();
                    StringBuffer buff = new StringBuffer();
                    buff.append("(").append(MediaStore.Images.Media.DATA).append("=").append("?").append(")");
                    // Looks up image rows whose DATA equals the decoded path; if several match,
                    // the loop leaves the last row's id in index.
                    Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, buff.toString(), new String[]{path}, null);
                    int index = 0;
                    for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                        index = cur.getColumnIndex(MediaStore.Images.Media._ID);
                        index = cur.getInt(index);
                    }
                    cur.close();
                    // Id 0 counts as no match and keeps the file uri; any other id becomes the
                    // media store content uri.
                    if (index != 0) {
                        Uri u = Uri.parse("content://media/external/images/media/" + index);
                        if (u != null) {
                            uri = u;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return uri;
    }

    private void save(byte[] data) {
        // Writes the raw preview bytes unchanged into a "pic" folder on external storage, naming
        // the file by the current time in milliseconds.
        File f = new File(Environment.getExternalStorageDirectory()+"/pic");
        if(!f.exists()) {
            f.mkdir();
        }
        String fn = System.currentTimeMillis()+".png";
        Files.writeFile(new File(f,fn), data);
    }

    @Override
    public void zxingDecoded(String result, byte[] buffer) {
        // A result finishes the activity on the UI thread, since that path touches views and calls
        // finish. The buffer is not returned on this path.
        if(result != null) runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    camera.stopPreview();
                }
                if(animation != null) {
                    animation.cancel();
                    scanLine.setVisibility(View.GONE);
                }
                pageTurn(true, result);

            }
        });
        else {
            // The field is read once, so the null check and addCallbackBuffer use the same
            // reference. Returning the buffer lets the camera fill it again; otherwise the three
            // buffers run out and frames stop arriving.
            Camera c = camera;
            if (c != null) {
                c.addCallbackBuffer(buffer);
            }
        }
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.manualInputBackImage) {
            onBackPressed();
        } else if (id == R.id.manualInputQrcode) {
            // When read permission is missing on API 16 and up, this tap only requests it and does
            // not open the picker.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
            } else {
                Intent imageCapture = new Intent(Intent.ACTION_PICK);
                imageCapture.setType("image/*");
                startActivityForResult(imageCapture, REQUEST_CODE_PICK_IMAGE);
                // The scan line is hidden while the picker is shown.
                if(animation != null) {
                    animation.cancel();
                    scanLine.setVisibility(View.GONE);
                }
            }
        }
    }
}
