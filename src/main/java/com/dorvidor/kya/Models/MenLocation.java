/*
 * Holds one person's record as plain mutable data: name, age, mot, gender and type as strings, a
 * Google Maps LatLng position plus a second LatLng in near_sheltring, and polylines kept as one
 * String. The constructor fills all eight fields, and each getter or setter only reads or replaces
 * the stored reference, with no checks, so any field may be null.
 */
package com.dorvidor.kya.Models;

import com.google.android.gms.maps.model.LatLng;

public class MenLocation {
    /**
     * Fields are package-private, so other classes in com.dorvidor.kya.Models can change them
     * without going through the setters.
     */
    String name,age,mot;
    LatLng latLng;
    String gender,type;
    LatLng near_sheltring;
    /**
     * A single String, not a list of points.
     */
    String polylines;

    public String getPolylines() {
        return polylines;
    }

    public void setPolylines(String polylines) {
        this.polylines = polylines;
    }

    public LatLng getNear_sheltring() {
        return near_sheltring;
    }

    public void setNear_sheltring(LatLng near_sheltring) {
        this.near_sheltring = near_sheltring;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This is the only constructor, so every instance needs all eight values. Their order is easy
     * to get wrong: latLng comes between mot and gender. Swapping two String arguments still
     * compiles.
     */
    public MenLocation(String name, String age, String mot, LatLng latLng, String gender, String type, LatLng near_sheltring, String polylines) {
        this.name = name;
        this.age = age;
        this.mot = mot;
        this.latLng = latLng;
        this.gender = gender;
        this.type = type;
        this.near_sheltring= near_sheltring;
        this.polylines = polylines;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMot() {
        return mot;
    }

    public void setMot(String mot) {
        this.mot = mot;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
