/*
 * Serializable holder whose width and height are public fields. They can be read and written
 * directly or through the matching getter and setter, and both routes reach the same field.
 */
package app.model;

import android.graphics.Bitmap;
import android.view.View;

import java.io.Serializable;

public class PageSize implements Serializable {
    public int width, height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeaderView(View header) {

    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitmap(Bitmap bitmap) {

    }

    public void setFitWidth(boolean fitWidth) {

    }

    public void setPassword(String password) {

    }

    public void setPageIndex(int index) {

    }

    public void setSpacing(int size) {

    }
}
