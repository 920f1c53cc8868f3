package com.elrovio.beautyplusair.entity;

import java.io.Serializable;

/**
 * One filter of real_filter/filters/filters.xml.
 */
public class FilterEntity implements Serializable {
    /**
     * Changing the fields without changing this value breaks reading instances serialized before.
     */
    private static final long serialVersionUID = 1L;

    /** Number of the filter's thumbnail. */
    private int image;
    private String name;
    /** Style (LUT) path, or the text "null" when the filter is given by index and edit. */
    private String path;
    /** Id of the live (camera) filter. */
    private int index;
    /** Filter group: 0, 1 or 2, and -1 for the original. */
    private int type;
    private int color;
    /** Id of the still-image filter. */
    private int edit;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        // May return the text "null", which is not a null reference; compare with equals.
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getEdit() {
        return edit;
    }

    public void setEdit(int edit) {
        this.edit = edit;
    }
}
