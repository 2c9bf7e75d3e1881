/*
 * A strategy that returns the directory File for a named album.
 */
package com.fentalia.honyar.utils.PhotoUtils;

import java.io.File;

/**
 * 相机照片存放目录
 */
public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}
