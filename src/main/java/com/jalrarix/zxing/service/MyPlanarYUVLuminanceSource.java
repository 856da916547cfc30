/*
 * Presents a frame's leading width-by-height bytes, read row by row with a stride of dataWidth, as
 * a luminance image for the barcode reader, and offers no cropping. Rows and columns are read
 * straight from the caller's array.
 */
package com.jalrarix.zxing.service;

import com.google.gkzxing.LuminanceSource;

public class MyPlanarYUVLuminanceSource extends LuminanceSource {

    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    public MyPlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight) {
        super(dataWidth, dataHeight);
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's buffer is reused if it is long enough; otherwise a new one is made.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at y times dataWidth, so with a width of 640, row 2 starts at byte 1280.
        int offset =  y * dataWidth + 0;
        System.arraycopy(yuvData, offset, row, 0, width);
        return row;
    }

    
    @Override
    public byte[] getCol(int col, byte[] rv) {
    	int width = getWidth();
    	if (col < 0 || col >= width) {
            throw new IllegalArgumentException("Requested row is outside the image: " + col);
        }
    	
        int height = getHeight();
        if (rv == null || rv.length < height) {
        	rv = new byte[height];
        }
        byte[] li = yuvData;
        for (int y = 0; y < height; y++) {
        	// Steps down the column by adding dataWidth per row, so column 5 of a 640-wide frame
        	// reads bytes 5, 645, 1285 and so on.
        	rv[y] = li[col];
        	col += dataWidth;
		}
        return rv;
    }

    
    
    @Override
    public byte[] getMatrix() {
        // Returns the backing array itself, so any change to it changes this source.
        return yuvData;
    }

    @Override
    public boolean isCropSupported() {
        // Cropping is reported as unsupported, and crop always throws.
        return false;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        throw new RuntimeException("hahahaha");
    }
}
