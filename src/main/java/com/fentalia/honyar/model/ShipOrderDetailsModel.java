/*
 * Bean for one detail line of a shipping order with three string fields, CPDM, CPMC and SL;
 * ConfirmListItemView copies each into its own TextView in that order.
 */
package com.fentalia.honyar.model;

/**
 * 发运单明细行: 产品代码, 产品名称, 数量
 */
public class ShipOrderDetailsModel {
    private String CPDM;
    private String CPMC;
    private String SL;

    public String getCPDM() {
        return CPDM;
    }

    public void setCPDM(String CPDM) {
        this.CPDM = CPDM;
    }

    public String getCPMC() {
        return CPMC;
    }

    public void setCPMC(String CPMC) {
        this.CPMC = CPMC;
    }

    public String getSL() {
        return SL;
    }

    public void setSL(String SL) {
        this.SL = SL;
    }
}
