/*
 * Holds one static flag, shared across the whole process, that stays false until some code sets
 * it.
 */
package com.fentalia.honyar.ui.listener;

/**
 * 资讯加载成功的标记
 */
public class PosterClickListener {
    public static boolean success = false;
}
