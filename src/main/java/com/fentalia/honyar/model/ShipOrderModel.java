/*
 * Read-only bean for a shipping order header: seven private string fields with getters but no
 * setters or constructor, so in this code they can only be filled by something that writes private
 * fields directly; otherwise every getter returns null.
 */
package com.fentalia.honyar.model;

/**
 * 发运单头部
 */
public class ShipOrderModel {
    private String FYD_ZDH;
    private String FYD_ZDRQ;
    private String FYD_YDLX;
    private String FYD_TJS;
    private String FYD_ZJS;
    private String FYD_KHMC;
    private String FYD_YF;

    public String getFYD_ZDH() {
        return FYD_ZDH;
    }

    public String getFYD_ZDRQ() {
        return FYD_ZDRQ;
    }

    public String getFYD_YDLX() {
        return FYD_YDLX;
    }

    public String getFYD_TJS() {
        return FYD_TJS;
    }

    public String getFYD_ZJS() {
        return FYD_ZJS;
    }

    public String getFYD_KHMC() {
        return FYD_KHMC;
    }

    public String getFYD_YF() {
        return FYD_YF;
    }
}
