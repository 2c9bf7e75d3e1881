/*
 * Shows the header of a delivery receipt handed in through the static receiptModel, loads its
 * detail rows from the server, and lets the user attach photos and a note before submitting.
 * afterViews fills the header, reads the cached login into tgh and ttype, then loadMXData posts a
 * "HYXK00056" request in the background; getMX parses a successful reply on the UI thread and
 * appends the rows to confirmListAdapter. Photos live in the shared static list
 * Bimp.tempSelectBitmap, which the camera path (dispatchTakePictureIntent, onActivityResult,
 * setPic) adds to and the grid adapter displays, while Bimp.fktext keeps the typed note across a
 * trip to the album screen. confirm_Button collects user and receipt fields, then initpull uploads
 * a "HYXK00034" request with each photo recompressed into a cache file; on success it clears the
 * shared photo list, sets ReceiptActivity.update and finishes.
 */
package com.fentalia.honyar.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ccw.abase.core.AHttp;
import com.ccw.abase.core.Abase;
import com.ccw.abase.kit.common.T;
import com.ccw.abase.kit.network.NetworkKit;
import com.fentalia.honyar.Constant;
import com.fentalia.honyar.R;
import com.fentalia.honyar.model.ImageItemModel;
import com.fentalia.honyar.model.LoginModel;
import com.fentalia.honyar.model.ReceiptModel;
import com.fentalia.honyar.model.ShipOrderDetailsModel;
import com.fentalia.honyar.model.ShipOrderModel;
import com.fentalia.honyar.model.TransMsgPushModel;
import com.fentalia.honyar.model.http.response.Response;
import com.fentalia.honyar.model.response.ConfirmResponse;
import com.fentalia.honyar.ui.adapter.ConfirmListAdapter;
import com.fentalia.honyar.ui.adapter.FBGridAdapter;
import com.fentalia.honyar.ui.adapter.ReceiptListViewAdapter;
import com.fentalia.honyar.ui.view.MyDefineListView;
import com.fentalia.honyar.utils.DialogUtil;
import com.fentalia.honyar.utils.HttpTools;
import com.fentalia.honyar.utils.PhotoUtils.AlbumStorageDirFactory;
import com.fentalia.honyar.utils.PhotoUtils.BaseAlbumDirFactory;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;
import com.fentalia.honyar.utils.PhotoUtils.FroyoAlbumDirFactory;
import com.fentalia.honyar.utils.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.NoTitle;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 追加页面类
 * 
 */
@EActivity(R.layout.activity_hrequestconfirm)
@NoTitle
public class HRequestConfirmActivity extends BaseActivity {
	
	/**
	 * Static and read without a null check by initTV, loadMX and confirm_Button, so the caller
	 * must set it before starting this activity.
	 */
	public static ReceiptModel receiptModel;
	public static int sploc;
	@ViewById
	protected ImageButton msg_back;
	@ViewById // 赋值title
	protected TextView confirm_title;
	@ViewById // 附加信息输入框
	protected EditText confirm_textEt;
	@ViewById
	protected LinearLayout confirm_select;
	@ViewById // 下拉框数据
	protected ListView receipt_listview;
	@ViewById
	protected Button confirm_Button; //提交
	@ViewById
	protected MyDefineListView confirm_listview; // 追加详情列表
	@ViewById
	protected RelativeLayout confirm_clickToLoad; // 点击重新加载
	@ViewById
	protected TextView confirm_listitem_groupnumTv;
	@ViewById
	protected TextView confirm_listitem_timeTv;
	@ViewById
	protected TextView confirm_listitem_ydlxTv;
	@ViewById
	protected TextView confirm_listitem_shipmentnumTv;
	@ViewById
	protected TextView confirm_listitem_confirmnumTv;
	@ViewById
	protected TextView confirm_listitem_cyrTv;
	@ViewById
	protected TextView confirm_listitem_yfTv;
	@ViewById
	protected Button item_popupwindows_camera; //弹出窗相机
	@ViewById
	protected Button item_popupwindows_Photo; //弹出窗相册
	@ViewById
	protected Button item_popupwindows_cancel; //弹出窗取消
	@ViewById
	protected GridView feedback_noScrollgridview; //反馈界面拍照则增
	@ViewById
	protected LinearLayout feedback_ll_popup; //弹出窗布局
	@ViewById
	protected RelativeLayout feedback_pop_parent; //弹出窗父布局
	
	/**
	 * Scratch values for the upload loop in initpull, overwritten for every photo.
	 */
	protected Bitmap sBitmap;
	private Dialog submitDialog;
	protected File sf;
	protected FBGridAdapter adapter;
	protected String content; // 获取页面编辑框的文字
	protected String loginresult; // 用户信息
	protected LoginModel loginModel;
	protected ShipOrderModel shipordersmodel = new ShipOrderModel();
	protected List<TransMsgPushModel> translist = new ArrayList<TransMsgPushModel>();
	/**
	 * zddh is filled from receiptModel at submit time; tgh and ttype come from the login cache in
	 * initGH and are sent by loadMX.
	 */
	protected String zddh,tgh,ttype;     //传递 到这个页面的  单号 
	protected String ttime,tenddate,tstartdate;
	protected String type;// 接收安卓端的 TYPE
	protected String tfydh;
	protected String hydm, hymc; // 会员代码,名称
	@Bean
	protected ConfirmListAdapter confirmListAdapter;
	@Bean
	protected ReceiptListViewAdapter Adapter;//这个是下拉框的
	/**
	 * The two labels shown by spadapter.
	 */
	private static final String[] statusItems = { "正常", "异常" };
	private ArrayAdapter<String> spadapter;
	/**
	 * Runs before the views are bound, so only the adapter for the status labels is built here.
	 */
	@Override
	@AfterInject
	public void afterInject() {
		/** [1] 状态下拉框 */
		spadapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, statusItems);
		/** [2]设置更多Item样式 */
		spadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	@AfterViews
	public void afterViews() {
		Abase.setContext(this);//必须加
		confirm_title.setText(R.string.transmsg_img_trans);
		// initGH must run before loadMXData because the background request reads tgh and ttype.
		initTV();//调用初始化送货单头部显示的信息方法
		initGH();//获取 登录返回的 用户信息
		//调用获取明细信息
		loadMXData("http://203.0.113.10:9101/app/api");
		confirm_listview.setAdapter(confirmListAdapter);
		/** 刷新数据时, 直接调用confirmListAdapter.appendList(xxxx); */
		//加载本地发送照相图片资源
		feedback_pop_parent.setVisibility(View.GONE);
		adapter = new FBGridAdapter(this);
		mImageBitmap = null;
		DisplayMetrics dm = new DisplayMetrics();
		HRequestConfirmActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size in pixels, later used by setPic as the target size when down-sampling camera
		// photos.
		width = dm.widthPixels;
		height = dm.heightPixels;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {// 判断SDK版本
			mAlbumStorageDirFactory = new FroyoAlbumDirFactory();
		} else {
			mAlbumStorageDirFactory = new BaseAlbumDirFactory();
		}
		adapter.notifyDataSetChanged();
		//反馈界面拍照则增
		feedback_noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		feedback_noScrollgridview.setAdapter(adapter);
		// Restores the note saved by item_popupwindows_Photo before this screen was finished; on a
		// fresh entry it is null, which setText shows as empty text.
		confirm_textEt.setText(Bimp.fktext);
	}
	
	/**
	 * 加载监测
	 */
	public void loadMXData(String url){
		// When offline no request is sent and the reload bar is shown, so reLoad can retry.
		if (!NetworkKit.isConnectingToInternet()) {
			dismissProgressDialog();
			T.ShortToast(getString(R.string.not_network));
			confirm_clickToLoad.setVisibility(View.VISIBLE);
		} else {
			confirm_clickToLoad.setVisibility(View.GONE);
			loadMX(url);
		}
	}
	
	/**
	 * 请求明细数据
	 */
	@Background
	public void loadMX(String url){
		// Request body: blank date range and paging fields, the receipt number under "fydh" and
		// the user type from the login cache.
		Map<String, Object> mapdata = new HashMap<String, Object>();
		mapdata.put("loginName", tgh);
		mapdata.put("startDate", "");
		mapdata.put("endDate", "");
		mapdata.put("need_paginate", true);
		mapdata.put("page_number", "");
		mapdata.put("page_size", "");
		mapdata.put("fydh", receiptModel.getSH_ZDDH()); //传递的送货单单号
		mapdata.put("type", ttype);
		// The map and the service code are turned into one JSON string that is posted as the form
		// field "content".
		String jsonstr = HttpTools.getRequestJson(mapdata, "HYXK00056", "Anroid");
		Log.i("ReqJson", jsonstr);
		RequestParams params = new RequestParams();
		params.addBodyParameter("content", jsonstr);
		AHttp ahttp = new AHttp();
		ahttp.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						LogUtils.i("requstSuc,reply: " + responseInfo.result);
						if (!StringUtils.isEmpty(responseInfo.result)) {
							Response<Object> response = JSON.parseObject(responseInfo.result,Response.class);
							// A succflag of 1 marks success; the data part is serialised back to
							// JSON so getMX can parse it as a ConfirmResponse.
							if (1 == response.getHeader().getSuccflag()) {
								getMX(JSON.toJSONString(response.getData()));
								} else {
								dismissProgressDialog();
								// Every failure branch shows the reload bar so the user can retry
								// through reLoad.
								confirm_clickToLoad.setVisibility(View.VISIBLE);
								T.ShortToast(Constant.errorCode.get(response.getHeader().getErrorcode()));
							}
						} else {
							dismissProgressDialog();
							confirm_clickToLoad.setVisibility(View.VISIBLE);
							T.ShortToast(resKit.getResId("netError", "string"));
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						LogUtils.i(error.getExceptionCode() + ":" + msg);
						dismissProgressDialog();
						confirm_clickToLoad.setVisibility(View.VISIBLE);
						T.ShortToast(resKit.getResId("httpError", "string"));
					}
				});
	}
	
	@UiThread
	public void getMX(String responseData){
		ConfirmResponse mxResponse = JSON.parseObject(responseData, ConfirmResponse.class);
		List<ShipOrderDetailsModel> list = mxResponse.getList();
		// An empty list only triggers the "no more data" toast; appendList still receives it and
		// has nothing to add.
		if (list.isEmpty()) {
			T.ShortToast("没有更多数据");
		}
		confirmListAdapter.appendList(list);
	}

	/**
	 * Copies seven fields of the static receiptModel into the header TextViews.
	 */
	public void initTV() {
		confirm_listitem_groupnumTv.setText(receiptModel.getSH_ZDDH());
		confirm_listitem_timeTv.setText(receiptModel.getSH_ZDRQ());
		confirm_listitem_ydlxTv.setText(receiptModel.getSH_YDLX());
		confirm_listitem_shipmentnumTv.setText(receiptModel.getSH_TJS());
		confirm_listitem_confirmnumTv.setText(receiptModel.getSH_ZJS());
		confirm_listitem_cyrTv.setText(receiptModel.getCYRMC());
		confirm_listitem_yfTv.setText(receiptModel.getSH_YF());
	}
	/**
	 * Fills the same seven header TextViews from shipordersmodel's FYD_ fields instead of
	 * receiptModel.
	 */
	public void initView() {
		confirm_listitem_groupnumTv.setText(shipordersmodel.getFYD_ZDH());
		confirm_listitem_timeTv.setText(shipordersmodel.getFYD_ZDRQ());
		confirm_listitem_ydlxTv.setText(shipordersmodel.getFYD_YDLX());
		confirm_listitem_shipmentnumTv.setText(shipordersmodel.getFYD_TJS());
		confirm_listitem_confirmnumTv.setText(shipordersmodel.getFYD_ZJS());
		confirm_listitem_cyrTv.setText(shipordersmodel.getFYD_KHMC());
		confirm_listitem_yfTv.setText(shipordersmodel.getFYD_YF());
	}
	
	/**
	 * 调用相机
	 */
	@Click
	public void item_popupwindows_camera(){
		// Request code 1 must match case 1 in onActivityResult, the only case that decodes the
		// photo.
		dispatchTakePictureIntent(1); // 1: 拍照请求码
		feedback_ll_popup.startAnimation(AnimationUtils.loadAnimation(HRequestConfirmActivity.this, R.anim.popup_out));
		feedback_pop_parent.setVisibility(View.GONE);
	}
	/**
	 * 返回事件
	 */
	@Click
	public void msg_back() {
		// Clearing the shared static state makes the next opening of this screen start with no
		// photos and an empty note.
		finish();
		Bimp.tempSelectBitmap.clear();
		Bimp.fktext = null;
	}

	/**
	 * 提交事件
	 */
	@Click
	public void confirm_Button() {
		checkCacheForLogin();
		showSubmitDialog();
		// User data is read again from the cache into locals; initpull later reads the fields
		// hydm, hymc, zddh and content, so all four are set before it is called.
		String loginresult = getCacheStr("HUserData");
		LoginModel loginModel = JSON.parseObject(loginresult, LoginModel.class); // 这里也是 登录后存的用户对象
		hydm = loginModel.getLoginName();
		hymc = loginModel.getName();
		zddh = receiptModel.getSH_ZDDH();
		content = confirm_textEt.getText().toString();
		// initpull runs in the background; the submit dialog is dismissed in its callbacks.
		initpull();
	}

	public void showSubmitDialog() {
		try {
			// The dialog is built once and reused for later submissions.
			if (submitDialog == null) {
				submitDialog = DialogUtil.createLoadingDialog(this,
						getResources().getString(R.string.submit_islogining));
			}
			submitDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissSubmitDialog() {
		try {
			// Checked first so calling this when the dialog was never shown does nothing.
			if (submitDialog != null && submitDialog.isShowing()) {
				submitDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Background
	public void initpull() {
		Map<String, Object> mapdata = new HashMap<String, Object>();
		mapdata.put("zddh", zddh);
		mapdata.put("hydm", hydm);
		// Fixed type 3 and star 5 are sent with each submission.
		mapdata.put("type", 3);
		mapdata.put("content", content);
		mapdata.put("hymc", hymc);
		mapdata.put("star", 5);
		String jsonstr = HttpTools.getRequestJson(mapdata, "HYXK00034", "Anroid");
		RequestParams params = new RequestParams();
		//无图片时作为请求头, 有图片时作为表单字段
		if( Bimp.tempSelectBitmap.size() == 0 ){
			params.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		}else{
			params.addBodyParameter("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		}
		params.addBodyParameter("content", jsonstr);
		 // Each selected photo is recompressed as JPEG at quality 40 into the cache dir; e.g.
		 // index 0 with path ".../IMG_a.jpg" becomes cache file "1_IMG_a.jpg" sent as field
		 // "file_1", and a "fileType" field is added per photo.
		 for( int i=0;i<Bimp.tempSelectBitmap.size();i++ ){
			String imgUrl = Bimp.tempSelectBitmap.get(i).getImagePath();
			sBitmap = Bimp.tempSelectBitmap.get(i).getBitmap();
			sf = new File(getCacheDir(), (i+1) + "_" + new File(imgUrl).getName());
			try{
				// If writing fails the exception is only logged and the file is still attached as
				// it stands.
				FileOutputStream out = new FileOutputStream(sf);
				sBitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
				out.close();
			}catch (IOException e) {
				e.printStackTrace();
			}
			String fileName = "file" + "_" + (i+1);
			params.addBodyParameter(fileName, sf);
			params.addBodyParameter("fileType", "image");
		    }
		AHttp ahttp = new AHttp();
		ahttp.send(HttpRequest.HttpMethod.POST,"http://203.0.113.10:9101/app/api", params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.i("requstSuc", "reply: " + responseInfo.result);
						if (!StringUtils.isEmpty(responseInfo.result)) {
							Response<Object> response = JSON.parseObject(responseInfo.result,Response.class);
							if (1 == response.getHeader().getSuccflag()) {
								// On success the note, the shared photo list and the grid are
								// cleared before the screen closes.
								dismissSubmitDialog();
								confirm_textEt.setText("");
								Bimp.tempSelectBitmap.clear();
								adapter.notifyDataSetChanged();
								T.ShortToast(getResources().getString(R.string.submit_success));
								//将刷新标志位置TRUE
								ReceiptActivity.update = true;
								finish();
							} else {
								dismissSubmitDialog();
								T.ShortToast(Constant.errorCode.get(response.getHeader().getErrorcode()));
							}
						} else {
							dismissSubmitDialog();
							T.ShortToast(resKit.getResId("netError", "string"));
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						dismissSubmitDialog();
						T.ShortToast(getResources().getString(R.string.httpError));
					}
				});
	}
	
	@Click
	public void item_popupwindows_Photo(){
		// This instance is finished, so the note is kept in Bimp.fktext for afterViews of the next
		// instance; the photo list is not cleared, so already chosen photos stay in
		// Bimp.tempSelectBitmap.
		openDefaultActivityNotClose(HReqAlbumActivity_.class);
		Bimp.fktext = confirm_textEt.getText().toString();
		finish();
		feedback_pop_parent.setVisibility(View.GONE);
		feedback_ll_popup.startAnimation(AnimationUtils.loadAnimation(HRequestConfirmActivity.this, R.anim.popup_out));
	}
	@Click
	public void item_popupwindows_cancel(){
		feedback_pop_parent.setVisibility(View.GONE);				
		feedback_ll_popup.startAnimation(AnimationUtils.loadAnimation(HRequestConfirmActivity.this, R.anim.popup_out));
	}
	@Click
	public void feedback_pop_parent(){//最外面界面虚化
		feedback_ll_popup.startAnimation(AnimationUtils.loadAnimation(HRequestConfirmActivity.this, R.anim.popup_out));
		feedback_pop_parent.setVisibility(View.GONE);
	}
	//点击GridView
	@ItemClick(R.id.feedback_noScrollgridview)
	public void noScrollGridViewItemClick(int position) {
		// A position equal to the list size is the cell after the last photo, which opens the
		// camera/album popup; any smaller position previews that photo.
		if (position == Bimp.tempSelectBitmap.size()) {
			Log.i("ddddddd","----------");
			feedback_pop_parent.setVisibility(View.VISIBLE);
			feedback_ll_popup.startAnimation(AnimationUtils.loadAnimation(HRequestConfirmActivity.this,R.anim.popup_in));
			// Lets the back key close the popup instead of leaving the screen.
			isPop = true;
		} else { // 预览图片
			Intent intent = new Intent(HRequestConfirmActivity.this,CGalleryActivity_.class);
			// The "position" extra is always the string "1"; the tapped index goes in "ID".
			intent.putExtra("position", "1");
			intent.putExtra("ID", position);
			startActivity(intent);
		}
	}
	
	/***************************** 相机代码 ***********************/
	
	protected String mCurrentPhotoPath;
	protected AlbumStorageDirFactory mAlbumStorageDirFactory = null;//Sdcard调用
	protected Bitmap mImageBitmap;// 存储图像
	protected boolean isPop = false;
	/* Photo album for this application */
	protected int width;
	protected int height;
	protected String getAlbumName() {
		return getString(R.string.photo_album_name);
	}

	protected File getAlbumDir() {
		File storageDir = null;

		// mkdirs returns false when the folder already exists, so null is returned only when
		// creation failed and the folder is absent; without mounted storage null is returned as
		// well.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storageDir = mAlbumStorageDirFactory.getAlbumStorageDir(getAlbumName());
			if (storageDir != null) {
				if (!storageDir.mkdirs()) {
					if (!storageDir.exists()) {
						Log.d("CameraHanyar", "failed to create directory");
						return null;
					}
				}
			}
		} else {
			Log.v(getString(R.string.app_name),
					"External storage is not mounted READ/WRITE.");
		}
		return storageDir;
	}

	protected File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "IMG_" + timeStamp + "_";
		File albumF = getAlbumDir();
		// File.createTempFile adds random digits between prefix and ".jpg"; with a null album dir
		// it falls back to the default temp directory.
		File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
		return imageF;
	}

	protected File setUpPhotoFile() throws IOException {
		File f = createImageFile();
		// Remembered so onActivityResult can decode the file the camera writes.
		mCurrentPhotoPath = f.getAbsolutePath();
		return f;
	}

	protected void setPic() {

		/* There isn't enough memory to open up more than a few camera photos */
		/* So pre-scale the target bitmap into which the file is decoded */

		/* Get the size of the ImageView */
		int targetW = width;
		int targetH = height;

		/* Get the size of the image */
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		// First pass reads only the photo's dimensions without allocating pixels.
		bmOptions.inJustDecodeBounds = true;// 不去真的解析图片 获取图片头信息
		BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
		int photoW = bmOptions.outWidth;
		int photoH = bmOptions.outHeight;

		/* Figure out which way needs to be reduced less */
		int scaleFactor = 1;
		if ((targetW > 0) || (targetH > 0)) {
			// Example: a 4000x3000 photo on a 1080x1920 screen gives round(3.70)=4 and
			// round(1.56)=2, the minimum 2 decodes it at 2000x1500.
			scaleFactor = Math.min((int) Math.round((double) photoW / targetW),
					(int) Math.round((double) photoH / targetH));
		}

		/* Set bitmap options to scale the image decode target */
		bmOptions.inJustDecodeBounds = false;
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;

		/* Decode the JPEG file into a Bitmap */
		Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
		ImageItemModel takePhoto = new ImageItemModel();
		takePhoto.setImagePath(mCurrentPhotoPath);
		takePhoto.setBitmap(bitmap);
		// The photo joins the shared list that the grid adapter and initpull read.
		Bimp.tempSelectBitmap.add(takePhoto);
	}

	/**
	 * For codes other than 1 the intent carries no output file.
	 */
	protected void dispatchTakePictureIntent(int actionCode) {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);

		switch (actionCode) {
		case 1: // 拍照
			File f = null;
			try { // 创建文件
				f = setUpPhotoFile();
				mCurrentPhotoPath = f.getAbsolutePath();
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(f));
			} catch (IOException e) {
				e.printStackTrace();
				// On failure the path is cleared and the camera is not launched.
				mCurrentPhotoPath = null;
				return;
			}
			break;
		default:
			break;
		}

		startActivityForResult(takePictureIntent, actionCode);//启动相机应用程序
	}

	protected void handleBigCameraPhoto() {
		// The null check skips decoding when no photo file was set up, and clearing the path
		// afterwards stops the same file from being added twice.
		if (mCurrentPhotoPath != null) {
			setPic();
			mCurrentPhotoPath = null;
		}
	}

	@Override
	protected void onRestart() {
		// Refreshes the photo grid whenever this activity comes back from behind another one.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	//监听返回键
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) { // 监听返回键
				// With the popup open, back only closes it; otherwise it leaves and clears the
				// shared photo list and note like msg_back.
				if(isPop){
					feedback_ll_popup.startAnimation(AnimationUtils.loadAnimation(HRequestConfirmActivity.this,R.anim.popup_out));
					feedback_pop_parent.setVisibility(View.GONE);
					isPop = false;
				}else{
					finish();
					Bimp.tempSelectBitmap.clear();
					Bimp.fktext = null;
				}
				// Back is consumed in both branches, so the default handling never runs.
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {

			switch (requestCode) {
			case 1: // 拍照
				if (resultCode == RESULT_OK) {
					handleBigCameraPhoto();
				}
				break;
			default:
				break;
			}
		}

		@Override
		protected void onSaveInstanceState(Bundle outState) {
			// Stores mImageBitmap and whether it was non-null; onRestoreInstanceState reads the
			// bitmap back.
			outState.putParcelable("viewbitmap", mImageBitmap);
			outState.putBoolean("imageviewvisibility",
					(mImageBitmap != null));
			super.onSaveInstanceState(outState);
		}

		@Override
		protected void onRestoreInstanceState(Bundle savedInstanceState) {
			super.onRestoreInstanceState(savedInstanceState);
			mImageBitmap = (Bitmap) savedInstanceState.getParcelable("viewbitmap");
		}

		/**
		 * True when at least one activity matches an intent with this action under
		 * MATCH_DEFAULT_ONLY.
		 */
		public static boolean isIntentAvailable(Context context, String action) {
			final PackageManager packageManager = context.getPackageManager();
			final Intent intent = new Intent(action);
			List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			return list.size() > 0;
		}
	
		//读取登录缓存中的用户信息
		public void initGH() {
			// Expects the login JSON cached under "HUserData"; its loginName and type are sent by
			// loadMX.
			loginresult = getCacheStr("HUserData");
			loginModel = JSON.parseObject(loginresult, LoginModel.class); // 这里也是 登录后存的用户对象
			tgh = loginModel.getLoginName();
			ttype = loginModel.getType();
		}
		
		//重加载
		@Click(R.id.confirm_clickToLoad)
		public void reLoad(){
			// Retries the detail request; loadMXData hides the reload bar again if the network is
			// up.
			loadMXData("http://203.0.113.10:9101/app/api");
		}
}
