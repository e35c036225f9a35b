/*
 * Loads the signed-in user's company record from the server, fills an editable form with it, and
 * sends the edited record back. The form has text fields, a date picker, a province and city
 * picker, an ID-scan image, a logo image, and a row of material photos. Province and city choices
 * come back through EventBus events handled in onEventMainThread. On submit, submitInformation
 * validates the fields and then runs an asynchronous chain: ID scan upload, then logo upload, then
 * material photo uploads one at a time, then the form post. Each stage starts the next one from
 * its success callback. The field values travel through the shared MyApplication.companySubBean,
 * which is turned into the request map.
 */
package com.alritec.shenjindai.activity.center.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.CityInfo;
import com.alritec.shenjindai.bean.CompanySubBean;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.FileUtil;
import com.alritec.tool.util.ImageUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.PhotoDialog;
import com.alritec.tool.view.VersionDialog;
import com.alritec.tool.wheelwidget.DateTimeSelectorDialogBuilder;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import multi.image.selector.MultiImageSelectorActivity;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnSaveListener lets the date dialog write its choice straight back through
 * onSaveSelectedDate.
 */
public class CompanyInformationActivity extends BaseActivity implements
		View.OnClickListener, DateTimeSelectorDialogBuilder.OnSaveListener {
	private static final int SINGLE_IMAGE = 1;
	/**
	 * Holds the delete-confirmation dialog so that the inner button listener can dismiss the same
	 * dialog instance it was shown from.
	 */
	private VersionDialog customDialog;
	/**
	 * Set to 1 when the ID-scan image is tapped and 2 when the logo is tapped; onActivityResult
	 * reads it to decide which image and file a picked or captured photo belongs to.
	 */
	private int imageStatus;
	/**
	 * Built once, on the first tap of the date field, and reused for later taps.
	 */
	private DateTimeSelectorDialogBuilder dialogBuilder;
	/**
	 * 选择资料图片的请求码
	 */
	private static final int REQUEST_IMAGE = 2;
	// 图片索引
	private int index = -1;
	// 法人身份证
	private ImageView corporate_mCivAvatar;

	private ImageView corporate_logo;

	private EditText company_info_name;// 企业名称
	private EditText company_info_registered_capital;// 注册资金

	private TextView company_info_date;
	private TextView company_info_enterprise_province;// 所在省份
	private TextView company_info_enterprise_city;// 所在城市

	private EditText company_info_business_address;// 营业地址
	private EditText company_info_business_contact_name;// 企业联系人姓名
	private EditText company_info_business_contact_phone;// 企业联系人电话

	private EditText company_info_phone;// 企业电话
	private EditText company_info_enterprise_introduction;// 企业简介
	private EditText company_info_enterprise_collateral;// 企业抵押物

	// 资料照片框
	private LinearLayout mLlFileDataContainer;
	// 资料图片，按索引保存本地图片或网络地址
	private Map<Integer, Object> mUpfileMaps = new HashMap<Integer, Object>();
	// 拍照和选择图片的路径集合
	private ArrayList<String> mSelectPath = new ArrayList<String>();

	/**
	 * Server-side paths of the material photos, collected in updateFiles and uploadFileLoop and
	 * joined into the enterprise_material value on submit.
	 */
	private List<String> uploadFileUrlLists = new ArrayList<String>();
	/**
	 * Position in the bitmap list being uploaded; it starts at -1 and is incremented before each
	 * use, so the first upload uses position 0.
	 */
	private int uploadFileIndex = -1;

	private File mAvatarFile;// 法人身份证
	private File mLogoFile;// logo
	/**
	 * A single scratch file that each material bitmap is compressed into before its upload, so
	 * material uploads have to run one after another.
	 */
	private File mUploadFile;
	/**
	 * Logo address, either loaded from the server or replaced by the file_url returned by
	 * uploadLogo; while non-empty, it satisfies the logo check in submitInformation.
	 */
	private String logo;
	/**
	 * ID-scan address, either loaded from the server or replaced by the file_url returned by
	 * uploadDatamCivAvatar.
	 */
	private String id_scan;

	/**
	 * Province id, taken from the fetched record or from a province pick; it is passed to the city
	 * picker and copied into the bean on submit.
	 */
	private String pid;
	private String city_id;

	/**
	 * True once a new ID-scan photo has been picked or captured; doUploadCompanyInformation clears
	 * it after copying id_scan into the bean.
	 */
	private boolean mAvatarStatus = false;
	private boolean logoStatus = false;

	/**
	 * Becomes true only when material photos are re-selected or one is deleted; only then does the
	 * submit include enterprise_material.
	 */
	private boolean materialStatus = false;
	/**
	 * Built lazily by initDiaplayImageOptions; it stays null until the first network tile is
	 * created.
	 */
	private DisplayImageOptions options;
	/**
	 * Created on first use by whichever upload runs first, with a 60000 timeout, and shared by all
	 * three upload methods.
	 */
	private HttpUtils mHhttpUtils;

	private Dialog popDialog = null;

	/**
	 * Asks for confirmation before removing a material tile. The tile's entry is dropped from
	 * mUpfileMaps, its path from mSelectPath, and its view from the container, all matched by the
	 * index stored as the delete button's tag.
	 */
	private View.OnClickListener mBtnDeleteClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View deleteView) {
			customDialog = new VersionDialog(CompanyInformationActivity.this,
					getString(R.string.company_dialog_tip1),
					getString(R.string.company_dialog_tip2),
					getString(R.string.company_left_button),
					getString(R.string.company_right_button),
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (R.id.confirm_btn == v.getId()) {
								int index = (Integer) deleteView.getTag();

								mUpfileMaps.remove(index);

								// Example: paths [A,B,C] give tiles ordered C(3), B(2), A(1), then
								// the placeholder(0). Deleting B matches at i=1, so path position
								// 3-1-1=1, which is B, is removed. The match is found before the
								// loop reaches the last child, the placeholder, whose delete
								// button has no tag.
								for (int i = 0; i < mLlFileDataContainer
										.getChildCount(); i++) {
									View tmpChildView = mLlFileDataContainer
											.getChildAt(i);
									int tmpIndex = (Integer) tmpChildView
											.findViewById(R.id.iv_btndelete)
											.getTag();
									if (index == tmpIndex) {
										materialStatus = true;
										// Children are added at index 0, so child i shows the
										// path counted from the end of the list.
										mSelectPath.remove(mSelectPath.size() - 1 - i);
										mLlFileDataContainer
												.removeView(tmpChildView);
										break;
									}
								}
								customDialog.dismiss();
							} else if (R.id.cancel_btn == v.getId()) {
								customDialog.dismiss();
							}

						}
					});
			customDialog.show();
		}
	};

	/**
	 * Opens the multi-image selector, limited to 10 images and with the camera shown. Material
	 * tiles carry the same listener but do nothing when tapped.
	 */
	private View.OnClickListener mBtnFileImageClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int index = (Integer) v.getTag();

			// Only the upload placeholder gets tag 0, because createFileImageView hands out index
			// 0 right after index is reset to -1.
			if (index == 0) {
				// 启动MultiImageSelectorActivity的Intent
				Intent intent = new Intent(CompanyInformationActivity.this,
						MultiImageSelectorActivity.class);
				// 显示相机
				intent.putExtra("show_camera", true);
				// 图片选择数量设置
				intent.putExtra("max_select_count", 10);
				// 选择模式
				intent.putExtra("select_count_mode", 1);

				// 默认选择的图片
				if (mSelectPath != null && mSelectPath.size() > 0) {
					// Passing the current paths preselects them, so the selector's result replaces
					// the whole list instead of adding to it.
					intent.putExtra("default_list", mSelectPath);
				}
				startActivityForResult(intent, REQUEST_IMAGE);
			}

		}
	};

	/**
	 * Keeps a scrolling parent from taking over gestures that start inside the material row, and
	 * hands control back when the finger lifts.
	 */
	private View.OnTouchListener mFileDataContainerListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (v.getId()) {
			case R.id.ll_filedata_container:

				// Disallow the parent to intercept touch events once user
				// touches the container.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				// Give touch events back to the parent when the finger is lifted.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				default:
					break;
				}
			default:
				break;
			}
			// Returning false leaves the event unconsumed, so taps still reach the tiles inside
			// the container.
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_information);
		// Each launch starts with a fresh shared CompanySubBean, which province picks and
		// doUploadCompanyInformation then fill in.
		MyApplication.companySubBean = new CompanySubBean();

		// Registration is needed for onEventMainThread to receive province and city picks;
		// onDestroy unregisters it.
		EventBus.getDefault().register(this);
		intiView();
		intiData();
	}

	/**
	 * Binds the form views and routes taps on the images, date, province, city and title-bar
	 * buttons to onClick.
	 */
	private void intiView() {
		intiActionBar();
		corporate_mCivAvatar = (ImageView) findViewById(R.id.company_info_corporate_identity_ImageView);
		corporate_logo = (ImageView) findViewById(R.id.company_info_corporate_logo_ImageView);
		corporate_mCivAvatar.setOnClickListener(this);
		corporate_logo.setOnClickListener(this);
		mLlFileDataContainer = (LinearLayout) findViewById(R.id.ll_filedata_container);
		company_info_name = (EditText) findViewById(R.id.company_info_name);
		company_info_registered_capital = (EditText) findViewById(R.id.company_info_registered_capital);
		company_info_date = (TextView) findViewById(R.id.company_info_date);
		company_info_date.setOnClickListener(this);
		company_info_enterprise_province = (TextView) findViewById(R.id.company_info_enterprise_province);
		company_info_enterprise_province.setOnClickListener(this);
		company_info_enterprise_city = (TextView) findViewById(R.id.company_info_enterprise_city);
		company_info_enterprise_city.setOnClickListener(this);
		company_info_business_address = (EditText) findViewById(R.id.company_info_business_address);
		company_info_phone = (EditText) findViewById(R.id.company_info_phone);

		company_info_business_contact_name = (EditText) findViewById(R.id.company_info_business_contact_name);
		company_info_business_contact_phone = (EditText) findViewById(R.id.company_info_business_contact_phone);
		company_info_enterprise_introduction = (EditText) findViewById(R.id.company_info_enterprise_introduction);
		company_info_enterprise_collateral = (EditText) findViewById(R.id.company_info_enterprise_collateral);
	}

	/**
	 * The placeholder tile is added before the fetch, so a company with no materials still shows
	 * the add button. The scratch upload file is created here, before any submit can use it.
	 */
	private void intiData() {
		updateUI();
		mUploadFile = FileUtil.creatImageFile("uploadfile.jpg");
		mLlFileDataContainer.setOnTouchListener(mFileDataContainerListener);
		getCompanyData();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 所在省份/城市选择
	 * 
	 * @param object
	 */
	public void onEventMainThread(EventObject object) {
		// Province and city events both carry the picked CityInfo under the "data" key.
		if (object != null) {
			CityInfo data = (CityInfo) object.getData().getSerializable("data");
			if ("accountLoaction_refresh_province".equals(object
					.getAction())) {
				// The bean receives the id held before this pick. doUploadCompanyInformation
				// copies pid into the bean again whenever the province text is non-empty.
				MyApplication.companySubBean.province = pid;
				pid = data.getId();
				company_info_enterprise_province.setText(data.getName());
			} else if ("accountLoaction_refresh_city".equals(object
					.getAction())) {
				MyApplication.companySubBean.city = data.getId();
				city_id = data.getId();
				company_info_enterprise_city.setText(data.getName());
			}
		}
	}

	/**
	 * 获取企业信息
	 */
	private void getCompanyData() {
		// Only the login token is sent. The reply fills every form field and the image addresses,
		// and seeds mSelectPath with the existing material URLs.
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(this));
		HttpUtil.post(UrlConstants.COMPANY_OBTAIN, map,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// 解析返回的数据
							if (CreateCode.AuthentInfo(response)) {
								JSONObject json = StringUtils
										.parseContent(response);
								// get throws JSONException when "result" is missing; the catch
								// below then leaves the form as it was.
								if (json.get("result").equals("success")) {
									JSONObject joData = json.optJSONObject("data");

									company_info_registered_capital.setText(joData
											.optString("account"));
									company_info_name.setText(joData
											.optString("name"));
									company_info_enterprise_province.setText(joData
											.optString("province_name"));
									company_info_enterprise_city.setText(joData
											.optString("city_name"));
									company_info_date.setText(joData
											.optString("establishment_date"));
									company_info_business_address.setText(joData
											.optString("address"));
									company_info_phone.setText(joData
											.optString("tel"));
									company_info_business_contact_name.setText(joData
											.optString("manager_name"));
									company_info_business_contact_phone.setText(joData
											.optString("manager_tel"));
									// These ids are kept for the city picker and for the submit,
									// while the text views show only the names.
									pid = joData.optString("province");
									city_id = joData.optString("city");
									if (!StringUtils.isEmpty2(joData
											.optString("company_intro"))) {
										company_info_enterprise_introduction
												.setText(joData
														.optString("company_intro"));
									}
									if (!StringUtils.isEmpty2(joData
											.optString("collateral"))) {
										company_info_enterprise_collateral
												.setText(joData
														.optString("collateral"));
									}
									// A non-empty id_scan or logo from the server lets
									// submitInformation pass without a new photo.
									id_scan = joData.optString("id_scan");
									if (!StringUtils.isEmpty(id_scan)) {
										ImageLoader
												.getInstance()
												.displayImage(
														joData.optString("id_scan"),
														corporate_mCivAvatar,
														options);
									}
									logo = joData.optString("logo");
									if (!StringUtils.isEmpty(logo)) {
										ImageLoader
												.getInstance()
												.displayImage(
														joData.optString("logo"),
														corporate_logo,
														options);
									}

									// getJSONArray throws when the key is absent; the catch then
									// skips the material rebuild, but the text fields above are
									// already filled.
									JSONArray jsonArray = joData
											.getJSONArray("enterprise_material");
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jsonObject = (JSONObject) jsonArray
												.get(i);
										// Server URLs are appended after any existing paths, and
										// updatePicUI loads them from the network because they
										// start with "http".
										mSelectPath
												.add(jsonObject.optString(
														"imgurl").replace(
														"comcom", "com"));
									}
									// The material list is rebuilt when the fetched company has no
									// name, or has one and at least one material exists.
									if (!TextUtils
											.isEmpty(company_info_name
													.getText().toString()
													.trim())) {
										if (mSelectPath.size() > 0) {
											updatePicUI();
										}
									} else {
										updatePicUI();
									}
								} else {
									// A reply whose result is not "success" shows the server's
									// description instead of filling the form.
									ToastUtil.show(json
											.optString("description"));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, headers, response);
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

				});
	}

	/**
	 * Shows only the upload placeholder tile, which takes index 0 and has no delete button.
	 */
	private void updateUI() {
		mLlFileDataContainer.addView(createFileImageView(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.btn_upload_photo_bg), false));
	}

	/**
	 * index is incremented before the view is tagged, so the caller reads the new tile's index
	 * from the field afterwards; addImageUI relies on this for its map key.
	 */
	private View createFileImageView(Bitmap b, boolean isShowDelBtn) {
		index++;
		View v = getLayoutInflater().inflate(R.layout.file_image_item, null);
		ImageView ivFileImage = (ImageView) v.findViewById(R.id.iv_fileimage);
		ImageView ivBtnDelete = (ImageView) v.findViewById(R.id.iv_btndelete);
		// The placeholder's delete button stays hidden and untagged.
		if (!isShowDelBtn) {

			ivBtnDelete.setVisibility(View.GONE);
		} else {
			ivBtnDelete.setTag(index);
			ivBtnDelete.setOnClickListener(mBtnDeleteClickListener);
		}
		ivFileImage.setImageBitmap(b);
		ivFileImage.setTag(index);
		ivFileImage.setOnClickListener(mBtnFileImageClickListener);
		return v;
	}

	private void intiActionBar() {
		View titlebar = findViewById(R.id.person_information_title_bar);
		titlebar.findViewById(R.id.title_bar_back).setOnClickListener(this);
		((TextView) titlebar.findViewById(R.id.title_name))
				.setText(R.string.company_info_name_tip);
		TextView title_right = ((TextView) titlebar.findViewById(R.id.title_right));
		title_right.setText(R.string.person_update);
		title_right.setVisibility(View.VISIBLE);
		title_right.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The selector result replaces mSelectPath entirely and marks materials as changed, so the
		// next submit sends them.
		if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
			materialStatus = true;
			mSelectPath = data.getStringArrayListExtra("select_result");
			updatePicUI();
		}
		// 4002: 相册选择, 4001: 拍照
		if (requestCode == PhotoDialog.REQUEST_GALLERY
				&& resultCode == RESULT_OK) {
			// A gallery pick replaces the target file with the chosen image's file, so the upload
			// later sends that file.
			if (imageStatus == 1) {
				mAvatarStatus = true;
				mAvatarFile = ImageUtil.getFile(this, data);
				Bitmap b = ImageUtil.getLocalImage(mAvatarFile);
				corporate_mCivAvatar.setImageBitmap(b);
			} else if (imageStatus == 2) {
				logoStatus = true;
				mLogoFile = ImageUtil.getFile(this, data);
				Bitmap b = ImageUtil.getLocalImage(mLogoFile);
				corporate_logo.setImageBitmap(b);
			}

		} else if (requestCode == PhotoDialog.REQUEST_CAMERA
				&& resultCode == RESULT_OK) {
			// A camera result reads the file created in onClick, which the PhotoDialog was given
			// as the photo target.
			if (imageStatus == 1) {
				mAvatarStatus = true;
				Bitmap b = ImageUtil.getLocalImage(mAvatarFile);
				corporate_mCivAvatar.setImageBitmap(b);
			} else if (imageStatus == 2) {
				logoStatus = true;
				Bitmap b = ImageUtil.getLocalImage(mLogoFile);
				corporate_logo.setImageBitmap(b);
			}
		}
	}

	private void updatePicUI() {
		index = -1;
		mUpfileMaps.clear();
		mLlFileDataContainer.removeAllViews();
		mLlFileDataContainer.addView(createFileImageView(BitmapFactory
				.decodeResource(getResources(), R.drawable.btn_upload_photo_bg),
				false));
		for (String p : mSelectPath) {
			// Paths starting with "http" are kept as URL strings so they can be re-sent without
			// uploading; local paths are decoded to Bitmaps that must be uploaded.
			if (p.startsWith("http")) {
				addImageFromInternet(p);
			} else {
				File f = new File(p);
				Bitmap b = ImageUtil.getLocalImage(f);
				addImageUI(b);
			}
		}
	}

	/**
	 * Inserting at position 0 keeps the placeholder last. The map key is the index that
	 * createFileImageView has just assigned.
	 */
	private void addImageUI(Bitmap b) {
		mLlFileDataContainer.addView(createFileImageView(b, true), 0);
		mUpfileMaps.put(index, b);
	}

	/**
	 * The display options must exist before createImageFromInternet passes them to the image
	 * loader.
	 */
	private void addImageFromInternet(String imgUrl) {
		initDiaplayImageOptions();
		mLlFileDataContainer.addView(createImageFromInternet(imgUrl), 0);
		mUpfileMaps.put(index, imgUrl);
	}

	/**
	 * Builds the options once: an error drawable for empty or failed URIs, disc caching, RGB_565
	 * bitmaps and a 300 ms fade-in.
	 */
	private void initDiaplayImageOptions() {
		if (options == null) {
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(
							R.drawable.multi_image_selector_default_error)
					.showImageOnFail(
							R.drawable.multi_image_selector_default_error)
					.resetViewBeforeLoading(true).cacheOnDisc(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(300)).build();
		}
	}

	/**
	 * Same as createFileImageView, except that the delete button is always shown and the image is
	 * loaded asynchronously from the URL.
	 */
	private View createImageFromInternet(String imgUrl) {
		index++;
		View v = getLayoutInflater().inflate(R.layout.file_image_item, null);
		ImageView ivFileImage = (ImageView) v.findViewById(R.id.iv_fileimage);
		ImageView ivBtnDelete = (ImageView) v.findViewById(R.id.iv_btndelete);

		ivBtnDelete.setTag(index);
		ivBtnDelete.setOnClickListener(mBtnDeleteClickListener);

		ivFileImage.setTag(index);
		ivFileImage.setOnClickListener(mBtnFileImageClickListener);
		ImageLoader.getInstance().displayImage(imgUrl, ivFileImage, options);
		return v;
	}

	/**
	 * 更新多张文件
	 */
	private void updateFiles() {
		// Splits the tiles into Bitmaps still to upload and URLs already on the server. Existing
		// URLs go into uploadFileUrlLists first; new upload results are appended after them.
		uploadFileIndex = -1;
		uploadFileUrlLists.clear();
		Iterator<Map.Entry<Integer, Object>> iter = mUpfileMaps.entrySet()
				.iterator();
		ArrayList<Bitmap> tmpBitmapLists = new ArrayList<Bitmap>();
		while (iter.hasNext()) {
			Map.Entry<Integer, Object> entry = iter.next();
			Object value = entry.getValue();
			if (value instanceof Bitmap) {
				tmpBitmapLists.add((Bitmap) value);
			} else if (value instanceof String) {
				String imgUrl = (String) value;
				// 去掉图片服务器地址，保留以"/"开头的路径
				imgUrl = imgUrl.substring("http://images.example/"
						.length() - 1);
				uploadFileUrlLists.add(imgUrl);
			}
		}
		showImageupLoadingProgressDialog();
		uploadFileLoop(tmpBitmapLists);
	}

	/**
	 * Uploads the bitmaps one at a time, recursing from each success callback. Example: two
	 * bitmaps upload at positions 0 and 1; at position 2, 2 is not less than the size, so the form
	 * is submitted.
	 */
	private void uploadFileLoop(final ArrayList<Bitmap> lists) {
		uploadFileIndex++;
		if (lists.size() > uploadFileIndex) {
			// The bitmap is written into the shared scratch file just before its upload; that is
			// why the next upload waits for this one's callback.
			compressImage(lists.get(uploadFileIndex));
			uploadFile(mUploadFile, new OnFileUploadListener() {

				@Override
				public void OnFileUpdate(String url) {
					// An empty URL stops the chain with a toast and closes the progress dialog, and
					// the form is not submitted.
					if (StringUtils.isEmpty(url)) {
						hideProgressDialog();
						ToastUtil.show(getString(R.string.iamgeuploadfailed));
					} else {
						uploadFileUrlLists.add(url);
						uploadFileLoop(lists);
					}
				}
			});
		} else {
			// Also reached right away when the list is empty, such as when every tile is an
			// existing URL.
			doUploadCompanyInformation();
		}
	}

	/**
	 * 上传单张图片
	 * 
	 * @param file
	 * @param onFileUploadListener
	 */
	private void uploadFile(File file,
			final OnFileUploadListener onFileUploadListener) {
		// Uploads one file with the encoded login token. The listener gets the returned file_url
		// on success and null on a rejected or unparsable reply.
		if (mHhttpUtils == null) {
			mHhttpUtils = new HttpUtils(60000);
		}
		RequestParams params = new RequestParams();
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(this));
		// Both body fields are derived from the same JSON of the token map.
		params.addBodyParameter("diyou",
				CreateCode.p2sDiyou(CreateCode.GetJson(map)));
		params.addBodyParameter("xmdy", CreateCode.p2sXmdy(CreateCode
				.p2sDiyou(CreateCode.GetJson(map))));
		if (file != null) {
			params.addBodyParameter("upload_file", file);
		}
		mHhttpUtils.send(HttpRequest.HttpMethod.POST, UrlConstants.LOAN_UPLOADFILE,
				params, new RequestCallBack<String>() {

					@Override
					public void onStart() {
					}

					// On a transport failure the listener is never called, so the calling chain
					// ends here after the dialog closes.
					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
						ToastUtil.show(R.string.generic_error);
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						LogUtils.e(response.result);
						try {
							JSONObject result = new JSONObject(response.result);
							// If AuthentInfo rejects the reply or the body is not JSON, the
							// listener gets an empty URL, so the upload chain goes no further.
							if (CreateCode.AuthentInfo(result)) {
								JSONObject json = StringUtils
										.parseContent(result);
								if (json.optString("result").contains("success")) {
									if (onFileUploadListener != null) {
										String fileUrl = json.optJSONObject(
												"data").optString("file_url");
										onFileUploadListener
												.OnFileUpdate(fileUrl);
									}
								} else {
									if (onFileUploadListener != null) {
										onFileUploadListener.OnFileUpdate(null);
									}
								}
							} else if (onFileUploadListener != null) {
								onFileUploadListener.OnFileUpdate(null);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (onFileUploadListener != null) {
								onFileUploadListener.OnFileUpdate(null);
							}
						}
					}

				});
	}

	/**
	 * 压缩照片大小
	 */
	private void compressImage(Bitmap b) {
		// Overwrites the scratch file with the given bitmap, passing 100 to
		// ImageUtil.compressImage.
		ImageUtil.compressImage(b, mUploadFile, 100);
	}

	private interface OnFileUploadListener {
		void OnFileUpdate(String url);
	}

	/**
	 * The city picker needs a province first. The two image taps prepare a fresh target file
	 * before showing the photo source dialog.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.company_info_date: {// 日期
			if (dialogBuilder == null) {
				dialogBuilder = DateTimeSelectorDialogBuilder
						.getInstance(CompanyInformationActivity.this);
				dialogBuilder.setOnSaveListener(this);
			}
			dialogBuilder.show();
		}
			break;
		case R.id.company_info_enterprise_province: {// 所在省份
			Intent i = new Intent(this, PCAListActivity.class);
			i.putExtra("type", 0);// 省级
			startActivity(i);
		}
			break;
		case R.id.company_info_enterprise_city: {
			// The province text is checked instead of pid, so a province name loaded from the
			// server is enough.
			if (TextUtils.isEmpty(company_info_enterprise_province.getText()
					.toString().trim())) {
				ToastUtil.show(getString(R.string.birthplacestate_noempty));
			} else {
				Intent i = new Intent(this, PCAListActivity.class);
				i.putExtra("type", 1);// 市级
				// pid tells the picker which province's cities to list.
				i.putExtra("pid", pid);
				startActivity(i);
			}
		}
			break;
		case R.id.company_info_corporate_identity_ImageView: {// 法人身份证
			imageStatus = 1;
			// A new target file is made on every tap, and the camera writes into it.
			// submitInformation uploads the ID scan only when this file exists.
			mAvatarFile = FileUtil
					.creatImageFile("id_avatar_photo.jpg");
			PhotoDialog dialog = new PhotoDialog(
					CompanyInformationActivity.this, mAvatarFile);
			dialog.show();

		}
			break;
		case R.id.company_info_corporate_logo_ImageView: {// 企业logo
			imageStatus = 2;
			mLogoFile = FileUtil
					.creatImageFile("logo_photo.jpg");
			PhotoDialog dialog = new PhotoDialog(
					CompanyInformationActivity.this, mLogoFile);
			dialog.show();
		}
			break;
		case R.id.title_bar_back:
			finish();
			break;
		case R.id.title_right: {
			submitInformation();
		}
			break;
		default:
			break;
		}
	}

	/**
	 * 提交一些数据，判断是否填写完整
	 */
	private void submitInformation() {
		// Checks the required fields in order and shows a toast for the first empty one. It then
		// starts the upload chain at the first stage that has work to do.
		if (TextUtils.isEmpty(company_info_registered_capital.getText()
				.toString().trim())) {
			ToastUtil.show("注册资金不能为空");
		} else if (TextUtils.isEmpty(company_info_name.getText().toString()
				.trim())) {
			ToastUtil.show("企业名称不能为空");
		} else if (TextUtils
				.isEmpty(company_info_date.getText().toString().trim())) {
			ToastUtil.show("成立日期不能为空");
		} else if (TextUtils.isEmpty(company_info_business_address.getText()
				.toString().trim())) {
			ToastUtil.show("营业地址不能为空");
		} else if (TextUtils.isEmpty(company_info_phone.getText().toString()
				.trim())) {
			ToastUtil.show("企业电话不能为空");
		} else if (TextUtils.isEmpty(company_info_business_contact_name
				.getText().toString().trim())) {
			ToastUtil.show("企业联系人姓名不能为空");
		} else if (TextUtils.isEmpty(company_info_business_contact_phone
				.getText().toString().trim())) {
			ToastUtil.show("企业联系人电话不能为空");
		} else if (TextUtils
				.isEmpty(company_info_enterprise_province.getText().toString()
						.trim())) {
			ToastUtil.show("企业所在省份不能为空");
		} else if (TextUtils.isEmpty(company_info_enterprise_city.getText()
				.toString().trim())) {
			ToastUtil.show("企业所在城市不能为空");
		} else if (!mAvatarStatus && StringUtils.isEmpty(id_scan)) {
			ToastUtil.show("法人身份证扫描不能为空");

		} else if (!logoStatus && StringUtils.isEmpty(logo)) {
			ToastUtil.show("企业logo不能为空");
		} else {
			// When the ID-scan file exists, the whole chain continues inside
			// uploadDatamCivAvatar's success callback.
			if (mAvatarFile != null && mAvatarFile.exists()) {
				// This listener only reports an empty URL; the logo, materials and submit steps
				// run inside the upload method's callback.
				uploadDatamCivAvatar(mUploadFile, new OnIdScanUploadListener() {
					@Override
					public void DatamCivAvatar(String url) {
						if (StringUtils.isEmpty(url)) {
							ToastUtil
									.show(getString(R.string.iamgeuploadfailed));
						}
					}
				});

			} else {
				if (mLogoFile != null && mLogoFile.exists()) {
					uploadLogo(mUploadFile, new OnLogoUploadListener() {

						@Override
						public void DataLogo(String url) {
							if (StringUtils.isEmpty(url)) {
								ToastUtil
										.show(getString(R.string.iamgeuploadfailed));
							}
						}
					});
				} else {
					// Any tile, even one holding only a URL, routes through updateFiles so that
					// existing server paths get into uploadFileUrlLists before submitting.
					if (mUpfileMaps.size() > 0) {
						updateFiles();
					} else {
						doUploadCompanyInformation();
					}
				}
			}
		}
	}

	/**
	 * 开始上传企业借款申请
	 */
	private void doUploadCompanyInformation() {
		// Copies the trimmed form values into the shared bean, which getCompanyLoanSub turns into
		// the request map.
		MyApplication.companySubBean.account = company_info_registered_capital
				.getText().toString().trim();
		MyApplication.companySubBean.name = company_info_name.getText()
				.toString().trim();
		MyApplication.companySubBean.establishment_date = company_info_date
				.getText().toString().trim();
		MyApplication.companySubBean.address = company_info_business_address
				.getText().toString().trim();
		MyApplication.companySubBean.tel = company_info_phone.getText()
				.toString().trim();
		MyApplication.companySubBean.manager_name = company_info_business_contact_name
				.getText().toString().trim();
		MyApplication.companySubBean.manager_tel = company_info_business_contact_phone
				.getText().toString().trim();
		MyApplication.companySubBean.company_intro = company_info_enterprise_introduction
				.getText().toString().trim();
		MyApplication.companySubBean.collateral = company_info_enterprise_collateral
				.getText().toString().trim();

		// The stored ids are used only while a name is shown, so a province or city left blank in
		// the form sends no id from this method.
		if (!TextUtils.isEmpty(company_info_enterprise_province.getText()
				.toString().trim())) {
			MyApplication.companySubBean.province = pid;
		}

		if (!TextUtils.isEmpty(company_info_enterprise_city.getText()
				.toString().trim())) {
			MyApplication.companySubBean.city = city_id;
		}
		// A fresh upload clears its flag after copying, so a later submit without a new photo
		// copies the address only when it is non-empty.
		if (mAvatarStatus) {
			MyApplication.companySubBean.id_scan = id_scan;
			mAvatarStatus = false;
		} else if (!StringUtils.isEmpty2(id_scan)) {
			MyApplication.companySubBean.id_scan = id_scan;
		}

		if (logoStatus) {
			MyApplication.companySubBean.logo = logo;
			logoStatus = false;
		} else if (!StringUtils.isEmpty2(logo)) {
			MyApplication.companySubBean.logo = logo;
		}

		// The map is built before enterprise_material is added, so the materials key is added on
		// top of the bean's fields.
		TreeMap<String, String> map = MyApplication.companySubBean
				.getCompanyLoanSub(this);

		// Materials are sent only if they changed since the last submit, empty when none is left.
		// The paths are joined with ";", so "/a.jpg" and "/b.jpg" give "/a.jpg;/b.jpg".
		if (materialStatus) {
			materialStatus = false;
			if (uploadFileUrlLists.size() > 0) {
				StringBuilder strBuf = new StringBuilder();
				boolean first = true;
				for (String fileUrl : uploadFileUrlLists) {
					if (first) {
						first = false;
						if (!fileUrl.contains("testpic.examplenull") | !fileUrl.contains("comcom")) {
							strBuf.append(fileUrl);
						}
					} else {
						strBuf.append(";").append(fileUrl);
					}
				}
				map.put("enterprise_material", strBuf.toString());
			} else {
				map.put("enterprise_material", "");
			}
		}

		// The progress dialog swaps to the application message on start and closes when the
		// request finishes.
		HttpUtil.post(UrlConstants.COMPANY_SUB, map,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// 解析返回的数据
							if (CreateCode.AuthentInfo(response)) {
								JSONObject json = StringUtils
										.parseContent(response);
								// The activity closes only on success, but the description toast
								// is shown either way once the reply passes AuthentInfo.
								if (json.optString("result").contains("success")) {
									finish();
								}
								ToastUtil.show(json.optString("description"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, headers, response);
					}

					@Override
					public void onFinish() {
						hideProgressDialog();
						super.onFinish();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onStart() {
						// Hides the image-upload dialog that may still be open from updateFiles
						// before showing the submit dialog.
						hideProgressDialog();
						showUpLoadingAppliactionProgressDialog();
						super.onStart();
					}

				});
	}

	/**
	 * 法人身份证
	 * 
	 * @param file
	 * @param onIdScanUploadListener
	 */
	private void uploadDatamCivAvatar(File file,
			final OnIdScanUploadListener onIdScanUploadListener) {
		// Re-reads the ID-scan file and compresses it back into the same file before sending it.
		Bitmap b = ImageUtil.getLocalImage(mAvatarFile);
		ImageUtil.compressImage(b, mAvatarFile, 100);

		if (mHhttpUtils == null) {
			mHhttpUtils = new HttpUtils(60000);
		}
		RequestParams params = new RequestParams();
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(this));
		params.addBodyParameter("diyou",
				CreateCode.p2sDiyou(CreateCode.GetJson(map)));
		params.addBodyParameter("xmdy", CreateCode.p2sXmdy(CreateCode
				.p2sDiyou(CreateCode.GetJson(map))));
		// The file checked in submitInformation is the one sent as upload_file.
		if (mAvatarFile != null) {
			params.addBodyParameter("upload_file", mAvatarFile);
		}
		mHhttpUtils.send(HttpRequest.HttpMethod.POST, UrlConstants.LOAN_UPLOADFILE,
				params, new RequestCallBack<String>() {

					@Override
					public void onStart() {
					}

					// A transport failure only shows a toast; the chain stops and no later stage
					// runs.
					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtil.show(R.string.generic_error);
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						LogUtils.e(response.result);
						try {
							JSONObject result = new JSONObject(response.result);
							if (CreateCode.AuthentInfo(result)) {
								JSONObject json = StringUtils
										.parseContent(result);
								if (json.optString("result").contains("success")) {
									if (onIdScanUploadListener != null) {
										String fileUrl = json.optJSONObject(
												"data").optString("file_url");
										// The returned address replaces id_scan so that
										// doUploadCompanyInformation sends the new scan.
										id_scan = fileUrl;
										onIdScanUploadListener
												.DatamCivAvatar(fileUrl);
										// Continues the chain: the logo if its file exists,
										// otherwise the materials, otherwise the form itself.
										if (mLogoFile != null && mLogoFile.exists()) {
											uploadLogo(mUploadFile,
													new OnLogoUploadListener() {

														@Override
														public void DataLogo(
																String url) {
															if (StringUtils
																	.isEmpty(url)) {
																ToastUtil
																		.show(getString(R.string.iamgeuploadfailed));
															}
														}
													});
										} else {
											if (mUpfileMaps.size() > 0) {
												updateFiles();
											} else {
												doUploadCompanyInformation();
											}
										}
									}
								} else {
									// A reply that is not a success reports null, which makes the
									// caller's listener show the upload-failed toast.
									if (onIdScanUploadListener != null) {
										onIdScanUploadListener
												.DatamCivAvatar(null);
									}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});
	}

	/**
	 * Callback for the ID-scan upload; it receives the file_url, or null when the reply was not a
	 * success.
	 */
	private interface OnIdScanUploadListener {
		void DatamCivAvatar(String url);
	}

	/**
	 * logo
	 * 
	 * @param file
	 * @param onLogoUploadListener
	 */
	private void uploadLogo(File file,
			final OnLogoUploadListener onLogoUploadListener) {
		// Compresses the logo file in place, sends it with the same token fields, and on success
		// stores logo before moving to the materials or the submit.
		Bitmap b = ImageUtil.getLocalImage(mLogoFile);
		ImageUtil.compressImage(b, mLogoFile, 100);

		if (mHhttpUtils == null) {
			mHhttpUtils = new HttpUtils(60000);
		}
		RequestParams params = new RequestParams();
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(this));
		params.addBodyParameter("diyou",
				CreateCode.p2sDiyou(CreateCode.GetJson(map)));
		params.addBodyParameter("xmdy", CreateCode.p2sXmdy(CreateCode
				.p2sDiyou(CreateCode.GetJson(map))));
		if (mLogoFile != null) {
			params.addBodyParameter("upload_file", mLogoFile);
		}
		mHhttpUtils.send(HttpRequest.HttpMethod.POST, UrlConstants.LOAN_UPLOADFILE,
				params, new RequestCallBack<String>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// As with the ID scan, a failure here ends the chain with only a toast.
						ToastUtil.show(R.string.generic_error);
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						LogUtils.e(response.result);
						try {
							JSONObject result = new JSONObject(response.result);
							if (CreateCode.AuthentInfo(result)) {
								JSONObject json = StringUtils
										.parseContent(result);
								if (json.optString("result").contains("success")) {
									if (onLogoUploadListener != null) {
										String fileUrl = json.optJSONObject(
												"data").optString("file_url");
										// The new address replaces logo so that the submit sends
										// it.
										logo = fileUrl;
										onLogoUploadListener.DataLogo(fileUrl);
										// Materials go through updateFiles when any tile exists;
										// otherwise the form is posted at once.
										if (mUpfileMaps.size() > 0) {
											updateFiles();
										} else {
											doUploadCompanyInformation();
										}
									}
								} else {
									if (onLogoUploadListener != null) {
										onLogoUploadListener.DataLogo(null);
									}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});
	}

	/**
	 * Callback for the logo upload; it receives the file_url, or null when the reply was not a
	 * success.
	 */
	private interface OnLogoUploadListener {
		void DataLogo(String url);
	}

	@Override
	public void onSaveSelectedDate(String selectedDate) {
		// Writes the dialog's date string unchanged; it is trimmed and sent as establishment_date
		// on submit.
		company_info_date.setText(selectedDate);
	}

	/**
	 * Shown in the submit request's onStart, replacing any dialog left open by the uploads.
	 */
	public void showUpLoadingAppliactionProgressDialog() {
		showProgressDialog(getString(R.string.companyapplication_loading));
	}

	/**
	 * Shown by updateFiles before the material uploads. It is closed when an upload fails or by
	 * the submit request, which replaces it.
	 */
	public void showImageupLoadingProgressDialog() {
		showProgressDialog(getString(R.string.image_loading));
	}

}
