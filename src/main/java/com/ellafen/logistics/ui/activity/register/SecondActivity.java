/*
 * Lets the user pick an image, decodes a QR code from it and hands the outcome back to the calling
 * screen. chooseImage() starts the picker with REQUEST_IMAGE. onActivityResult() then decodes the
 * chosen URI through decodeImage() and CodeUtils.parseCode(), and writes either a success or a
 * failure result before finishing.
 */
package com.ellafen.logistics.ui.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.widget.TopBar;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 扫描二维码：选一张二维码图片识别，结果（CodeUtils.RESULT_TYPE、CodeUtils.RESULT_STRING）返回给调用页
 */
public class SecondActivity extends BaseActivity {
    @BindView(R.id.topBar_second)
    TopBar topBarSecond;

    // 选图片的请求码
    private static final int REQUEST_IMAGE = 112;

    @Override
    public int getLayoutId() {
        return R.layout.activity_second;
    }

    @Override
    public void initView() {
        topBarSecond.setTitle("扫一扫");
        topBarSecond.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 从相册选二维码图片
     */
    @OnClick(R.id.tv_album)
    public void chooseImage() {
        // GET_CONTENT with CATEGORY_OPENABLE asks only for items that can be opened as a stream,
        // which decodeImage() needs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a URI is ignored, and the
        // page stays open.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String result = CodeUtils.parseCode(decodeImage(data.getData()));
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // A null from parseCode becomes RESULT_FAILED with an empty string, so the caller
            // always finds both keys.
            if (result != null) {
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                bundle.putString(CodeUtils.RESULT_STRING, result);
            } else {
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
                bundle.putString(CodeUtils.RESULT_STRING, "");
            }
            resultIntent.putExtras(bundle);
            // RESULT_OK is set even when decoding fails; the caller tells the two cases apart by
            // RESULT_TYPE.
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * 读出图片，按高度400取样缩小；读不出时为null
     */
    private Bitmap decodeImage(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into options; no pixels are allocated.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            LogUtils.e(e.toString());
            return null;
        }
        options.inJustDecodeBounds = false;
        // Height divided by 400, truncated: 1200 px gives 3, and 300 px gives 0, which is raised
        // to 1 below. The decoder rounds 3 down to a power of two, so a 1200 px image is read at
        // half size.
        int sample = (int) (options.outHeight / 400f);
        options.inSampleSize = sample <= 0 ? 1 : sample;
        // The stream is opened a second time because the size pass has already consumed the first
        // one.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            LogUtils.e(e.toString());
            return null;
        }
    }
}
