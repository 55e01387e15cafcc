// Stand-in for TakePhoto's TImage (com.jph.takephoto.model), which no registry serves: one picked image.
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {

    /**
     * 图片来源：相机或其他（相册）
     */
    public enum FromType { CAMERA, OTHER }

    private String originalPath;    // 原图（裁剪时为裁剪后的图）路径
    private String compressPath;    // 压缩后的路径，未压缩时为 null
    private FromType fromType;      // 来源
    private boolean cropped;        // 是否已裁剪
    private boolean compressed;     // 是否已压缩

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public FromType getFromType() {
        return fromType;
    }

    public boolean isCropped() {
        return cropped;
    }

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
