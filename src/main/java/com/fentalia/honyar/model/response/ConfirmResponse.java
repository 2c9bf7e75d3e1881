/*
 * Payload wrapper for the list of shipping order detail lines, the shape
 * ConfirmListAdapter.appendList takes; that call needs a non-null list.
 */
package com.fentalia.honyar.model.response;

import com.fentalia.honyar.model.ShipOrderDetailsModel;

import java.util.List;

public class ConfirmResponse {
    private List<ShipOrderDetailsModel> list;

    public List<ShipOrderDetailsModel> getList() {
        return list;
    }

    public void setList(List<ShipOrderDetailsModel> list) {
        this.list = list;
    }
}
