package com.calnotec.loupan.hn.util;

import app.util.RoundedCornersTransform;

/**
 * The older screens' name for the rounded-corner transformation (radius in dp).
 */
public class GlideRoundTransform extends RoundedCornersTransform {

    public GlideRoundTransform(int radiusDp) {
        super(radiusDp);
    }
}
