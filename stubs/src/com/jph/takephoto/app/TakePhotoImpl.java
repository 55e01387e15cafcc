// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app), which no registry serves: starts
// the system picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE) with
// startActivityForResult, and onActivityResult copies the picked image to a file, compresses it
// as asked, and hands it to the listener (on the calling thread).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_FROM_GALLERY = 1005;
    private static final int RC_PICK_FROM_CAPTURE = 1003;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;                                  // 拍照的输出
    private CompressConfig compressConfig;                  // 压缩参数，不压缩时为 null
    private PermissionManager.TPermissionType permissionType;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("compressConfig", compressConfig);
    }

    @Override
    public void onPickFromGallery() {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startForResult(intent, RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startForResult(intent, RC_PICK_FROM_CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, so no progress dialog appears; the library can show
        // one while compressing.
        this.compressConfig = config;
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        this.permissionType = type;
    }

    private void startForResult(Intent intent, int requestCode) {
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intent, requestCode);
        } else {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_GALLERY && requestCode != RC_PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String path;
        if (requestCode == RC_PICK_FROM_GALLERY) {
            Uri picked = data == null ? null : data.getData();
            path = picked == null ? null : copyToFile(picked, newCacheFile("pick"));
        } else {
            path = outPutUri == null ? null : fileOf(outPutUri);
        }
        // A file that is missing or zero bytes is treated as a failed pick, and takeFail gets a
        // TImage whose path may be null.
        if (path == null || new File(path).length() == 0) {
            listener.takeFail(TResult.of(TImage.of(path)), "没有获取到图片");
            return;
        }
        TImage image = TImage.of(path);
        if (compressConfig != null) {
            // The library compresses off the caller's thread and reports back later; here
            // onActivityResult blocks until the JPEG is written and then calls the listener before
            // it returns.
            String compressed = compress(image.getOriginalPath(), compressConfig);
            if (compressed == null) {
                listener.takeFail(TResult.of(image), "图片压缩失败");
                return;
            }
            image.setCompressPath(compressed);
        }
        listener.takeSuccess(TResult.of(image));
    }

    /**
     * uri 对应的文件路径：file 直接取路径，其余复制到缓存文件
     */
    private String fileOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return copyToFile(uri, newCacheFile("capture"));
    }

    private String copyToFile(Uri uri, File target) {
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * 把长边缩到 maxPixel 以内、大小降到 maxSize 以内；原图已满足时返回原路径
     */
    private String compress(String path, CompressConfig config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) {
            return null;
        }
        if (longest <= config.getMaxPixel() && new File(path).length() <= config.getMaxSize()) {
            return path;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= config.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int current = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (current > config.getMaxPixel()) {
            float scale = config.getMaxPixel() / (float) current;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File target = newCacheFile("compress");
        try (OutputStream file = new FileOutputStream(target)) {
            out.writeTo(file);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private File newCacheFile(String kind) {
        File dir = new File(context().getCacheDir(), "takephoto_cache");
        dir.mkdirs();
        return new File(dir, kind + "_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000000 + ".jpg");
    }

    private Context context() {
        return contextWrap.getActivity();
    }
}
