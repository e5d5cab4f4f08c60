/*
 * Describes one sticker category: its name, a thumbnail URL and a single string of comma-separated
 * sticker URLs, which ViewPagerAdapter's pages split into separate stickers.
 */
package com.telnoto.shot.on.oneplusshort.model;

/**
 * A sticker category: its name, thumbnail URL and comma-separated sticker URLs.
 */
public class wallpaper {
    private String category;
    private String thume;
    private String images;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThume() {
        return thume;
    }

    public void setThume(String thume) {
        this.thume = thume;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
