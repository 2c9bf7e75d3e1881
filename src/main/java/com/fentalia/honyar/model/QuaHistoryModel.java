/*
 * Bean for one quality feedback history row, holding khmc and a submission date as strings, each
 * with a getter and setter.
 */
package com.fentalia.honyar.model;

/**
 * 质量反馈历史
 */
public class QuaHistoryModel {
    private String khmc;
    private String submit_date;

    public String getKhmc() {
        return khmc;
    }

    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    public String getSubmit_date() {
        return submit_date;
    }

    public void setSubmit_date(String submit_date) {
        this.submit_date = submit_date;
    }
}
