/*
 * Pages full-screen through the images in the shared selection Bimp.tempSelectBitmap and lets the
 * user delete the one on screen or finish. afterView builds one PhotoView per selected image in
 * list order, hands them to the pager and jumps to the page in the "ID" int extra. The page
 * listener keeps location on the visible page. gallery_del uses that index to remove the same
 * entry from both the selection and the page list, which line up because they were built in the
 * same order.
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
import com.fentalia.honyar.model.ReceiptModel;
import com.fentalia.honyar.ui.adapter.GalleryPageAdapter;
import com.fentalia.honyar.ui.view.PhotoView;
import com.fentalia.honyar.ui.view.ViewPagerFixed;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_gallery)
public class CGalleryActivity extends BaseActivity {

	@ViewById
	protected Button gallery_back;
	@ViewById
	protected Button gallery_send;
	@ViewById
	protected Button gallery_del;
	@ViewById
	protected ViewPagerFixed gallery_viewfixed;
	protected PhotoView img;
	protected Intent intent;
	protected Context mContext;
	protected int position;
	/**
	 * Index of the visible page; starts at 0 and is changed only by onPageSelected.
	 */
	protected int location = 0;
	public static ReceiptModel receiptmodel;
	protected ArrayList<View> listViews = null;
	protected GalleryPageAdapter adapter;
	@AfterInject
	protected void afterinject() {}

    @AfterViews
    @Override
    protected void afterView() {
         mContext = this;
         intent = getIntent();
         listViews = new ArrayList<View>();
         listViews.clear();
         // Sets the done button from the current selection before any page is built.
         isShowOkBt();
        gallery_viewfixed.setOnPageChangeListener(pageChangeListener);
	     for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++)
	     {
	    	 Log.i("selectbmpsize", Bimp.tempSelectBitmap.size() + "");
	    	// One page per selected image in selection order, so page i shows
	    	// tempSelectBitmap.get(i).
	    	initList(Bimp.tempSelectBitmap.get(i).getBitmap());
	     }
	     adapter = new GalleryPageAdapter(listViews);
	     gallery_viewfixed.setAdapter(adapter);
	     gallery_viewfixed.setPageMargin(this.getResources()
            .getDimensionPixelOffset(R.dimen.ui_10_dip));
   		// The start page comes from the int extra "ID", defaulting to 0 when it is absent.
   		int id=intent.getIntExtra("ID", 0);
   		gallery_viewfixed.setCurrentItem(id);
    }

	// 返回按钮
	@Click
	public void gallery_back()
	{
		finish();
		openDefaultActivityNotClose(CAlbumActivity_.class);// 需要跳转的类
	}

	// 删除按钮
	@Click
	public void gallery_del()
	{
		// Deleting the last remaining page clears the selection and broadcasts
		// "data.broadcast.action" so registered album grids redraw. It then leaves for the confirm
		// screen instead of showing an empty pager.
		if (listViews.size()==1) {
			Bimp.tempSelectBitmap.clear();
			gallery_send.setText("完成"+"(" + Bimp.tempSelectBitmap.size()+ "/8)");
		  	Intent intent = new Intent("data.broadcast.action");
            sendBroadcast(intent);
			finish();
			openDefaultActivityNotClose(ConfirmActivity_.class);// 需要跳转的类
  		}else {
  			 // Removes the same index from the selection and from the page list so the two stay
  			 // aligned; e.g. with 3 pages and page 1 visible, pages 0 and 2 remain and become 0
  			 // and 1.
  			 Bimp.tempSelectBitmap.remove(location);
  			 gallery_viewfixed.removeAllViews();
  			 listViews.remove(location);
  			 adapter.setListViews(listViews);
  			 gallery_send.setText("完成"+"(" + Bimp.tempSelectBitmap.size()+ "/8)");
 			 adapter.notifyDataSetChanged();
  		}
	}

	// 完成按钮
	@Click
	public void gallery_send() {
		    finish();
		    // Sets ConfirmActivity's static sploc to 1 before opening it.
		    ConfirmActivity.sploc=1;
			openDefaultActivityNotClose(ConfirmActivity_.class);// 需要跳转的类
	}

	private void initList(Bitmap bm) {
		img = new PhotoView(this);
		img.setBackgroundColor(Color.BLACK);
	    img.setImageBitmap(bm);
	    img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		listViews.add(img);
		Log.i("listViewssize", listViews.size() + "");
	}

	public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		public void onPageScrollStateChanged(int state) {}
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
		public void onPageSelected(int position) {
			location = position;
		}
	};

	/**
	 * Done is clickable with white text only when the selection is non-empty; the count text is
	 * rewritten only in that branch.
	 */
	public void isShowOkBt() {
		if (Bimp.tempSelectBitmap.size() > 0) {
			gallery_send.setText("完成"+"(" + Bimp.tempSelectBitmap.size()+ "/8)");
		    gallery_send.setPressed(true);
			gallery_send.setClickable(true);
			gallery_send.setTextColor(Color.WHITE);
			} else {
			gallery_send.setPressed(false);
			gallery_send.setClickable(false);
			gallery_send.setTextColor(Color.parseColor("#E1E0DE"));
		 }
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling the superclass, so default key-down handling is skipped.
		return false;
	}

}
