/*
 * Holds a static map from the error code strings an interface reply can carry to the message text
 * shown for each, filled once when the class loads.
 */
package com.fentalia.honyar;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量
 */
public class Constant {
    /** 接口返回的错误代码 → 提示信息 */
    public static final Map<String, String> errorCode = new HashMap<String, String>();

    static {
        errorCode.put("E001", "无效的请求代码");
        errorCode.put("E002", "缺少必填字段");
    }
}
