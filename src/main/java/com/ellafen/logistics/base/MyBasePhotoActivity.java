/*
 * Gives screens a photo picker built on TakePhoto. A popup offers camera or album, the pick runs
 * through a permission-checking proxy, and the compressed result comes back to takeSuccess,
 * takeFail or takeCancel for subclasses to override. PhotoPicker holds the per-screen state, and
 * getTakePhoto creates it lazily. onCreate calls getTakePhoto before super.onCreate, so the picker
 * exists before initView runs. The activity forwards saved state, activity results and permission
 * results to TakePhoto or PhotoPicker, so a pending capture survives recreation and a call that
 * waited for permission can finish.
 */
package com.ellafen.logistics.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.ellafen.logistics.ui.activity.me.DefaultHeadIconActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.widget.PhotoPopWindow;
import com.ellafen.logistics.widget.UserHeadIconPhotoPopWindow;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

/**
 * 需要拍照/选图的页面基类：弹出选择框，经 TakePhoto 取图并压缩，结果交给 takeSuccess
 */
public abstract class MyBasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    /**
     * This stays null until the first getTakePhoto. onCreate makes that call, so the methods below
     * that read it directly expect onCreate to have run.
     */
    private PhotoPicker photoPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate, which runs initView, where subclasses may already
        // open the pickers. TakePhoto also restores its saved state here.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its pending state before the activity saves its own.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto reads the camera or gallery result here and reports it to the result listener.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A pick that waited for permission is run once the user grants it.
        photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public TakePhoto getTakePhoto() {
        if (photoPicker == null) {
            // This activity serves as the TakePhotoImpl's result listener and also receives the
            // outcome of permission requests.
            photoPicker = new PhotoPicker(TContextWrap.of(this), new TakePhotoImpl(this, this), this);
        }
        return photoPicker.takePhoto;
    }

    /**
     * 拍照/相册选择框
     */
    public void showPhotoWindow(View anchor, PopupWindow.OnDismissListener listener) {
        photoPicker.showPhotoWindow(anchor, listener);
    }

    /**
     * 头像选择框：拍照、相册、默认头像
     */
    public void showUserHeadPhotoWindow(View anchor, PopupWindow.OnDismissListener listener) {
        final UserHeadIconPhotoPopWindow popWindow = new UserHeadIconPhotoPopWindow(this);
        // Camera and album reuse PhotoPicker's click handler from the plain picker; only the
        // default-icon entry is extra.
        popWindow.setCameraOnclick(photoPicker.pick(popWindow, true));
        popWindow.setAlbumOnclick(photoPicker.pick(popWindow, false));
        popWindow.setDefaultOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                // The default-icon entry closes the popup and opens the default head icon screen
                // instead of taking a photo.
                ActivityUtils.startActivity(MyBasePhotoActivity.this, DefaultHeadIconActivity.class);
            }
        });
        popWindow.setOnDismissListener(listener);
        popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        // By default this only logs the compressed path; subclasses override it to use the image.
        LogUtils.i("takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        LogUtils.i("takeCancel");
    }

    /**
     * 一个页面取图的共用部分，MyBasePhotoFragment 也用它：经权限检查的 TakePhoto、等授权的那次调用、
     * 拍照/相册选择框
     */
    static class PhotoPicker implements InvokeListener {
        private final TContextWrap contextWrap;
        private final TakePhoto.TakeResultListener resultListener;
        final TakePhoto takePhoto;
        /**
         * This holds the call saved while a permission answer is pending, and a newer waiting call
         * overwrites it. It is passed to handlePermissionsResult so the call can run once
         * permission is granted.
         */
        private InvokeParam invokeParam;

        PhotoPicker(TContextWrap contextWrap, TakePhotoImpl takePhotoImpl, TakePhoto.TakeResultListener resultListener) {
            this.contextWrap = contextWrap;
            this.resultListener = resultListener;
            // The proxy sends each TakePhoto call through invoke below before it reaches
            // takePhotoImpl, so all picks go through takePhoto, not the impl.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(takePhotoImpl);
        }

        @Override
        public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
            // Which permissions are checked depends on the TakePhoto method being called.
            PermissionManager.TPermissionType type = PermissionManager.checkPermission(contextWrap, invokeParam.getMethod());
            // Only a WAIT result keeps the call, so it can be replayed when the system answers.
            if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                this.invokeParam = invokeParam;
            }
            return type;
        }

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionManager.handlePermissionsResult(contextWrap.getActivity(), type, invokeParam, resultListener);
        }

        void showPhotoWindow(View anchor, PopupWindow.OnDismissListener listener) {
            PhotoPopWindow popWindow = new PhotoPopWindow(contextWrap.getActivity());
            popWindow.setCameraOnclick(pick(popWindow, true));
            popWindow.setAlbumOnclick(pick(popWindow, false));
            popWindow.setOnDismissListener(listener);
            popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }

        /**
         * 点击时关掉选择框，拍照（capture）或从相册取图，取到的图压缩，结果的 getCompressPath() 为压缩后的图片
         */
        View.OnClickListener pick(final PopupWindow popWindow, final boolean capture) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    // The compressed result is at most 200 * 1024 = 204800 bytes and 800 pixels
                    // per side.
                    CompressConfig config = new CompressConfig.Builder().setMaxSize(200 * 1024).setMaxPixel(800).create();
                    // The compression config is applied on every click, so each pick is compressed
                    // with it.
                    takePhoto.onEnableCompress(config, false);
                    if (capture) {
                        // A millisecond timestamp gives each capture its own file under
                        // Logistics/temp on external storage.
                        File file = new File(Environment.getExternalStorageDirectory(), "/Logistics/temp/" + System.currentTimeMillis() + ".jpg");
                        // The folder is created on first use, because the capture needs it to
                        // exist.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        takePhoto.onPickFromCapture(Uri.fromFile(file));
                    } else {
                        takePhoto.onPickFromGallery();
                    }
                }
            };
        }
    }
}
