package com.bumptech.glide.load;

public enum b_2 {
    PREFER_ARGB_8888,
    PREFER_RGB_565;
    public static final b_2 X;

    static {
        // X is the default preference and is always PREFER_ARGB_8888.
        b_2 preference = PREFER_ARGB_8888;
        X = preference;
    }
}
