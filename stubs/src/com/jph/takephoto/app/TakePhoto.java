// Stand-in for TakePhoto's TakePhoto interface (com.jph.takephoto.app), which no registry serves:
// the camera and gallery are devices, reached through the system picker intents.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;

public interface TakePhoto {

    /**
     * 从相册选一张图片
     */
    void onPickFromGallery();

    /**
     * 拍照，照片写到 outPutUri
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * 选取后压缩；不调用时 TImage 没有压缩路径
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /**
     * 由宿主的 onActivityResult 调用，把选取结果交给 TakeResultListener
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 权限检查的结果；WAIT 时本次选取等权限结果后再执行
     */
    void permissionNotify(PermissionManager.TPermissionType type);

    /**
     * 选取结果回调
     */
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
