/*
 * Mutable bean for one user's profile plus an otp, all kept as strings with no check in any
 * setter. In LoginFragment the instance returned by signInApi supplies the otp that the typed code
 * must equal. Every other field is passed on to saveUserDetail.
 */
package com.dorvidor.kya.Models;

public class UserModel {
    /**
     * age and mobile_no are strings like the rest, so any text, empty included, is stored as
     * given, and a field never set reads back as null.
     */
    String id, user_name, adhar_card_no, age, category, occupation, location_of_work, time_work, transport_mode, vehicle, mobile_no, otp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAdhar_card_no() {
        return adhar_card_no;
    }

    public void setAdhar_card_no(String adhar_card_no) {
        this.adhar_card_no = adhar_card_no;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getLocation_of_work() {
        return location_of_work;
    }

    public void setLocation_of_work(String location_of_work) {
        this.location_of_work = location_of_work;
    }

    public String getTime_work() {
        return time_work;
    }

    public void setTime_work(String time_work) {
        this.time_work = time_work;
    }

    public String getTransport_mode() {
        return transport_mode;
    }

    public void setTransport_mode(String transport_mode) {
        this.transport_mode = transport_mode;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    /**
     * Read by LoginFragment.verifyOtp and compared with the trimmed code the user typed.
     */
    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
