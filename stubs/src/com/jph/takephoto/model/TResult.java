// Stand-in for TakePhoto's TResult (com.jph.takephoto.model), which no registry serves: the images a pick returned.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;   // 选取的图片

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /**
     * 第一张图片
     */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
