/*
 * Copies an app image resource, found by its file name without the extension, into a Logistics
 * folder on external storage, creating the folder first if needed.
 */
package com.ellafen.logistics.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FilesUtils {

    /**
     * 把同名的 mipmap 图片（如 "default1.png" 即 R.mipmap.default1）复制到 SD 卡的 Logistics 目录，
     * 已有的文件覆盖
     */
    public static void copyToSD(Context context, String fileName) throws IOException {
        // A name without a dot is used as it is for the lookup, and the copy is always written
        // under the full name given.
        String name = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
        int resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        // getIdentifier returns 0 when no such mipmap exists; this becomes an IOException before
        // anything is written.
        if (resId == 0) {
            throw new IOException("no image " + fileName);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Logistics");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        InputStream in = context.getResources().openRawResource(resId);
        OutputStream out = new FileOutputStream(new File(dir, fileName));
        try {
            // Bytes are copied in 8 KB blocks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
