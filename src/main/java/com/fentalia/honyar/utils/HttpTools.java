/*
 * Wraps request data in the header/data envelope that the request code sends.
 */
package com.fentalia.honyar.utils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求工具
 */
public class HttpTools {
    /**
     * 请求报文: {"header":{"code":请求代码,"source":来源},"data":数据}, 作为表单字段 content 发送
     */
    public static String getRequestJson(Map<String, Object> data, String code, String source) {
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("code", code);
        header.put("source", source);
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("header", header);
        request.put("data", data);
        // For code "A", source "S" and data {k:1}, this gives
        // {"header":{"code":"A","source":"S"},"data":{"k":1}}, with key order left to the
        // serializer.
        return JSON.toJSONString(request);
    }
}
