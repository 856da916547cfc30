/*
 * Holds one crop's parameters (a source rectangle, a target rectangle, a scale and a rotation),
 * stored as passed and readable as public fields or through getters.
 */
package app.image2;

import android.graphics.RectF;

/**
 * 裁剪信息
 *
 */

public class CropRegion {

	public RectF source;
	public RectF target;

	public float scale;
	public float rotation;


	public CropRegion( RectF source, RectF target, float scale,float rotation) {
		// The RectF references are stored as given, so later changes to the caller's rectangles
		// show through here.
		this.source = source;
		this.target = target;
		this.scale = scale;
		this.rotation = rotation;
	}

	public RectF getSource() {
		return source;
	}


	public float getRotation() {
		return rotation;
	}

	public RectF getTarget() {
		return target;
	}

	public float getScale() {
		return scale;
	}

}
