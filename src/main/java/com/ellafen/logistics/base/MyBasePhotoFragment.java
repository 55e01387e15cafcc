/*
 * Base fragment for screens that take or pick a photo. One picker holds a TakePhoto bound to this
 * fragment and is created lazily by getTakePhoto. The fragment's create, save-state,
 * activity-result and permission callbacks are forwarded to that picker. Outcomes come back
 * through the TakeResultListener methods, which here only log. onCreate calls getTakePhoto first,
 * so the picker exists before showPhotoWindow or onRequestPermissionsResult use it.
 */
package com.ellafen.logistics.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.PopupWindow;

import com.ellafen.logistics.utils.LogUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

/**
 * 需要拍照/选图的Fragment基类：弹出选择框，经 TakePhoto 取图并压缩，结果交给 takeSuccess
 */
public abstract class MyBasePhotoFragment extends BaseFragment implements TakePhoto.TakeResultListener {

    /**
     * Null until the first getTakePhoto call, then kept for the fragment's lifetime.
     */
    private MyBasePhotoActivity.PhotoPicker photoPicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Builds the picker before anything else and gives TakePhoto the saved state ahead of the
        // base class.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the returned camera or gallery result first, then reports it through
        // this fragment's listener methods.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses photoPicker directly, so it relies on onCreate having already created it.
        photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * This fragment is both the TakePhoto host and its result listener, so outcomes land in
     * takeSuccess, takeFail or takeCancel.
     */
    public TakePhoto getTakePhoto() {
        if (photoPicker == null) {
            photoPicker = new MyBasePhotoActivity.PhotoPicker(TContextWrap.of(this), new TakePhotoImpl(this, this), this);
        }
        return photoPicker.takePhoto;
    }

    /**
     * 拍照/相册选择框
     */
    public void showPhotoWindow(View anchor, PopupWindow.OnDismissListener listener) {
        photoPicker.showPhotoWindow(anchor, listener);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only logs the compressed path of the returned image.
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
}
