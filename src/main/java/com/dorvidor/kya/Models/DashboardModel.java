/*
 * Holds one dashboard item's id, text, image URL and info; only text, image and info can be read
 * back.
 */
package com.dorvidor.kya.Models;

public class DashboardModel {
    String id, text, image, info;

    public DashboardModel(String id, String text, String image, String info) {
        this.id = id;
        this.text = text;
        this.image = image;
        this.info = info;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }
}
