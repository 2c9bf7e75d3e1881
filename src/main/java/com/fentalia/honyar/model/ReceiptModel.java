/*
 * Serializable bean for a receipt header with seven string fields whose accessors keep the exact
 * upper-case field names. Being Serializable, a receipt can be put into a Bundle or Intent.
 * ReceiptListViewAdapter passes the whole model plus six of these fields, all but SH_TJS, to each
 * list row.
 */
package com.fentalia.honyar.model;

import java.io.Serializable;

/**
 * 送货单头部: 单号, 日期, 运单类型, 提交数, 总件数, 承运人, 运费
 */
public class ReceiptModel implements Serializable {
    /**
     * Every value, counts and amounts included, is kept as the raw string received; nothing here
     * parses or checks it.
     */
    private String SH_ZDDH;
    private String SH_ZDRQ;
    private String SH_YDLX;
    private String SH_TJS;
    private String SH_ZJS;
    private String CYRMC;
    private String SH_YF;

    public String getSH_ZDDH() {
        return SH_ZDDH;
    }

    public void setSH_ZDDH(String SH_ZDDH) {
        this.SH_ZDDH = SH_ZDDH;
    }

    public String getSH_ZDRQ() {
        return SH_ZDRQ;
    }

    public void setSH_ZDRQ(String SH_ZDRQ) {
        this.SH_ZDRQ = SH_ZDRQ;
    }

    public String getSH_YDLX() {
        return SH_YDLX;
    }

    public void setSH_YDLX(String SH_YDLX) {
        this.SH_YDLX = SH_YDLX;
    }

    public String getSH_TJS() {
        return SH_TJS;
    }

    public void setSH_TJS(String SH_TJS) {
        this.SH_TJS = SH_TJS;
    }

    public String getSH_ZJS() {
        return SH_ZJS;
    }

    public void setSH_ZJS(String SH_ZJS) {
        this.SH_ZJS = SH_ZJS;
    }

    public String getCYRMC() {
        return CYRMC;
    }

    public void setCYRMC(String CYRMC) {
        this.CYRMC = CYRMC;
    }

    public String getSH_YF() {
        return SH_YF;
    }

    public void setSH_YF(String SH_YF) {
        this.SH_YF = SH_YF;
    }
}
