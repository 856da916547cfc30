/*
 * Bundles export settings: output width and height, a Bitmap.CompressFormat with its quality, and
 * a name and suffix. The constructor stores the values without checking them, and the getters read
 * them back.
 */
package app.image2;

import android.graphics.Bitmap;

/**
 * 导出配置
 *
 */
public class ExportConfig {

	public Bitmap.CompressFormat format;

	/**
	 * Passed through unchecked; Bitmap.compress expects a value from 0 to 100.
	 */
	public int quality;

	public String name;

	public String suffix;

	public int width;
	public int height;

	public ExportConfig( int width, int height, Bitmap.CompressFormat format, int quality, String name, String suffix, CacheKey cacheKey) {
		this.width = width;
		this.height = height;
		this.format = format;
		this.quality = quality;
		this.name = name;
		this.suffix = suffix;
	}

	public Bitmap.CompressFormat getFormat() {
		return format;
	}

	public int getQuality() {
		return quality;
	}

	public String getName() {
		return name;
	}

	public String getSuffix() {
		return suffix;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
