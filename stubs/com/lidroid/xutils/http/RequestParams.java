/*
 * Stand-in for xUtils' RequestParams (no registry serves xUtils): the form fields, files and
 * headers of one request, as AHttp sends them.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    public final Map<String, String> bodyParams = new LinkedHashMap<String, String>();
    public final Map<String, File> fileParams = new LinkedHashMap<String, File>();
    public final Map<String, String> headers = new LinkedHashMap<String, String>();

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
