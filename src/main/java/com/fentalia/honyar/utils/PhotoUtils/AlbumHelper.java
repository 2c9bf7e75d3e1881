/*
 * Groups the device's pictures into folders. A singleton is created lazily. init stores the
 * Context, and getImagesBucketList queries MediaStore through it, so init must come first. The
 * list is cached in the instance and rebuilt only on refresh. Each picture becomes an
 * ImageItemModel inside the ImageBucketModel for its folder.
 */
package com.fentalia.honyar.utils.PhotoUtils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fentalia.honyar.model.ImageBucketModel;
import com.fentalia.honyar.model.ImageItemModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备上的图片 (MediaStore), 按文件夹分组
 */
public class AlbumHelper {
    private static AlbumHelper instance;
    private Context context;
    private List<ImageBucketModel> bucketList;

    /**
     * The first call creates the shared instance, and every later call returns that same instance.
     */
    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Reads the media store on the first call and when refresh is set; otherwise returns the same
     * items, so a picture picked earlier is the same object in the shared selection.
     */
    public List<ImageBucketModel> getImagesBucketList(boolean refresh) {
        if (refresh || bucketList == null) {
            Map<String, ImageBucketModel> buckets = new LinkedHashMap<String, ImageBucketModel>();
            // The projection order fixes the column indices used below: 0 is the file path, 1 is
            // the bucket id, and 2 is the bucket name.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                // Groups by bucket id: rows (a.jpg, id 1), (b.jpg, id 2), (c.jpg, id 1) give two
                // buckets, id 1 with a and c and id 2 with b. The LinkedHashMap keeps buckets in
                // the order each first appears.
                ImageBucketModel bucket = buckets.get(cursor.getString(1));
                if (bucket == null) {
                    bucket = new ImageBucketModel();
                    bucket.bucketName = cursor.getString(2);
                    bucket.imageList = new ArrayList<ImageItemModel>();
                    buckets.put(cursor.getString(1), bucket);
                }
                ImageItemModel item = new ImageItemModel();
                item.setImagePath(cursor.getString(0));
                bucket.imageList.add(item);
            }
            // A null cursor leaves the map empty, so the result is an empty list rather than null.
            if (cursor != null) {
                cursor.close();
            }
            // The new list replaces the cached one, and later calls without refresh return this
            // same list object.
            bucketList = new ArrayList<ImageBucketModel>(buckets.values());
        }
        return bucketList;
    }
}
