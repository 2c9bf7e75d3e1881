/*
 * Payload wrapper for a list of news items, the shape NewsAdapter.appendList takes.
 */
package com.fentalia.honyar.model.response;

import com.fentalia.honyar.model.NewModel;

import java.util.List;

public class NewResponse {
    private List<NewModel> list;

    public List<NewModel> getList() {
        return list;
    }

    public void setList(List<NewModel> list) {
        this.list = list;
    }
}
