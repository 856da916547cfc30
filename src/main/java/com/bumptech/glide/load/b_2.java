package com.bumptech.glide.load;

public enum b_2 {
    PREFER_ARGB_8888,
    PREFER_RGB_565;
    public static final b_2 DEFAULT;

    static {
        // DEFAULT is the default preference and is always PREFER_ARGB_8888.
        DEFAULT = PREFER_ARGB_8888;
    }
}
