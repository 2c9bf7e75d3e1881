/*
 * Plain bean for one honor entry: a date kept as a raw string and an introduction text, each read
 * and written through its own getter and setter.
 */
package com.fentalia.honyar.model;

/**
 * 荣誉
 */
public class HonorModel {
    private String honor_date;
    private String introduction;

    public String getHonor_date() {
        return honor_date;
    }

    public void setHonor_date(String honor_date) {
        this.honor_date = honor_date;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
