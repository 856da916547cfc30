/*
 * Serializable bean with three public fields, state, mode and level, each with a plain getter and
 * setter. level starts at 0 and the other two start as null until set.
 */
package app.model;

import app.cache.FileStore;
import app.cache.ImageCache;

import java.io.Serializable;

public class RequestState implements Serializable {
    public FileStore state;
    public ImageCache mode;
    public int level;

    public FileStore getState() {
        return state;
    }

    public ImageCache getMode() {
        return mode;
    }

    public int getLevel() {
        return level;
    }

    public void setState(FileStore state) {
        this.state = state;
    }

    public void setMode(ImageCache mode) {
        this.mode = mode;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
