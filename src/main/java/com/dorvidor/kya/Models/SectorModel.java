/*
 * Mutable holder for one sector: id, sector name, area and coordinates as doubles, filled through
 * setters. Only area and the coordinates have getters, while id and sector can be set but not
 * read.
 */
package com.dorvidor.kya.Models;

public class SectorModel {
    String id, sector, area;
    double latitude, longitude;

    public void setId(String id) {
        this.id = id;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
