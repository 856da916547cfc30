/*
 * Holds a signing task's business data as plain fields: the project, building and house, two area
 * values kept as text, a title and content, and two lists. One list holds label rows and the other
 * attached files, each in its own nested class. Nothing here computes or validates. The getters
 * return the stored lists themselves, so a change made through one holder is seen by every other
 * holder of the same object.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Business data of a signing task: the house it is about, the title/content pairs shown above the
 * contract (showArray) and the attached files (enclosureArray). Serializable with its nested
 * classes, since it travels in intents.
 */
public class BizData implements Serializable {

    private String title;
    private String content;
    private String projectName;
    private String building;
    private String house;
    /**
     * Both area values are text. They are shown as received and must be parsed before any
     * arithmetic.
     */
    private String consArea;
    private String consInarea;
    /**
     * Stays null until set, so code that iterates it checks for null first.
     */
    private List<ShowBean> showArray;
    /**
     * Like showArray, null until set; each entry pairs a display name with a server path.
     */
    private List<ResourceFile> enclosureArray;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getConsArea() {
        return consArea;
    }

    public void setConsArea(String consArea) {
        this.consArea = consArea;
    }

    public String getConsInarea() {
        return consInarea;
    }

    public void setConsInarea(String consInarea) {
        this.consInarea = consInarea;
    }

    public List<ShowBean> getShowArray() {
        return showArray;
    }

    public void setShowArray(List<ShowBean> showArray) {
        this.showArray = showArray;
    }

    public List<ResourceFile> getEnclosureArray() {
        return enclosureArray;
    }

    public void setEnclosureArray(List<ResourceFile> enclosureArray) {
        this.enclosureArray = enclosureArray;
    }

    /**
     * One title/content row of the information table.
     */
    public static class ShowBean implements Serializable {
        /**
         * Both fields are returned exactly as set, and each is null until its setter runs.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * An attached file: its display name and its path on the file server.
     */
    public static class ResourceFile implements Serializable {
        /**
         * The name is only what is displayed; the path is what locates the file.
         */
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
