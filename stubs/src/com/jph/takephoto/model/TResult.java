// Stand-in for TakePhoto's TResult (com.jph.takephoto.model), which no registry serves: the image a pick returned.
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;   // 选取的图片

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
