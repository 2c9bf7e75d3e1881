/*
 * Process-wide static state that several pages share: the selected pictures, a limit counter
 * starting at 0, and text held while the feedback page is away.
 */
package com.fentalia.honyar.utils.PhotoUtils;

import com.fentalia.honyar.model.ImageItemModel;

import java.util.ArrayList;

/**
 * 各页面共用的已选图片, 及反馈页面暂存的文字
 */
public class Bimp {
    public static int max = 0;
    public static String fktext;
    public static ArrayList<ImageItemModel> tempSelectBitmap = new ArrayList<ImageItemModel>();
}
