/*
 * Shows the images of one folder as a checkable grid and adds picks to the shared
 * Bimp.tempSelectBitmap, up to 8 in total. The images come from the static dataList, which this
 * class reads but never fills, and the "folderName" extra supplies the title. afterView wires up
 * the adapter, the tap handler and the "data.broadcast.action" receiver. Each tap updates the
 * selection and then calls isShowOkBt, which refreshes the "完成(n/8)" label and enables or greys
 * out preview and done. The receiver is unregistered in onDestroy.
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

/**
 * 显示文件内容页面
 *
 */
@EActivity(R.layout.activity_showfile)
public class ShowFileActivity extends BaseActivity{

	@ViewById
	protected Button showfile_back, showfile_cancel, showfile_preview, showfile_ok;
	@ViewById
	protected TextView showfile_headtitle;
	@ViewById
	protected GridView showfile_myGrid;
	@ViewById
	protected ProgressBar showfile_progressbar;
	
	protected Context mContext;
	protected Intent intent;
	protected String folderName;
	/**
	 * Static source of the grid, so its contents persist between instances. Tap positions index
	 * into this list.
	 */
	public static ArrayList<ImageItemModel> dataList = new ArrayList<ImageItemModel>();
	protected AlbumGridViewAdapter gridImageAdapter;
	
	@Override
	@AfterViews
	protected void afterView() {
		mContext = this;
		intent = getIntent();
		folderName = intent.getStringExtra("folderName");
		// Long names are cut for the title: a 12-character name shows its first 9 characters
		// followed by "...", while names of 8 characters or fewer show unchanged.
		if(folderName.length() > 8){
			folderName = folderName.substring(0, 9)+"...";
		}
		showfile_headtitle.setText(folderName);
		
		// Registered here in afterView and released in onDestroy; each broadcast redraws the grid.
		IntentFilter filter = new IntentFilter("data.broadcast.action");
        registerReceiver(broadcastReceiver, filter);
        // The adapter reads the same dataList that the tap handler indexes, so their positions
        // match.
        gridImageAdapter = new AlbumGridViewAdapter(ShowFileActivity.this, dataList, Bimp.tempSelectBitmap);
        showfile_myGrid.setAdapter(gridImageAdapter);
        showfile_progressbar.setVisibility(View.GONE);
        isShowOkBt();
        initAdapterListener();
	}

	/**
	 * Disables itself first so that a second tap while the activity is finishing cannot open the
	 * feedback screen again. The selection is kept.
	 */
	@Click
	public void showfile_ok(){
		showfile_ok.setClickable(false);
		this.finish();
		openDefaultActivityNotClose(FeedbackActivity_.class);
	}
	
	@Click
	public void showfile_preview(){
		// Acts only with a non-empty selection. It sends this activity's own intent, with its
		// folderName extra and "position" set to "2", to GalleryActivity_, then closes this
		// screen.
		if (Bimp.tempSelectBitmap.size() > 0) {
            intent.putExtra("position", "2");
            intent.setClass(mContext, GalleryActivity_.class);
            startActivity(intent);
            finish();
        }
	}
	
	/**
	 * Returns to the folder list and leaves the selection untouched.
	 */
	@Click
	public void showfile_back(){
		this.finish();
		openDefaultActivityNotClose(ImageFileActivity_.class);
	}
	
	/**
	 * Discards the whole shared selection and also resets Bimp.max to 0 before going back to the
	 * feedback screen.
	 */
	@Click
	public void showfile_cancel(){
		//清空图片数据
        Bimp.tempSelectBitmap.clear();
        Bimp.max = 0;
		finish();
		openDefaultActivityNotClose(FeedbackActivity_.class);
	}
	
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gridImageAdapter.notifyDataSetChanged();
        }
    };
    
    public void initAdapterListener(){
        gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ToggleButton toggleButton, int position,
                   boolean isChecked, Button chooseBt) {
                // At the cap of 8, only new checks are refused: the toggle and marker are reset
                // and a toast is shown. Unchecking at the cap falls through and removes the image
                // normally, so with 8 chosen, unticking one brings the count to 7.
                if(Bimp.tempSelectBitmap.size() >= 8){
                    if(isChecked){
                        chooseBt.setVisibility(View.GONE);
                        toggleButton.setChecked(false);
                        Toast.makeText(mContext, R.string.over_choose_num,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
               
                // Checked adds the tapped image and unchecked removes it, and the label shows the
                // new count either way, for example "完成(4/8)" after a fourth pick.
                if(isChecked){
                    chooseBt.setVisibility(View.VISIBLE);
                    Bimp.tempSelectBitmap.add(dataList.get(position));
                    showfile_ok.setText("完成"+"("+Bimp.tempSelectBitmap.size()+"/"+8+")");
                }else{
                    chooseBt.setVisibility(View.GONE);
                    Bimp.tempSelectBitmap.remove(dataList.get(position));
                    showfile_ok.setText("完成"+"("+Bimp.tempSelectBitmap.size()+"/"+8+")");
                }
                isShowOkBt();
            }
        });
    }
    
    /**
     * With at least one pick, preview and done are pressed, clickable and white; with none they
     * are unclickable and greyed. The label is rewritten in both cases.
     */
    public void isShowOkBt() {
        if (Bimp.tempSelectBitmap.size() > 0) {
            showfile_ok.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" +
                            8 + ")");
            showfile_preview.setPressed(true);
            showfile_ok.setPressed(true);
            showfile_preview.setClickable(true);
            showfile_ok.setClickable(true);
            showfile_ok.setTextColor(Color.WHITE);
            showfile_preview.setTextColor(Color.WHITE);
        } else {
            showfile_ok.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" +
                            8 + ")");
            showfile_preview.setPressed(false);
            showfile_preview.setClickable(false);
            showfile_ok.setPressed(false);
            showfile_ok.setClickable(false);
            showfile_ok.setTextColor(Color.parseColor("#E1E0DE"));
            showfile_preview.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }
    
    
    /**
     * Returns false for every key without calling the superclass, so the base key handling, back
     * included, never runs here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
    
    /**
     * The selection may have changed on another screen while this one was stopped, so the buttons
     * are recomputed on return.
     */
    @Override
    protected void onRestart() {
        isShowOkBt();
        super.onRestart();
    }

    /**
     * Releases the receiver registered in afterView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
