/*
 * Holds one stored text suggestion, whose text lives in the category field that Gson reads and
 * writes by name.
 */
package com.telnoto.shot.on.oneplusshort.model;

/**
 * A saved text suggestion.
 */
public class modelclass {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
