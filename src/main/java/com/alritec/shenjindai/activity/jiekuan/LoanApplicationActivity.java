/*
 * Lets a user enter a loan amount and description for the loan category passed in the launching
 * intent, attach photos, and submit the application. Photos come from a multi-image picker. Each
 * photo is shown as a tile in a container whose last child is a fixed placeholder tile that
 * reopens the picker, while mUpfileMaps keeps each tile's bitmap or remote URL keyed by the tile's
 * tag. On submit, bitmaps are compressed one at a time into a single shared file and posted in a
 * callback-driven chain. The paths they return join those of already-remote images, and the joined
 * list is sent with the application. A progress dialog owned by this activity covers both stages,
 * and the failure paths show a toast and dismiss it.
 */
package com.alritec.shenjindai.activity.jiekuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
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
import com.alritec.shenjindai.bean.LoanCategoryBean;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.FileUtil;
import com.alritec.tool.util.ImageUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.ProgressDialogBar;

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

public class LoanApplicationActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = LoanApplicationActivity.class.getSimpleName();

    /**
     * Request code that onActivityResult matches to accept the picker's selection; any other code
     * or a cancelled result is ignored.
     */
    private final static int REQUEST_IMAGE = 2;
    private TextView applay_type;
    private TextView apply_money;
    private EditText apply_introduction;
    private Button apply_buttton;
    /*** 贷款用途选择 */
    private Spinner applay_type_spiner;

    /**
     * Spinner rows filled by getAmountType, one map per category with its name under "name".
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    /**
     * Category ids in the same order as the spinner rows, read by position in the spinner's
     * selection listener.
     */
    List<String> idList = new ArrayList<String>();

    private SimpleAdapter simpleAdapter;

    private int selectPosition = 0;//要选择第几个
    /**
     * Page 1 with epage 10 are the paging values sent when fetching loan categories.
     */
    private int page = 1;
    private int epage = 10;

    private String amount_type;//贷款用途selected字段

    private LoanCategoryBean mLoanCategoryBean;

    /**
     * Last tag handed out by a tile factory; reset to -1 before the placeholder is rebuilt, so the
     * placeholder gets tag 0 and photo tiles get 1, 2, 3 and so on.
     */
    private int index = -1;//文件索引

    /**
     * Created on the first upload with a 60000 ms timeout and reused for later uploads.
     */
    private HttpUtils mHhttpUtils;

    private LinearLayout mLlFileDataContainer;// 文件容器

    /**
     * Position in the bitmap list of the upload in flight; starts at -1 so the first increment in
     * uploadFileLoop reads element 0.
     */
    private int uploadFileIndex = -1;

    /**
     * Relative image paths for the application: trimmed URLs of remote images first, then each
     * path returned by a successful upload.
     */
    private List<String> uploadFileUrlLists = new ArrayList<String>();

    /**
     * Single staging file that every bitmap is compressed into before upload, so only one upload
     * may use it at a time.
     */
    private File mUploadFile;

    private DisplayImageOptions options;

    /**
     * Paths last returned by the picker, in selection order; passed back as the picker's default
     * selection and trimmed by the delete listener.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();

    /** 储存图片字节，key = index value = bitmap | imgurl */
    private Map<Integer, Object> mUpfileMaps = new HashMap<Integer, Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_application);
        // Views must be bound before initData writes the category name and placeholder tile into
        // them.
        intiView();
        initData();
    }

    private void intiView() {
        findViewById(R.id.rl_title_bar_right).setOnClickListener(this);// 申请记录
        applay_type = (TextView) findViewById(R.id.loan_applay_type);
        apply_money = (TextView) findViewById(R.id.loan_apply_money);
        apply_introduction = (EditText) findViewById(R.id.loan_apply_introduction);
        apply_buttton = (Button) findViewById(R.id.loan_apply_buttton);
        apply_buttton.setOnClickListener(this);

        findViewById(R.id.title_back).setOnClickListener(this);

        mLlFileDataContainer = (LinearLayout) findViewById(R.id.ll_filedata_container);

    }

    private void initData() {
        // The launching intent must carry the category under this key; the next line reads its
        // name directly.
        mLoanCategoryBean = getIntent().getParcelableExtra("LOANCATEGORYBEAN");
        applay_type.setText(mLoanCategoryBean.amount_category_name);

        mUploadFile = FileUtil.creatImageFile("uploadfile.jpg");// 上传文件

        // The placeholder is added first and later photo tiles are inserted at position 0, so it
        // stays the last child; it has no delete button and gets tag 0.
        mLlFileDataContainer.addView(createFileImageView(BitmapFactory.decodeResource(getResources(),
            R.drawable.btn_upload_photo_bg), false));
    }

    private View.OnClickListener mBtnDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete button's tag is the same key that mUpfileMaps uses for this tile's data.
            int index = (Integer) v.getTag();
            mUpfileMaps.remove(index);
            for (int i = 0; i < mLlFileDataContainer.getChildCount(); i++) {
                View tmpChildView = mLlFileDataContainer.getChildAt(i);
                int tmpIndex = (Integer) tmpChildView.findViewById(R.id.iv_btndelete).getTag();
                if (index == tmpIndex) {
                    // 图片视图按选择顺序倒序插入容器头部
                    int pathIndex = mSelectPath.size() - 1 - i;
                    if (pathIndex >= 0) {
                        mSelectPath.remove(pathIndex);
                    }
                    mLlFileDataContainer.removeView(tmpChildView);
                    break;
                }
            }
        }
    };

    private View.OnClickListener mBtnFileImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag();
            // Only the placeholder carries tag 0, so tapping a photo tile does nothing. Because
            // the current selection is preselected, the picker returns the full new selection.
            if (index == 0) {
                Intent intent = new Intent(LoanApplicationActivity.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra("show_camera", true);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", 10);
                // 选择模式
                intent.putExtra("select_count_mode", 1);
                // 默认选择
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra("default_list", mSelectPath);
                }
                // The result arrives in onActivityResult under REQUEST_IMAGE.
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        }
    };

    /** 创建上传图片视图 */
    private View createFileImageView(Bitmap bitmap, boolean isShowDelBtn) {
        // Pre-increment: the first call after a reset yields tag 0, which the image click listener
        // treats as the picker trigger.
        ++index;
        View view = getLayoutInflater().inflate(R.layout.file_image_item, null);
        ImageView ivFileImage = (ImageView) view.findViewById(R.id.iv_fileimage);// 上传照片
        ImageView ivBtnDelete = (ImageView) view.findViewById(R.id.iv_btndelete);// 删除按钮

        // Tiles without a delete button get no delete tag; the placeholder is built this way.
        if (!isShowDelBtn) {
            ivBtnDelete.setVisibility(View.GONE);
        } else {
            ivBtnDelete.setTag(index);
            ivBtnDelete.setOnClickListener(mBtnDeleteClickListener);
        }
        ivFileImage.setImageBitmap(bitmap);
        ivFileImage.setTag(index);
        ivFileImage.setOnClickListener(mBtnFileImageClickListener);
        return view;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
        case R.id.title_back:// 返回
            finish();
            break;
        case R.id.rl_title_bar_right:// 申请记录
            startActivity(new Intent(LoanApplicationActivity.this, LoanAplayRecoreActivity.class));
            break;

        case R.id.loan_apply_buttton:// 确认提交
            // Uploads images first when any tile holds data; otherwise it submits at once with an
            // empty imgurl.
            if (verifyData()) {
                if (mUpfileMaps.size() > 0) {
                    updateFiles();
                } else {
                    applaySubmit();
                }
            }
            break;

        default:
            break;
        }
    }

    /** 上传文件 */
    private void updateFiles() {
        // Resetting both makes a repeated submit start the chain from the first bitmap and rebuild
        // the path list, instead of appending to the last attempt's list.
        uploadFileIndex = -1;
        uploadFileUrlLists.clear();
        // HashMap iteration order is unspecified, so upload order need not follow tile order;
        // already-remote URLs are collected here, before any upload result is added.
        Iterator<Map.Entry<Integer, Object>> iter = mUpfileMaps.entrySet().iterator();
        ArrayList<Bitmap> tmpBitmapLists = new ArrayList<Bitmap>();
        while (iter.hasNext()) {
            Map.Entry<Integer, Object> entry = iter.next();
            Object value = entry.getValue();
            if (value instanceof Bitmap) {
                tmpBitmapLists.add((Bitmap) value);
            } else if (value instanceof String) {
                String imgUrl = (String) value;
                // 去掉图片服务器地址，保留以"/"开头的相对路径
                imgUrl = imgUrl.substring("http://v5pics.example/".length() - 1);
                uploadFileUrlLists.add(imgUrl);
            }
        }
        // Shown once for the whole chain; each failure path and applaySubmit's onFinish dismiss
        // it.
        showImageupLoadingProgressDialog();
        uploadFileLoop(tmpBitmapLists);
    }

    private void uploadFileLoop(final ArrayList<Bitmap> lists) {
        // The next upload starts only from the previous upload's callback, so bitmaps go up one at
        // a time. This matters because every bitmap is staged in the same mUploadFile before it is
        // sent. An empty URL stops the chain with a toast and closes the dialog, and nothing is
        // submitted. A network failure does the same with its own toast, and a failed AuthentInfo
        // check or a JSON error counts as an empty URL.
        ++uploadFileIndex;
        // Example: with two bitmaps the index goes 0, then 1, then 2, which equals the size and
        // moves on to applaySubmit.
        if (lists.size() > uploadFileIndex) {
            // Overwrites mUploadFile with this bitmap at quality 80 before it is sent.
            compressImage(lists.get(uploadFileIndex));
            uploadFile(mUploadFile, new OnFileUploadListener() {
                @Override
                public void OnFileUpdate(String url) {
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
            // Reached at once when the list is empty, so a selection of only remote images skips
            // uploading.
            applaySubmit();
        }
    }

    /**
     * 上传文件
     * 
     * @param file
     * @param onFileUploadListener
     */
    private void uploadFile(File file, final OnFileUploadListener onFileUploadListener) {
        if (mHhttpUtils == null) {
            mHhttpUtils = new HttpUtils(60000);
        }
        RequestParams params = new RequestParams();
        // TreeMap keeps keys sorted, so the JSON built from it has a fixed key order; diyou is
        // that JSON passed through p2sDiyou, and xmdy is that result passed through p2sXmdy.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(this));
        params.addBodyParameter("diyou", CreateCode.p2sDiyou(CreateCode.GetJson(map)));
        params.addBodyParameter("xmdy",
            CreateCode.p2sXmdy(CreateCode.p2sDiyou(CreateCode.GetJson(map))));
        // Without a file the request still goes out carrying only the token fields.
        if (file != null) {
            params.addBodyParameter("upload_file", file);
        }

        mHhttpUtils.send(HttpRequest.HttpMethod.POST, UrlConstants.LOAN_UPLOADFILE, params,
            new RequestCallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFailure(HttpException exception, String message) {
                    // A network failure ends the chain here without calling the listener, so
                    // nothing is submitted.
                    hideProgressDialog();
                    ToastUtil.show(R.string.generic_error);
                }

                @Override
                public void onSuccess(ResponseInfo<String> response) {
                    LogUtils.e(response.result);
                    try {
                        JSONObject result = new JSONObject(response.result);
                        // Within onSuccess, a failed AuthentInfo check, a non-success result and
                        // unparsable JSON all report null to the listener, which uploadFileLoop
                        // treats as a failure.
                        if (CreateCode.AuthentInfo(result)) {
                            JSONObject json = StringUtils.parseContent(result);
                            // Success is detected here by a substring match, while applaySubmit
                            // requires an exact "success".
                            if (json.optString("result").contains("success")) {
                                if (onFileUploadListener != null) {
                                    // The returned file_url is added to uploadFileUrlLists as it
                                    // is, unlike remote picks, which are trimmed to a relative
                                    // path.
                                    String fileUrl = json.optJSONObject("data").optString("file_url");
                                    onFileUploadListener.OnFileUpdate(fileUrl);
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

    /** 显示图片上传进度条 */ 
    public void showImageupLoadingProgressDialog() {
        showProgressDialog(getString(R.string.image_loading));
    }

    /** 显示贷款申请上传数据进度条 */
    public void showUpLoadingAppliactionProgressDialog() {
        showProgressDialog(getString(R.string.loanapplication_loading));
    }

    /**
     * Created on the first show and reused, so each later show only changes the message.
     */
    private ProgressDialogBar progressDialogBar;

    @Override
    public void showProgressDialog(String msg) {
        if (progressDialogBar == null)
            progressDialogBar = ProgressDialogBar.createDialog(this);
        progressDialogBar.setProgressMsg(msg);
        progressDialogBar.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already closed, so each failure path
        // can call it.
        if (progressDialogBar != null && progressDialogBar.isShowing())
            progressDialogBar.dismiss();
    }

    /** 验证数据是否为空 */
    private boolean verifyData() {
        // Both checks run, because the OR does not short-circuit; either field being blank after
        // trimming shows one toast and blocks the submit.
        boolean isOk = true;
        if (TextUtils.isEmpty(apply_money.getText().toString().trim())
            | TextUtils.isEmpty(apply_introduction.getText().toString().trim())) {
            ToastUtil.show(R.string.application_data_noempty);
            isOk = false;
        }
        return isOk;
    }

    /** 贷款申请提交接口 */
    private void applaySubmit() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(this));
        // The category id comes from the intent's bean, not from the amount_type field.
        map.put("amount_type", mLoanCategoryBean.amount_category_id);
        map.put("amount", apply_money.getText().toString().trim());
        map.put("remark", apply_introduction.getText().toString().trim());

        // Example: paths "/a.jpg" and "/b.jpg" become "/a.jpg;/b.jpg"; with no paths, imgurl is
        // still sent as an empty string.
        if (uploadFileUrlLists.size() > 0) {
            StringBuilder strBuf = new StringBuilder();
            boolean first = true;
            for (String fileUrl : uploadFileUrlLists) {
                if (first) {
                    first = false;
                    strBuf.append(fileUrl);
                } else {
                    strBuf.append(";").append(fileUrl);
                }
            }
            map.put("imgurl", strBuf.toString());
        } else {
            map.put("imgurl", "");
        }
        HttpUtil.post(UrlConstants.LOAN_QUOTA_APPLAY, map, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                ToastUtil.show(R.string.generic_error);
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure and closes the dialog, including the one opened
                // for image uploads.
                hideProgressDialog();
                super.onFinish();
            }

            @Override
            public void onStart() {
                showProgressDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject data = StringUtils.parseContent(response);
                        // The activity finishes only on an exact success; otherwise the server's
                        // description is shown and the form stays open, and a retry uploads every
                        // bitmap again because updateFiles rebuilds the path list.
                        if (data.optString("result").equals("success")) {
                            ToastUtil.show(R.string.loan_applay_success);
                            finish();

                        } else {
                            ToastUtil.show(data.getString("description"));
                        }
                    } else {
                        ToastUtil.show(R.string.bid_fail);
                    }
                } catch (Exception e) {
                    // Any exception, such as a missing description, is reported as a parse error.
                    ToastUtil.show(R.string.remind_data_parse_exception);
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, response);
            }
        });
    }

    /** 获取贷款类型 */
    private void getAmountType() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        // Requests the first page of up to ten loan categories.
        map.put("page", String.valueOf(page));
        map.put("epage", String.valueOf(epage));
        HttpUtil.post(UrlConstants.LOAN_AMOUNT_TYPE_LIST, map, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                ToastUtil.show(R.string.generic_error);
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
                super.onFinish();
            }

            @Override
            public void onStart() {
                showProgressDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject data = StringUtils.parseContent(response);
                        if (data.optString("result").equals("success")) {

                            JSONArray items = data.optJSONObject("data").getJSONArray("items");
                            // Rows are rebuilt from the response; selectPosition ends at the last
                            // item whose id equals the bean's category id, or keeps its earlier
                            // value if none matches.
                            list.clear();
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = (JSONObject) items.get(i);
                                idList.add(item.optString("id"));
                                if (mLoanCategoryBean.amount_category_id.equals(item.optString("id")))
                                    selectPosition = i;
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("name", item.optString("name"));
                                list.add(map);
                            }
                            simpleAdapter.notifyDataSetChanged();
                            // 设置默认选中，应该在设置了SpinnerAdapter之后
                            applay_type_spiner.setSelection(selectPosition);
                        } else {
                            ToastUtil.show(data.getString("description"));
                        }
                    } else {
                        ToastUtil.show(R.string.bid_fail);
                    }
                } catch (Exception e) {
                    ToastUtil.show(R.string.remind_data_parse_exception);
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, response);
            }
        });
    }

    private AdapterView.OnItemSelectedListener mAmountTypeOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Maps the spinner position to the id at the same position in idList.
            amount_type = idList.get(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取图片
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker's result replaces mSelectPath, and the tiles are rebuilt from it.
            mSelectPath = data.getStringArrayListExtra("select_result");
            updatePicUI();
        }
    }

    /** 根据返回的路径更新UI */
    private void updatePicUI() {
        // Tags restart so the placeholder gets 0 again, and old map entries are dropped so
        // deselected images are not uploaded.
        index = -1;// 初始化索引
        mUpfileMaps.clear();// 清除保存数据
        mLlFileDataContainer.removeAllViews();// 删除容器数据
        mLlFileDataContainer.addView(createFileImageView(BitmapFactory.decodeResource(getResources(),
            R.drawable.btn_upload_photo_bg), false));
        for (String p : mSelectPath) {
            // Paths starting with http point to images already on the server; they keep their URL
            // and load through ImageLoader instead of being read from disk.
            if (p.startsWith("http")) {
                addImageFromInternet(p);
            } else {
                File file = new File(p);
                Bitmap bitmap = ImageUtil.getLocalImage(file);
                addImageUI(bitmap);
            }
        }

    }

    private void addImageUI(Bitmap bitmap) {
        // Inserted at the head, so the newest tile comes first; createFileImageView has just
        // advanced index, so the map key matches the tile's tags.
        mLlFileDataContainer.addView(createFileImageView(bitmap, true), 0);
        mUpfileMaps.put(index, bitmap);
    }

    /** 图片压缩 */
    private void compressImage(Bitmap bitmap) {
        ImageUtil.compressImage(bitmap, mUploadFile, 80);
    }

    /** 加载网络图片 */
    private void addImageFromInternet(String imgUrl) {
        // Options are built before the first remote tile so displayImage has them.
        initDiaplayImageOptions();
        mLlFileDataContainer.addView(createImageFromInternet(imgUrl), 0);
        // The URL string, not a bitmap, is stored, which makes updateFiles send its trimmed path
        // instead of uploading it.
        mUpfileMaps.put(index, imgUrl);
    }

    private void initDiaplayImageOptions() {
        // Built once: RGB_565 bitmaps, exact scaling, disk caching, a 300 ms fade, and an error
        // drawable for empty or failed loads.
        if (options == null) {
            options =
                new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.multi_image_selector_default_error)
                    .showImageOnFail(R.drawable.multi_image_selector_default_error).resetViewBeforeLoading(true)
                    .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(300)).build();
        }
    }

    /** 创建网络图片视图 */
    private View createImageFromInternet(String imgUrl) {
        // Same tagging as createFileImageView, but the delete button is always active and the
        // image loads asynchronously.
        ++index;
        View view = getLayoutInflater().inflate(R.layout.file_image_item, null);
        ImageView ivFileImage = (ImageView) view.findViewById(R.id.iv_fileimage);// 上传照片
        ImageView ivBtnDelete = (ImageView) view.findViewById(R.id.iv_btndelete);// 删除按钮

        ivBtnDelete.setTag(index);
        ivBtnDelete.setOnClickListener(mBtnDeleteClickListener);

        ivFileImage.setTag(index);
        ivFileImage.setOnClickListener(mBtnFileImageClickListener);

        ImageLoader.getInstance().displayImage(imgUrl, ivFileImage, options);

        return view;
    }

    /** 文件上传监听 */
    private interface OnFileUploadListener {
        /**
         * Receives the uploaded file path, or null on a failed response; uploadFileLoop continues
         * only on a non-empty value.
         */
        void OnFileUpdate(String url);
    }

}
