package com.calnotec.loupan.others.beans;

/**
 * A document of a vote: its title, its content type (e.g. "image/png", "application/pdf") and its
 * file id on the file service. files holds the ids when one entry stands for several files.
 */
public class VoteAbout {

    private String title;

    private String type;

    private String path;

    private String[] files;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }
}
