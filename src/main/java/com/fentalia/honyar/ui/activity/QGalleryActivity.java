/*
 * Pages through the currently selected images full screen and lets the user delete them one at a
 * time. afterView builds one PhotoView per entry of Bimp.tempSelectBitmap, in selection order, and
 * hands that list to a GalleryPageAdapter. The page listener keeps location on the visible page,
 * so a delete can drop the same index from both the selection and the page list. Deleting the last
 * image clears the selection, broadcasts "data.broadcast.action" so listening grids redraw, and
 * returns to the feedback screen.
 */
package com.fentalia.honyar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fentalia.honyar.R;
import com.fentalia.honyar.ui.adapter.GalleryPageAdapter;
import com.fentalia.honyar.ui.view.PhotoView;
import com.fentalia.honyar.ui.view.ViewPagerFixed;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 选择完照片后进行浏览页面
 */
@EActivity(R.layout.activity_gallery)
public class QGalleryActivity extends BaseActivity{
	
	@ViewById
	protected Button gallery_back, gallery_del, gallery_send;
	@ViewById
	protected ViewPagerFixed gallery_viewfixed;
	
	protected Context mContext;
	protected Intent intent;
	protected GalleryPageAdapter adapter;
	/**
	 * Index of the page on screen. Because pages are built in selection order, it is also the
	 * matching index into the selection.
	 */
	protected int location = 0;
	protected PhotoView img;
	protected ArrayList<View> listViews = null;
	protected int position;
	
	/**
	 * Only onPageSelected does anything here: it keeps location in step with the visible page.
	 */
	public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                location = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

	@Override
	@AfterViews
	protected void afterView() {
		mContext = this;
		intent = getIntent();
		listViews = new ArrayList<View>();
		listViews.clear();
		// Sets the done button state from the selection size alone, before any pages exist.
		isShowOkBt();
		gallery_viewfixed.setOnPageChangeListener(pageChangeListener);
		// Builds one page per selected item in list order, which keeps each page index equal to
		// its selection index.
		for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
			Log.i("selectbmpsize", Bimp.tempSelectBitmap.size()+"");
            initList(Bimp.tempSelectBitmap.get(i).getBitmap());
        }
		
		adapter = new GalleryPageAdapter(listViews);
		gallery_viewfixed.setAdapter(adapter);
		gallery_viewfixed.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.ui_10_dip));
		// Opens at the page given by the integer "ID" extra, or at the first page when that extra
		// is absent.
		int id = intent.getIntExtra("ID", 0);
        gallery_viewfixed.setCurrentItem(id);
	}

	/**
	 * Returns to the album grid; any deletions already made stay in the selection.
	 */
	@Click
	public void gallery_back(){
		this.finish();
		openDefaultActivityNotClose(QAlbumActivity_.class);
	}
	
	@Click
	public void gallery_del(){
		// With one page left, deleting empties the selection and leaves the gallery rather than
		// showing zero pages.
		if (listViews.size() == 1) {
            Bimp.tempSelectBitmap.clear();
            gallery_send.setText("完成"+"("+Bimp.tempSelectBitmap.size()+"/"+8+")");
            Intent intent = new Intent("data.broadcast.action");
            sendBroadcast(intent);
            finish();
            openDefaultActivityNotClose(FeedbackQualityActivity_.class);
        } else {
        	// Removes the same index from the selection and from the page list so the two stay
        	// aligned. For example, with 3 pages and page 1 showing, both lose their second entry
        	// and the label reads "完成(2/8)".
        	Bimp.tempSelectBitmap.remove(location);
            gallery_viewfixed.removeAllViews();
            listViews.remove(location);
            adapter.setListViews(listViews);
            gallery_send.setText("完成"+"("+Bimp.tempSelectBitmap.size()+"/"+8+")");
            adapter.notifyDataSetChanged();
        }
	}
	
	@Click
	public void gallery_send(){
		this.finish();
        openDefaultActivityNotClose(FeedbackQualityActivity_.class);
	}
	
	/**
	 * Wraps one bitmap in a full-size PhotoView on a black background and appends it as the next
	 * page.
	 */
	private void initList(Bitmap bm) {

		img = new PhotoView(this);
		img.setBackgroundColor(Color.BLACK);
		img.setImageBitmap(bm);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		listViews.add(img);
		Log.i("listViewssize", listViews.size()+"");
	}
	
	/**
	 * Enables the done button only when something is selected, and rewrites its label only in that
	 * case.
	 */
	public void isShowOkBt() {
        if (Bimp.tempSelectBitmap.size() > 0) {
            gallery_send.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" +
                            8 + ")");
            gallery_send.setPressed(true);
            gallery_send.setClickable(true);
            gallery_send.setTextColor(Color.WHITE);
        } else {
            gallery_send.setPressed(false);
            gallery_send.setClickable(false);
            gallery_send.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }
	
	/**
	 * Returns false for every key without calling the superclass, so the base key handling never
	 * runs here.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
	
}
