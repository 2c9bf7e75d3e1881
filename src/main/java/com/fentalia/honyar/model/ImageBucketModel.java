/*
 * Public-field holder pairing a folder name with the list of its images.
 */
package com.fentalia.honyar.model;

import java.util.List;

/**
 * 一个相册文件夹及其图片
 */
public class ImageBucketModel {
    public String bucketName;
    public List<ImageItemModel> imageList;
}
