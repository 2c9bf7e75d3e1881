/*
 * Bean for one promotion entry: title, submission date and an image URL, all kept as unparsed
 * strings. The property names keep their mixed case, so the accessors read getSubmit_Date and
 * getImg_Url.
 */
package com.fentalia.honyar.model;

/**
 * 促销
 */
public class SaleModel {
    private String title;
    private String submit_Date;
    private String img_Url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubmit_Date() {
        return submit_Date;
    }

    public void setSubmit_Date(String submit_Date) {
        this.submit_Date = submit_Date;
    }

    public String getImg_Url() {
        return img_Url;
    }

    public void setImg_Url(String img_Url) {
        this.img_Url = img_Url;
    }
}
