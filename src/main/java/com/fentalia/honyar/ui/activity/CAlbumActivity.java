/*
 * Shows every local image from all album buckets in one grid and lets the user pick up to eight of
 * them into the shared static list Bimp.tempSelectBitmap, which other screens also read and
 * change. afterInject registers a receiver for "data.broadcast.action" that redraws the grid.
 * afterViews loads the images and wires the item listener, and onDestroy unregisters the receiver.
 * Each selection change rewrites the "完成(n/8)" counter, and isShowOkBt enables preview and done
 * only while something is selected. The buttons finish this screen and open the confirm, folder
 * list or gallery screen.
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

/**
 * 从本地选择选择图片activity
 */
@EActivity(R.layout.activity_album)
public class CAlbumActivity extends BaseActivity {

	@ViewById protected GridView album_grid;
	@ViewById protected Button album_back;
	@ViewById protected Button album_cancel;
	@ViewById protected Button album_preview;
	@ViewById protected Button album_ok_button;
	@ViewById protected TextView warm_no_photo;
	protected Context mContext;
	protected ArrayList<ImageItemModel> dataList;
	protected AlbumHelper helper;
	/**
	 * Public and static, so the loaded buckets stay reachable outside this screen; it is
	 * reassigned on every afterViews.
	 */
	public static List<ImageBucketModel> contentList;
	protected AlbumGridViewAdapter gridImageAdapter;
	protected Intent intent;
	protected static Bitmap bitmap;// 记录展示预览图片

	@Override
	@AfterInject
	public void afterInject() {
		mContext = this;
		intent = getIntent();
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plugin_camera_no_pictures);
		IntentFilter intentFilter = new IntentFilter("data.broadcast.action");
		// The receiver stays registered until onDestroy, so any broadcast of this action in that
		// span redraws the grid.
		registerReceiver(broadcastReceiver, intentFilter);
	}

	@AfterViews
	public void afterViews() {
		helper = AlbumHelper.getHelper(); // 初始化，获取单例的helper
		helper.init(getApplicationContext());
		contentList = helper.getImagesBucketList(false);
		// 获取全部图片
		dataList = new ArrayList<ImageItemModel>();
		// Flattens every bucket into one list in bucket order; for buckets of 3 and 5 images,
		// dataList holds 8 items and grid position 3 is the first image of the second bucket.
		for (int i = 0; i < contentList.size(); i++) {
			dataList.addAll(contentList.get(i).imageList);
		}
		// The adapter gets the shared selection list along with the items, and the click listener
		// below indexes dataList by grid position, so both must keep the same order.
		gridImageAdapter = new AlbumGridViewAdapter(this, dataList, Bimp.tempSelectBitmap);
		album_grid.setAdapter(gridImageAdapter);
		// 设置适配器
		album_grid.setEmptyView(warm_no_photo);// 设置gridview的空控件-没有图片
		// Shows the count carried over from earlier screens, e.g. "完成(2/8)" when two images were
		// already picked.
		album_ok_button.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
		initListener();
		isShowOkBt();
	}

	@Click
	public void album_cancel() {
		// Cancel drops the whole shared selection before returning to the confirm screen.
		Bimp.tempSelectBitmap.clear();
		finish();
		openDefaultActivityNotClose(ConfirmActivity_.class);// 需要跳转的类
	}

	@Click
	public void album_back() {
		finish();
		openDefaultActivityNotClose(CImageFileActivity_.class);// 需要跳转的类
	}

	// 预览所有图片
	@Click
	public void album_preview() {
		if (Bimp.tempSelectBitmap.size() > 0)
		{
			// Reuses the intent this screen was started with, so its extras travel on to the
			// gallery together with position "1".
			intent.putExtra("position", "1");
			intent.setClass(mContext, CGalleryActivity_.class);
			startActivity(intent);
			finish();
		}
	}

	@Click
	public void album_ok_button() {
		// 回到发送页面
		finish();
		openDefaultActivityNotClose(ConfirmActivity_.class);// 需要跳转的类
	}

	public void initListener() {
		gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt) {
				// At the limit every tap is undone on the toggle. A tap on an already chosen image
				// still deselects it through removeOneData, while a tap on a new one only shows
				// the limit toast. This branch returns before isShowOkBt; removeOneData rewrites
				// the counter itself.
				if (Bimp.tempSelectBitmap.size() >= 8) {
					toggleButton.setChecked(false);// 将图片相关的点击取消
					chooseBt.setVisibility(View.GONE);// 将显示前台的按钮隐藏
					if (!removeOneData(dataList.get(position))) {
						Toast.makeText(mContext, R.string.over_choose_num, Toast.LENGTH_SHORT).show();
					}
					return;
				}
				if (isChecked) {
					chooseBt.setVisibility(View.VISIBLE);// 显示前台的按钮
					Bimp.tempSelectBitmap.add(dataList.get(position));
					album_ok_button.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
				} else {
					Bimp.tempSelectBitmap.remove(dataList.get(position));
					chooseBt.setVisibility(View.GONE);// 将显示前台的按钮隐藏
					album_ok_button.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
				}
				isShowOkBt();
			}
		});
	}

	/**
	 * Removes the item only if it is in the shared selection and then refreshes the counter;
	 * returns false when it was not selected, which the caller uses to decide whether to show the
	 * toast.
	 */
	public boolean removeOneData(ImageItemModel imageItem) {
		if (Bimp.tempSelectBitmap.contains(imageItem)) {
			Bimp.tempSelectBitmap.remove(imageItem);
			album_ok_button.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
			return true;
		}
		return false;
	}

	/**
	 * Preview and done are clickable with white text for n > 0, and not clickable with grey
	 * #E1E0DE text for n = 0; both branches rewrite the counter.
	 */
	public void isShowOkBt() {
		if (Bimp.tempSelectBitmap.size() > 0) {
			album_ok_button.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
			album_preview.setPressed(true);
			album_ok_button.setPressed(true);
			album_preview.setClickable(true);
			album_ok_button.setClickable(true);
			album_ok_button.setTextColor(Color.WHITE);
			album_preview.setTextColor(Color.WHITE);
		} else {
			album_ok_button.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
			album_preview.setPressed(false);
			album_preview.setClickable(false);
			album_ok_button.setPressed(false);
			album_ok_button.setClickable(false);
			album_ok_button.setTextColor(Color.parseColor("#E1E0DE"));
			album_preview.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}
	

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) { // 刷新后台标记为照片数据
			gridImageAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling the superclass, so the activity's default key-down
		// handling is skipped.
		return false;
	}

	@Override
	protected void onRestart() {
		// Recomputes button states on return, because the shared selection can change while this
		// screen is stopped.
		isShowOkBt();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in afterInject.
		unregisterReceiver(broadcastReceiver);
	}

}
