/*
 * Shows every device image in one grid and lets the user pick up to 8 of them into
 * Bimp.tempSelectBitmap, a selection list that the gallery and feedback screens also use.
 * afterViews flattens AlbumHelper's buckets into one data list for the grid adapter. Each tap goes
 * through initListener, which updates the selection and then calls isShowOkBt to redraw the
 * "完成(n/8)" label and to enable or grey out preview and done. A broadcast receiver is registered
 * in afterInject and removed in onDestroy, and it redraws the grid when another screen changes the
 * selection.
 */
package com.fentalia.honyar.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fentalia.honyar.R;
import com.fentalia.honyar.model.ImageBucketModel;
import com.fentalia.honyar.model.ImageItemModel;
import com.fentalia.honyar.ui.adapter.AlbumGridViewAdapter;
import com.fentalia.honyar.utils.PhotoUtils.AlbumHelper;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_album)
public class QAlbumActivity extends BaseActivity{

	@ViewById
	protected Button album_back, album_cancel, album_preview, album_ok_button;
	@ViewById
	protected GridView album_grid;
	@ViewById
	protected TextView warm_no_photo;
	
    protected Context mContext;
    protected Intent intent;
    protected AlbumHelper helper;
    /**
     * Buckets as returned by the helper. The field is public and static, so it outlives this
     * instance, and it is replaced each time the views are built.
     */
    public static List<ImageBucketModel> contentList;
    protected static Bitmap bitmap;
    protected ArrayList<ImageItemModel> dataList;
    protected AlbumGridViewAdapter gridImageAdapter;
    
    @AfterInject
	@Override
	public void afterInject() {
    	mContext = this;
        intent = getIntent();
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plugin_camera_no_pictures);
        // Listens for "data.broadcast.action", which QGalleryActivity sends after clearing the
        // selection. It is registered here, before the views exist, and unregistered in onDestroy,
        // so each instance holds one registration.
        IntentFilter filter = new IntentFilter("data.broadcast.action");
        registerReceiver(broadcastReceiver, filter);
	}

	@AfterViews
    public void afterViews(){
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        contentList = helper.getImagesBucketList(false);
        dataList = new ArrayList<ImageItemModel>();
        // Concatenates every bucket's image list in bucket order, and grid positions index this
        // flattened list. For example, buckets of 3 and 2 images give positions 0 to 4, and
        // position 3 is the first image of the second bucket.
        for(int i = 0; i<contentList.size(); i++){
            dataList.addAll( contentList.get(i).imageList );
        }
        gridImageAdapter = new AlbumGridViewAdapter(QAlbumActivity.this, dataList, Bimp.tempSelectBitmap);
        album_grid.setAdapter(gridImageAdapter);
        album_grid.setEmptyView(warm_no_photo);
        album_ok_button.setText("完成"+"("+Bimp.tempSelectBitmap.size()+"/"+8+")");
        initListener();
        isShowOkBt();
    }
	
	/**
	 * Abandons the pick by clearing the whole shared selection, including picks made on other
	 * screens, then returns to the feedback screen.
	 */
	@Click
	public void album_cancel(){
		//清空图片数据
        Bimp.tempSelectBitmap.clear();
		finish();
		openDefaultActivityNotClose(FeedbackQualityActivity_.class);
	}
	
	/**
	 * Returns to the folder list and leaves the selection as it is.
	 */
	@Click
	public void album_back(){
		this.finish();
		openDefaultActivityNotClose(QImageFileActivity_.class);
	}
	
	/**
	 * Acts only when something is selected. It reuses this activity's incoming intent, so its
	 * existing extras travel along with the added "position" of "1", and then closes this screen.
	 */
	@Click
	public void album_preview(){
		if (Bimp.tempSelectBitmap.size() > 0) {
            intent.putExtra("position", "1");
            intent.setClass(mContext, QGalleryActivity_.class);
            startActivity(intent);
            finish();
        }
	}
	
	/**
	 * Keeps the selection unchanged and hands back to the feedback screen.
	 */
	@Click
	public void album_ok_button(){
		this.finish();
        openDefaultActivityNotClose(FeedbackQualityActivity_.class);
	}

	/**
	 * Only redraws the grid from the data it already has; the image list is not rebuilt.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gridImageAdapter.notifyDataSetChanged();
        }
    };
    
    public void initListener(){
        gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ToggleButton toggleButton, int position,
                   boolean isChecked, Button chooseBt) {
                // At the cap of 8, every tap is undone visually, and removeOneData then deselects
                // the tapped image if it was already chosen. For example, with 8 chosen, tapping a
                // chosen image drops the count to 7, while tapping an unchosen one leaves 8 and
                // shows the over-limit toast.
                if(Bimp.tempSelectBitmap.size() >= 8){
                    toggleButton.setChecked(false);
                    chooseBt.setVisibility(View.GONE);
                    if(!removeOneData(dataList.get(position))){
                        Toast.makeText(mContext, R.string.over_choose_num,
                                Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
               
                // Below the cap, the toggle's new state decides the outcome: checked adds the
                // image to the selection, unchecked removes it, and the label count is rewritten
                // either way.
                if(isChecked){
                    chooseBt.setVisibility(View.VISIBLE);
                    Bimp.tempSelectBitmap.add(dataList.get(position));

                    album_ok_button.setText("完成"+"("+Bimp.tempSelectBitmap.size()+"/"+8+")");
                }else{
                    Bimp.tempSelectBitmap.remove(dataList.get(position));
                    chooseBt.setVisibility(View.GONE);
                    album_ok_button.setText("完成"+"("+Bimp.tempSelectBitmap.size()+"/"+8+")");
                }
                isShowOkBt();
            }
        });
    }

    /**
     * Removes the image only if it is in the selection and reports whether it was there. The label
     * is rewritten only on removal, so a false result leaves the count shown untouched.
     */
    public boolean removeOneData(ImageItemModel imageItem){
        if(Bimp.tempSelectBitmap.contains(imageItem)){
        	Bimp.tempSelectBitmap.remove(imageItem);
            album_ok_button.setText("完成"+"("+Bimp.tempSelectBitmap.size()+"/"+8+")");
            return true;
        }
        return false;
    }
    
    /**
     * Rewrites the done label in both branches. With at least one image selected, preview and done
     * become pressed, clickable and white; with none they become unclickable and greyed, and the
     * label reads "完成(0/8)".
     */
    public void isShowOkBt() {
        if (Bimp.tempSelectBitmap.size() > 0) {
            album_ok_button.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" +
                            8 + ")");
            album_preview.setPressed(true);
            album_ok_button.setPressed(true);
            album_preview.setClickable(true);
            album_ok_button.setClickable(true);
            album_ok_button.setTextColor(Color.WHITE);
            album_preview.setTextColor(Color.WHITE);
        } else {
            album_ok_button.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" +
                            8 + ")");
            album_preview.setPressed(false);
            album_preview.setClickable(false);
            album_ok_button.setPressed(false);
            album_ok_button.setClickable(false);
            album_ok_button.setTextColor(Color.parseColor("#E1E0DE"));
            album_preview.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }
    
    /**
     * Returns false for every key without calling the superclass, so the base activity's key
     * handling, the back key included, never runs on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
    
    /**
     * Another screen may have changed the shared selection while this one was stopped, so the
     * buttons are recomputed on return.
     */
    @Override
    protected void onRestart() {
        isShowOkBt();
        super.onRestart();
    }

    /**
     * Pairs with the registration made in afterInject.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
