/*
 * Shows one image folder's images, taken from the public static dataList, in a grid and lets the
 * user add them to or remove them from the shared selection Bimp.tempSelectBitmap, up to eight.
 * afterView sets the title from the "folderName" extra, registers a receiver for
 * "data.broadcast.action" that redraws the grid, builds the adapter and wires the item listener.
 * onDestroy unregisters the receiver. isShowOkBt enables preview and done only while something is
 * selected, and each button finishes this screen before opening the confirm, folder list or
 * gallery screen.
 */
package com.fentalia.honyar.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fentalia.honyar.R;
import com.fentalia.honyar.model.ImageItemModel;
import com.fentalia.honyar.ui.adapter.AlbumGridViewAdapter;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_showfile)
public class CShowFileActivity extends BaseActivity {

	@ViewById
	protected GridView showfile_myGrid;
	@ViewById
	protected Button showfile_preview;
	@ViewById
	protected Button showfile_ok;
	@ViewById
	protected Button showfile_back;
	@ViewById
	protected Button showfile_cancel;
	@ViewById
	protected TextView showfile_headtitle;
	@ViewById
	protected ProgressBar showfile_progressbar;
	protected Context mContext;
	protected Intent intent;
	/**
	 * Shared rather than owned: the grid reads whatever this static list holds when afterView
	 * runs, and the click listener indexes it by grid position.
	 */
	public static ArrayList<ImageItemModel> dataList = new ArrayList<ImageItemModel>();
	protected String folderName;
	protected AlbumGridViewAdapter gridImageAdapter;
	protected final static String SEND_BROADCAST_FLAG = "data.broadcast.action";
	
	@Override
	@AfterViews
	protected void afterView() {
		mContext = this;
		intent = getIntent();
		folderName = intent.getStringExtra("folderName");
		// Expects the "folderName" extra to be present. Names longer than 8 characters keep their
		// first 9 and gain "...", so "ABCDEFGHIJ" becomes "ABCDEFGHI...".
		if (folderName.length() > 8) {
			folderName = folderName.substring(0, 9) + "...";
		}
		showfile_headtitle.setText(folderName);
		IntentFilter intentFilter = new IntentFilter(SEND_BROADCAST_FLAG);
		// Registered here and unregistered in onDestroy.
		registerReceiver(broadcastReceiver, intentFilter);
		gridImageAdapter = new AlbumGridViewAdapter(this, dataList, Bimp.tempSelectBitmap);
		showfile_myGrid.setAdapter(gridImageAdapter);// 将数据与适配器绑定
		showfile_progressbar.setVisibility(View.GONE);
		isShowOkBt();
		initAdapterListener();
	}
	
	@Click
	public void showfile_ok()
	{
		// Disabling the button before leaving keeps a repeated tap from opening the confirm screen
		// again.
		showfile_ok.setClickable(false);
		finish();
		openDefaultActivityNotClose(ConfirmActivity_.class);// 需要跳转的类
	}
	// 相片预览的按钮监听
	
	@Click
	public void showfile_preview()
	{
		if (Bimp.tempSelectBitmap.size() > 0)
			{
				// Reuses the incoming intent, so its extras, including "folderName", go to the
				// gallery together with position "2".
				intent.putExtra("position", "2");
				intent.setClass(mContext, CGalleryActivity_.class);
				startActivity(intent);
				finish();
			}
	}
	
	@Click
	public void showfile_back() {
		finish();
		openDefaultActivityNotClose(CImageFileActivity_.class);// 需要跳转的类
	}
	
	@Click
	public void showfile_cancel() {
		Bimp.tempSelectBitmap.clear();
		// Cancel also resets Bimp.max to 0 along with clearing the shared selection.
		Bimp.max = 0;
		finish();
		openDefaultActivityNotClose(ConfirmActivity_.class);// 需要跳转的类
	}
	
	public void initAdapterListener() {
		gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt) {
				// Only a new check is refused at the limit: with 8 selected, unchecking still
				// falls through to the removal branch below.
				if (Bimp.tempSelectBitmap.size() >= 8 && isChecked) {
					chooseBt.setVisibility(View.GONE);// 将显示前台的按钮隐藏
					toggleButton.setChecked(false);// 将图片相关的点击取消
					Toast.makeText(mContext, R.string.over_choose_num, Toast.LENGTH_SHORT).show();
					return;
				}
				if (isChecked) {
					chooseBt.setVisibility(View.VISIBLE);// 显示前台的按钮
					// Adds the clicked item to the shared selection; e.g. going from 2 picked to 3
					// shows "完成(3/8)".
					Bimp.tempSelectBitmap.add(dataList.get(position));
					showfile_ok.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
				} else {
					chooseBt.setVisibility(View.GONE);// 将显示前台的按钮隐藏
					Bimp.tempSelectBitmap.remove(dataList.get(position));
					showfile_ok.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
				}
				isShowOkBt();
			}
		});
	}
	
	/**
	 * Preview and done are clickable with white text for n > 0, and not clickable with grey
	 * #E1E0DE text for n = 0; both branches rewrite the counter.
	 */
	public void isShowOkBt() {
		if (Bimp.tempSelectBitmap.size() > 0) {
			showfile_ok.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
			showfile_preview.setPressed(true);
			showfile_ok.setPressed(true);
			showfile_preview.setClickable(true);
			showfile_ok.setClickable(true);
			showfile_ok.setTextColor(Color.WHITE);
			showfile_preview.setTextColor(Color.WHITE);
		} else {
			showfile_ok.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/8)");
			showfile_preview.setPressed(false);
			showfile_preview.setClickable(false);
			showfile_ok.setPressed(false);
			showfile_ok.setClickable(false);
			showfile_ok.setTextColor(Color.parseColor("#E1E0DE"));
			showfile_preview.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}
	
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() { // 刷新后台标记为照片数据
		@Override
		public void onReceive(Context context, Intent intent) {
			gridImageAdapter.notifyDataSetChanged();
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling the superclass, so default key-down handling is skipped.
		return false;
	}
	@Override
	protected void onRestart() {
		// Recomputes button states on return, because the shared selection may change while this
		// screen is stopped, e.g. by a delete in the gallery.
		isShowOkBt();
		super.onRestart();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}
	
}
