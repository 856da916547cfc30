/*
 * Shows the signed-in user's profile (name, phone, verification status and avatar) from the cached
 * user in AppPrefs, and fetches it again from the server each time the activity restarts. Tapping
 * the avatar opens a two-option dialog. The camera option goes through
 * PersonalActivity_Permissions, which calls launchCamera; the photo is written to imagePath,
 * straightened, compressed, shown and uploaded. The gallery option shows and uploads the
 * compressed pick. A successful upload returns a string that updateAvatar sends to the profile
 * endpoint and then stores in currentUser and AppPrefs. The phone and verification rows open other
 * routed screens.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.identity.AppDialogs;
import app.identity.PermissionChecker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.common.views.ListSingleSelectDialog;

import callback.CompressListener;
import app.config.AppPaths;
import file.FileUtils;
import api.HouseApiService;
import request.ApiRequest;
import imageload.ImageLoader;
import photo.PhotoItem;
import permission.PermissionCallback;
import router.Router;
import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.AuthStatusUtils;
import app.util.FileProviderUtils;
import app.util.ImagePicker;
import app.util.ImageRequestFactory;
import app.util.ImageUtils;
import app.util.FetchUtils;
import app.util.ToastUtils;

import net.ellazo.ApiConfig;
import net.ellazo.UploadApi;

import personal.binding.PersonalBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends
        BaseActivity<PersonalBinding> {

    /**
     * Created anew on every avatar tap by showPhotoPicker; onPickOptionSelected dismisses it, so
     * that method assumes showPhotoPicker has already run.
     */
    public ListSingleSelectDialog selectDialog;

    public HouseApiService userService;
    public UploadApi uploadService;
    /**
     * Loaded from AppPrefs in onCreate, replaced by fetchUserInfo and changed in place by
     * updateAvatar; openChangePhone checks it for null.
     */
    public UserEntity currentUser;

    @Override
    public PersonalBinding createBinding() {
        return PersonalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings back the camera output path if the activity was recreated while the camera app
        // was open, so onCameraResult still knows which file to read.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
        initToolbar(binding.toolbar);

        userService = serviceLocator.get(HouseApiService.class);
        uploadService = serviceLocator.get(UploadApi.class);

        currentUser = AppPrefs.getUserEntity();
        // With no cached user the screen stays empty and no click listeners are attached;
        // fetchUserInfo still runs later in onRestart.
        if (currentUser == null) return;

        showUserInfo(currentUser);

        binding.phoneLayout.setOnClickListener(this::onChangePhoneClick);
        binding.statusLayout.setOnClickListener(this::onRealNameClick);
        binding.avatarLayout.setOnClickListener(this::showPhotoPicker);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Runs only when coming back to an already created activity, for example from the
        // phone-change or verification screens, so their changes show up; the first start uses the
        // cached user.
        fetchUserInfo();
    }

    private void onChangePhoneClick(View view) {
        openChangePhone();
    }

    private void onRealNameClick(View view) {
        // Reads the verification status straight from AppPrefs rather than currentUser; an empty
        // status opens the about page, any other value opens the certificate detail page.
        if (TextUtils.isEmpty(AppPrefs.getUserEntity().getRzzt())) {
            Router.getInstance().build("/identity/IdentityAboutActivity").navigate(this);
        } else {
            Router.getInstance().build("/identity/CertificateDetailActivityNew").navigate(this);
        }
    }

    private void onPickOptionSelected(List<String> list, BaseQuickAdapter adapter, View view, int position) {
        // Matches the tapped label against the same literals added in showPhotoPicker, so both
        // places must keep identical text. The camera branch only shows the rationale; the camera
        // itself is launched from the permission handler.
        switch (list.get(position)) {
            case "拍照":
                PermissionChecker.showPermissionRationale(
                        this,
                        new String[]{Manifest.permission.CAMERA},
                        this.getSupportFragmentManager()
                );
                break;
            case "从相册中选择":
                pickFromAlbum();
                break;
        }
        // The dialog is dismissed for either option and also when no label matches.
        selectDialog.dismiss();
    }

    private void showPhotoPicker(View v) {
        selectDialog = new ListSingleSelectDialog();
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册中选择");
        selectDialog.setItems(list);
        // The lambda captures this list, so a position maps back to the label that was shown at
        // that index.
        selectDialog.setItemClickListener((adapter, view, position) -> onPickOptionSelected(list, adapter, view, position));
        selectDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Camera output file: set in launchCamera, saved in onSaveInstanceState and read in
     * onCameraResult.
     */
    public String imagePath;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    private void onCameraResult(ActivityResult result) {
        // A cancelled capture stops here, so the avatar and server stay unchanged.
        if (result.getResultCode() != Activity.RESULT_OK) return;

        // Straighten a rotated photo before it is processed further
        if (ImageUtils.getInstance().getExifRotation(imagePath) > 0) {
            // The file is decoded, rotated and written back to the same path. The directory comes
            // from removing the file name from the path, so ".../Avatar1.jpg" yields ".../" plus
            // "Avatar1.jpg". Compression then reads the straightened file.
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ImageUtils imageUtils = ImageUtils.getInstance();
            Bitmap rotatedBitmap = imageUtils.rotateBitmap(bitmap, imagePath);
            final String fullName = FileUtils.getFileName(imagePath);
            ImageUtils.saveBitmap(rotatedBitmap, imagePath.replace(fullName, ""), FileUtils.getFileName(imagePath));
        }

        FetchUtils.fetchWithCallback(this, imagePath, new CompressListener() {

            private void showPhoto(PhotoItem photo) {
                ImageLoader.withContext(context)
                        .load(photo.getCompressPath())
                        .into(binding.avatar);
            }

            @Override
            public void onComplete(List<PhotoItem> urls) {
                // Each compressed item is drawn on the UI thread and uploaded on its own; an empty
                // result does nothing.
                if (!urls.isEmpty()) {
                    for (PhotoItem url : urls) {
                        runOnUiThread(() -> showPhoto(url));
                        uploadAvatar(url.getCompressPath());
                    }
                }
            }
        });
    }

    private void onMediaSelected(List<LocalMedia> selected) {
        // A null or empty selection is ignored, and only the first item's compressed path is used.
        if (selected == null || selected.size() <= 0) return;

        final String compressPath = selected.get(0).getCompressPath();
        ImageLoader.withContext(context)
                .load(compressPath)
                .into(binding.avatar);
        uploadAvatar(compressPath);
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onCameraResult(result));

    public void launchCamera() {
        // The name is "Avatar" plus the current millisecond count, so each capture gets a new file
        // in the image cache folder.
        String fileName = "Avatar" + System.currentTimeMillis() + ".jpg";
        this.imagePath = AppPaths.imagesCacheDir + File.separator + fileName;
        File file = new File(imagePath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, FileProviderUtils.getProviderAuthority(this), file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        cameraLauncher.launch(intent);
    }

    public final void pickFromAlbum() {
        ImagePicker.pickImageFromGalleryPermission(
                getSupportFragmentManager(),
                this,
                this::onMediaSelected
        );
    }

    public final void showUserInfo(UserEntity currentUser) {
        // An empty real name shows a placeholder in its place.
        if (TextUtils.isEmpty(currentUser.getYhxm())) {
            binding.nameText.setText("等待实名");
        } else {
            binding.nameText.setText(currentUser.getYhxm());
        }
        binding.phoneText.setText(currentUser.getSjhm());
        binding.statusText.setText(AuthStatusUtils.getStatusText(currentUser.getRzzt()));
        binding.statusText.setBackgroundResource(AuthStatusUtils.getStatusIcon(currentUser.getRzzt()));

        // The remote avatar is loaded only when yhtx is non-empty and not "0"; otherwise the
        // layout's default image stays.
        if (!TextUtils.isEmpty(currentUser.getYhtx()) && !"0".equals(currentUser.getYhtx())) {
            ImageLoader.withActivity(this)
                    .loadModel(ImageRequestFactory.getImageUrl(currentUser.getYhtx()))
                    .into(binding.avatar);
        }
    }

    /**
     * Called by the permission handler after a denial; the request passed in is handed to the
     * confirm dialog, which can open the app settings page.
     */
    public void onCameraPermissionDenied(PermissionCallback request) {
        AppDialogs.showConfirmDialog(getSupportFragmentManager(), "此应用程序可能无法正常工作，没有相机的权限。打开应用程序设置修改应用程序权限。", request);
    }

    public void fetchUserInfo() {
        addRequest(ApiRequest.Builder.request(userService.getUserInfo()).callback(new ApiCallback<BaseEntity<UserEntity>>() {
            @Override
            public void onSuccess(BaseEntity<UserEntity> entity) {
                // The stored user and the display change only when the response is flagged
                // successful and carries data; otherwise the current values stay.
                if (entity.isSuccess() && entity.getData() != null) {
                    currentUser = entity.getData();
                    AppPrefs.saveUserInfo(entity.getData());
                    showUserInfo(entity.getData());
                }
            }
        }).build());
    }

    /**
     * Second step after uploadAvatar. The avatar view already shows the local file, so on success
     * only the stored yhtx in currentUser and AppPrefs is updated.
     */
    public final void updateAvatar(String yhtx) {
        addRequest(ApiRequest.Builder.request(userService.updateAvatar(yhtx)).callback(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> stringBaseEntity) {
                if (!stringBaseEntity.isSuccess()) return;
                ToastUtils.showToast("头像修改成功！");
                currentUser.setYhtx(yhtx);
                AppPrefs.saveUserEntity(currentUser);
            }
        }).build());
    }

    public final void uploadAvatar(String compressPath) {
        // Shows a loading indicator during the upload, and chains to updateAvatar only when the
        // response is successful and the returned string is non-empty.
        addRequest(ApiRequest.Builder.request(uploadService.uploadFile(ApiConfig.buildUploadParams(compressPath))).withLoading(this).callback(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> entity) {
                String data = entity.getData();
                if (!entity.isSuccess() || TextUtils.isEmpty(data)) return;
                updateAvatar(data);
            }
        }).build());
    }

    public final void openChangePhone() {
        // Guards against a missing user before reading its ID fields.
        if (currentUser == null) {
            ToastUtils.showToast("获取用户信息错误");
            return;
        }

        // Passes the user's zjlx and zjhm values as string extras to the phone-change screen.
        Router.getInstance()
                .build("/personal/ChangePhoneActivity")
                .withString("zjlx", currentUser.getZjlx())
                .withString("zjhm", currentUser.getZjhm())
                .navigate(this);
    }
}
