// Stand-in for ImagePicker (com.lzy.imagepicker): only the crop frame shapes, which the app passes
// to ImagePicker.setStyle. The stand-in picker does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE,
        CIRCLE
    }

    private CropImageView() {
    }
}
