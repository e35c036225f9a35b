/*
 * Runs the third loan-application step, the form with title, purpose, an optional investment
 * password, guarantee company, description and photos. When it starts it posts the category id to
 * the server, fills the two spinners from the reply and, when a modify bean was passed in,
 * pre-fills every field from it. Valid field values and spinner choices are written straight into
 * the shared MyApplication.mLoanSubBean, which doUploadAppliaction later turns into the request
 * map. On submit, the chosen local photos are compressed one by one into a single temp file and
 * uploaded in sequence. The returned file URLs, plus the already-uploaded remote images, are
 * joined into attachment_ids before the application itself is posted. Photo views, mUpfileMaps and
 * mSelectPath stay in step through the shared index counter, which restarts at -1 on every
 * rebuild.
 */
package com.alritec.shenjindai.activity.jiekuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.alritec.shenjindai.adapter.SpinnerMenuAdapter;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.shenjindai.bean.LoanCategoryBean;
import com.alritec.shenjindai.bean.LoanModifyBean;
import com.alritec.shenjindai.bean.LoanModifyinfo;
import com.alritec.shenjindai.bean.LoanThirdRequestBean;
import com.alritec.shenjindai.bean.PivotBean;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.FileUtil;
import com.alritec.tool.util.ImageUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.view.ProgressDialogBar;
import com.alritec.tool.view.SwitchButton;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 申请借款认识界面
 */
public class LoanThirdRequestActivity extends FragmentActivity implements
        View.OnClickListener {
    /**
     * Swaps between the loading, error and form states for mSvAppliactionFormContainer; its reload
     * text retries the category request.
     */
    private LoadingLayout investment_loadlayout;
    private final static String TAG = LoanThirdRequestActivity.class
            .getSimpleName();

    /**
     * Stays true until the first successful reply, so only the first load moves the loading layout
     * to the form or error state.
     */
    private boolean isFirst = true;
    private EditText mEtLoanTitle;
    private TextView mTvSigleCompany;
    private EditText mEtInvestmentPwd;
    private EditText mEtCounterGuarantee;
    private EditText mEtLoanDescription;
    private EditText mEtLoanAssetsDescription;
    private EditText mEtLoanFundsDescription;
    private EditText mEtLoanRiskDescription;
    private Spinner mSpLoanPurpose;
    private Spinner mSpVouchCompany;
    private LinearLayout mLlFileDataContainer;
    private SwitchButton mSbInvestmentPwd;
    private SwitchButton mSbVouchCompany;
    private SpinnerMenuAdapter mUseAdapter;
    private SpinnerMenuAdapter mVouchCompanyAdapter;
    private HttpUtils mHhttpUtils;
    private ProgressDialogBar progressDialogBar;
    /**
     * Maps each photo view's tag to its content: a Bitmap for a local file still to upload, or a
     * String URL for an image already on the server.
     */
    private Map<Integer, Object> mUpfileMaps = new HashMap<Integer, Object>();
    /**
     * Server paths collected for attachment_ids; updateFiles refills it from scratch before each
     * submit.
     */
    private List<String> uploadFileUrlLists = new ArrayList<String>();
    /**
     * Paths in selection order; views are inserted at the front, so child i of the container
     * matches element size-1-i.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    /**
     * The single temp file that every compressed photo is written to before upload, so uploads
     * must run one at a time.
     */
    private File mUploadFile;
    private ScrollView mSvAppliactionFormContainer;
    private LoanThirdRequestBean mLoanThirdRequestBean;
    private LoanCategoryBean mLoanCategoryBean;
    private LoanModifyBean mLoanModifyBean;
    private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类
    private static final int REQUEST_IMAGE = 2;
    /**
     * Starts at -1 so that the first view created after a reset, the upload placeholder, gets tag
     * 0 and photos get 1, 2, and so on.
     */
    private int index = -1;// 辅助记录增加了多少图片

    /**
     * Position in the bitmap list during the sequential upload chain; updateFiles sets it back to
     * -1.
     */
    private int uploadFileIndex = -1;
    private boolean mIsModify = false;// 是否是修改界面进入的
    private View mViewThirdStep;
    /**
     * Set in initView for the roam category; it adds the four guarantee fields and a photo
     * requirement to validation.
     */
    private boolean isRoam = false;
    /**
     * Images already attached to the loan being edited, read from the second-step activity kept by
     * MyApplication.
     */
    private List<LoanModifyinfo> listLoanModify = new ArrayList<LoanModifyinfo>();
    private ArrayList<PivotBean> mVouchCompanyLists = new ArrayList<PivotBean>();// 担保公司集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loanthirdrequest);
        // The category bean must be present, since initView and the first request read its fields
        // without a null check.
        mLoanCategoryBean = getIntent().getParcelableExtra("LOANCATEGORYBEAN");
        mLoanModifyBean = getIntent().getParcelableExtra("LOANMODIFYBEAN");
        // The modify bean alone decides modify mode; its fields are copied into the form after the
        // server data arrives.
        if (mLoanModifyBean != null)
            mIsModify = true;
        // initView must run first, because initData attaches listeners to the views it finds and
        // the reload path relies on isRoam being set.
        initView();
        initData();

    }

    private void initView() {
        findViewById(R.id.btn_up).setOnClickListener(this);
        findViewById(R.id.loginactivity_back).setOnClickListener(this);
        mSbInvestmentPwd = (SwitchButton) findViewById(R.id.sbtn_investmentpwd);
        mSbVouchCompany = (SwitchButton) findViewById(R.id.sbtn_vouch_company);
        mEtLoanTitle = (EditText) findViewById(R.id.et_loan_title);
        mTvSigleCompany = (TextView) findViewById(R.id.tv_sigle_company);
        mEtInvestmentPwd = (EditText) findViewById(R.id.et_investment_pwd);
        mEtCounterGuarantee = (EditText) findViewById(R.id.et_counter_guarantee);
        mEtLoanDescription = (EditText) findViewById(R.id.et_loan_description);
        mEtLoanAssetsDescription = (EditText) findViewById(R.id.et_loan_assets_description);
        mEtLoanFundsDescription = (EditText) findViewById(R.id.et_loan_funds_description);
        mEtLoanRiskDescription = (EditText) findViewById(R.id.et_loan_risk_description);
        mSpLoanPurpose = (Spinner) findViewById(R.id.sp_loan_purpose);
        mSpVouchCompany = (Spinner) findViewById(R.id.sp_vouch_company);
        mLlFileDataContainer = (LinearLayout) findViewById(R.id.ll_filedata_container);
        mViewThirdStep = findViewById(R.id.tv_thirdstep);
        mSvAppliactionFormContainer = (ScrollView) findViewById(R.id.sv_appliaction_form_container);
        investment_loadlayout = (LoadingLayout) findViewById(R.id.investment_loadlayout);
        // Retries the same category request after a failed first load; isFirst is still true then,
        // so a success switches to the form.
        investment_loadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getLoanApplicationSecond();
            }
        });

        /*********************** 如果标的是类型是漫游标就显示担保信息 ***************************/
        if ("roam".equals(mLoanCategoryBean.nid) ||
                "4".equals(mLoanCategoryBean.amount_category_id)) {
            // Either condition alone is enough to show the counter-guarantee, asset, funds and
            // risk sections.
            isRoam = true;
            findViewById(R.id.divide_counterguarantee).setVisibility(View.VISIBLE);// 分割线
            findViewById(R.id.ll_counterguarantee_container).setVisibility(View.VISIBLE);
            findViewById(R.id.description_loanasset).setVisibility(View.VISIBLE);//资产用途说明
            findViewById(R.id.rl_loanasset_container).setVisibility(View.VISIBLE);
            findViewById(R.id.description_loanfunds).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_loanfunds_container).setVisibility(View.VISIBLE);
            findViewById(R.id.description_loanrisk).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_loanrisk_container).setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        // Created once and overwritten by each compressImage call during uploads.
        mUploadFile = FileUtil.creatImageFile("uploadfile.jpg");
        // Lets the photo strip keep a gesture from its parent scroll view while a finger is down.
        mLlFileDataContainer.setOnTouchListener(mFileDataContainerListener);
        mSbInvestmentPwd
                .setOnCheckedChangeListener(mInvestmentPwdOnCheckedChangeListener);
        mSbVouchCompany
                .setOnCheckedChangeListener(mVouchCompanyOnCheckedChangeListener);
        // Called last, so the reply handlers find all views and listeners in place.
        getLoanApplicationSecond();

    }

    private void getLoanApplicationSecond() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", mLoanCategoryBean.id);
        HttpUtil.post(UrlConstants.LOAN_APPLICATION_THIRD, map,
                new JsonHttpResponseHandler() {

                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        try {
                            // Replies that fail the CreateCode check are ignored silently, apart
                            // from the isFirst handling below.
                            if (CreateCode.AuthentInfo(response)) {
                                JSONObject json = StringUtils
                                        .parseContent(response);
                                // get throws JSONException when result is missing; the catch just
                                // logs it, and the loading state still changes below.
                                if (json.get("result").equals("success")) {
                                    JSONObject joData = json
                                            .optJSONObject("data");
                                    mLoanThirdRequestBean = LoanThirdRequestBean
                                            .parseData(joData);
                                    // updateUI must attach the spinner adapters before
                                    // updateModifyUI looks up positions in the same lists.
                                    updateUI();
                                    if (mIsModify) {
                                        updateModifyUI();
                                    }
                                } else
                                    ToastUtil.show(json.optString("description"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs for any success callback, even a failed business result, so the
                        // form is shown once a reply has arrived at all.
                        if (isFirst) {
                            mViewThirdStep.setVisibility(View.VISIBLE);
                            investment_loadlayout.setOnStopLoading(
                                    LoanThirdRequestActivity.this,
                                    mSvAppliactionFormContainer);
                            isFirst = false;
                        }
                        super.onSuccess(statusCode, headers, response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONObject errorResponse) {
                        // A failure after the first load leaves the form as it is; only the first
                        // load shows the error state with its reload text.
                        if (isFirst) {
                            investment_loadlayout.setOnLoadingError(
                                    LoanThirdRequestActivity.this,
                                    mSvAppliactionFormContainer);
                        }
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                    }
                });
    }

    private void updateModifyUI() {
        // Copies the saved application into the form; every mLoanModifyBean field used here must
        // be non-null, since equals is called on several of them.
        mEtLoanTitle.setText(mLoanModifyBean.name);
        // Posted so the selection runs after the adapter set in updateUI has been processed by the
        // spinner.
        mSpLoanPurpose.post(new Runnable() {

            @Override
            public void run() {
                // Counts positions in the same list the adapter shows, so the matching index is
                // the spinner position; with no match the selection stays unchanged.
                int index = 0;
                ArrayList<PivotBean> mUseLists = (ArrayList<PivotBean>) mLoanThirdRequestBean
                        .getUseLists();
                for (PivotBean pivotBean : mUseLists) {
                    if (mLoanModifyBean.use.equals(pivotBean.id)) {
                        mSpLoanPurpose.setSelection(index);
                        break;
                    }
                    index++;
                }
            }
        });
        // The switch goes on first, because its listener clears the password field; setting the
        // text afterwards keeps the saved password.
        if (mLoanModifyBean.password_status.equals("1")) {
            mSbInvestmentPwd.setChecked(true);
            mEtInvestmentPwd.setText(mLoanModifyBean.password);
        }
        // Turning the switch on also sets mLoanSubBean.is_company to "1" and the label to company
        // through its listener.
        if (mLoanModifyBean.is_company.equals("1")) {
            mSbVouchCompany.setChecked(true);
        }
        // Also deferred, since the guarantee spinner only has an adapter when is_vouch is "1".
        mSpVouchCompany.post(new Runnable() {

            @Override
            public void run() {
                if ("1".equals(mLoanThirdRequestBean.is_vouch)) {// 此判断是关键
                    Log.i("isCommmm", mLoanThirdRequestBean.is_vouch);
                    // Uses the image-tag field index as its counter; this runnable runs after
                    // updatePicUI below has already built the photo views.
                    index = 0;
                    ArrayList<PivotBean> mVouchCompanyLists = (ArrayList<PivotBean>) mLoanThirdRequestBean
                            .getVouchCompanyLists();
                    for (PivotBean pivotBean : mVouchCompanyLists) {
                        if (pivotBean.id.equals(mLoanModifyBean.vouch_company_id)) {
                            mSpVouchCompany.setSelection(index);
                            break;
                        }
                        index++;
                    }
                } else {
                    // Without guarantee companies the spinner is hidden and a prompt is shown in
                    // its place.
                    findViewById(R.id.tv_prompt_vouch_company).setVisibility(View.VISIBLE);
                    mSpVouchCompany.setVisibility(View.GONE);
                }
            }
        });
        mEtLoanDescription.setText(mLoanModifyBean.contents);

        //如果是漫游标添加担保信息

        if (isRoam) {
            // The roam-only fields are filled only when the matching sections were made visible in
            // initView.
            mEtCounterGuarantee.setText(mLoanModifyBean.vouch_style);
            mEtLoanAssetsDescription.setText(mLoanModifyBean.assets);
            mEtLoanFundsDescription.setText(mLoanModifyBean.assets_use);
            mEtLoanRiskDescription.setText(mLoanModifyBean.risk);
        }
        /****************初始化修改时已上传的图片************/
        listLoanModify = MyApplication.getInstance().getLoanSecondRequestActivity().getList();
        for (int i = 0; i < listLoanModify.size(); i++) {
            mSelectPath.add(mLoanModifyBean.public_upload_url + listLoanModify.get(i).getImgurl());
        }
        /****************修改借款认识界面*******************/
        updatePicUI();
    }

    private void updateUI() {
        // Runs on every successful category reply and adds one more upload placeholder each time.
        ArrayList<PivotBean> mUseLists = (ArrayList<PivotBean>) mLoanThirdRequestBean
                .getUseLists();
        // The listener is attached before the adapter, so the spinner's first automatic selection
        // already writes use into mLoanSubBean.
        mSpLoanPurpose.setOnItemSelectedListener(mLoanPurposeOnItemSelectedListener);
        mUseAdapter = new SpinnerMenuAdapter(this, mUseLists);
        mSpLoanPurpose.setAdapter(mUseAdapter);
        // The guarantee spinner gets its listener and adapter only when the server reports
        // is_vouch as "1".
        if ("1".equals(mLoanThirdRequestBean.is_vouch)) {// 此判断是关键
            mVouchCompanyLists = (ArrayList<PivotBean>) mLoanThirdRequestBean
                    .getVouchCompanyLists();
            mSpVouchCompany
                    .setOnItemSelectedListener(mVouchCompanyOnItemSelectedListener);
            mVouchCompanyAdapter = new SpinnerMenuAdapter(this,
                    mVouchCompanyLists);
            mSpVouchCompany.setAdapter(mVouchCompanyAdapter);
        }
        // This view gets tag 0, with no delete button, and opens the image selector when tapped.
        mLlFileDataContainer
                .addView(createFileImageView(BitmapFactory
                                        .decodeResource(getResources(),
                                                R.drawable.btn_upload_photo_bg),
                                false));

    }

    private void initDiaplayImageOptions() {
        if (options == null) {
            // Built once on first use and shared by every remote image.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.multi_image_selector_default_error)
                    .showImageOnFail(R.drawable.multi_image_selector_default_error).resetViewBeforeLoading(true)
                    .cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }
    }

    /**
     * 更新加号后面的图片
     *
     * @param b
     */
    private void addImageUI(Bitmap b) {
        // Inserted at position 0, so the newest photo is first and the placeholder stays last; the
        // call increments index before put runs, so the map key equals the view's tag.
        mLlFileDataContainer.addView(createFileImageView(b, true), 0);
        mUpfileMaps.put(index, b);
    }

    private void addImageFromInternet(String imgUrl) {
        initDiaplayImageOptions();
        // As in addImageUI, the view is built, which increments index, before put stores the URL
        // under that same tag.
        mLlFileDataContainer.addView(createImageFromInternet(imgUrl), 0);
        mUpfileMaps.put(index, imgUrl);

    }

    /**
     * 这个是来自网络的具体的下载过程
     *
     * @param imgUrl
     * @return
     */
    private View createImageFromInternet(String imgUrl) {
        // Both the photo and its delete button share the new index as their tag, which the delete
        // listener matches against mUpfileMaps keys.
        index++;
        View v = getLayoutInflater().inflate(R.layout.file_image_item, null);
        ImageView ivFileImage = (ImageView) v.findViewById(R.id.iv_fileimage);
        ImageView ivBtnDelete = (ImageView) v.findViewById(R.id.iv_btndelete);
        ivBtnDelete.setTag(index);
        ivBtnDelete.setOnClickListener(mBtnDeleteClickListener);
        ivFileImage.setTag(index);
        ivFileImage.setOnClickListener(mBtnFileImageClickListener);
        // Loading is asynchronous; the view is returned at once and fills in, or shows the error
        // image, later.
        ImageLoader.getInstance().displayImage(imgUrl, ivFileImage, options);
        return v;
    }

    /**
     * Used for the placeholder with isShowDelBtn false, so its delete button is hidden and
     * untagged, and for local photos with true.
     */
    private View createFileImageView(Bitmap b, boolean isShowDelBtn) {
        index++;
        View v = getLayoutInflater().inflate(R.layout.file_image_item, null);
        ImageView ivFileImage = (ImageView) v.findViewById(R.id.iv_fileimage);
        ImageView ivBtnDelete = (ImageView) v.findViewById(R.id.iv_btndelete);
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

    private View.OnTouchListener mFileDataContainerListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only acts when the touched view is the photo container itself.
            switch (v.getId()) {
                case R.id.ll_filedata_container:
                    // 允许父控件不拦截MOVE事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking drops the pointer-index bits, so a multi-touch ACTION_UP is still
                    // recognised.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        // On finger-up the parent may intercept again; other actions keep the
                        // request made above.
                        case MotionEvent.ACTION_UP:// 父控件拦截MOVE事件
                            v.getParent().requestDisallowInterceptTouchEvent(
                                    false);
                            break;
                    }
                    break;
            }
            // Returning false lets the container and its children still handle the event normally.
            return false;
        }
    };

    private CompoundButton.OnCheckedChangeListener mVouchCompanyOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Writes "1" for company or "-1" for personal straight into mLoanSubBean and updates
            // the label to match.
            if (isChecked) {
                MyApplication.getInstance().mLoanSubBean.is_company = "1";
                mTvSigleCompany.setText(R.string.company);
            } else {
                MyApplication.getInstance().mLoanSubBean.is_company = "-1";
                mTvSigleCompany.setText(R.string.personal);
            }

        }
    };

    private CompoundButton.OnCheckedChangeListener mInvestmentPwdOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Every toggle clears the field, so switching off and on again loses any typed
            // password.
            mEtInvestmentPwd.setEnabled(isChecked);
            mEtInvestmentPwd.setText("");
            if (isChecked) {
                mEtInvestmentPwd.setHint(R.string.input_investment_password);
            } else {
                mEtInvestmentPwd.setHint(R.string.no_investment_password);
            }
        }
    };

    /**
     * Checks fields in screen order and stops at the first failure, giving one toast and focus on
     * that field. Each valid value is stored in mLoanSubBean as it passes, so earlier fields are
     * saved even when a later one fails.
     */
    private boolean verifyData() {
        // Failures set isOk to false, except an empty password, which returns at once.
        boolean isOk = true;
        String loanTitle = mEtLoanTitle.getText().toString().trim();
        if (StringUtils.isEmpty(loanTitle)) {
            ToastUtil.show(R.string.loan_title_noempty);
            mEtLoanTitle.requestFocus();
            mSvAppliactionFormContainer.findFocus();// 将滚动界面定位到该界面
            isOk = false;
        } else {
            MyApplication.getInstance().mLoanSubBean.name = loanTitle;
            // The password is checked and stored only while the switch is on; otherwise whatever
            // mLoanSubBean already holds is left as it is.
            if (mSbInvestmentPwd.isChecked()) {
                String pwd = mEtInvestmentPwd.getText().toString().trim();
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtil.show(R.string.loan_investedpwd_noempty);
                    mEtInvestmentPwd.requestFocus();
                    mSvAppliactionFormContainer.findFocus();
                    return false;
                } else {
                    MyApplication.getInstance().mLoanSubBean.password = pwd;
                }
            }

            String loanDescription = mEtLoanDescription.getText()
                    .toString().trim();
            if (StringUtils.isEmpty(loanDescription)) {
                ToastUtil.show(R.string.loan_description_noempty);
                mEtLoanDescription.requestFocus();
                mSvAppliactionFormContainer.findFocus();
                isOk = false;
            } else {
                MyApplication.getInstance().mLoanSubBean.contents = loanDescription;

                // Roam loans also need counter-guarantee, asset, funds and risk text, each checked
                // only after the one before it passes.
                if (isRoam) {
                    String counterGuarantee = mEtCounterGuarantee.getText().toString().trim();
                    if (StringUtils.isEmpty(counterGuarantee)) {
                        ToastUtil.show(R.string.loan_vouch_description_noempty);
                        mEtCounterGuarantee.requestFocus();
                        mSvAppliactionFormContainer.findFocus();
                        isOk = false;

                    } else {
                        MyApplication.getInstance().mLoanSubBean.vouch_style = counterGuarantee;

                        String loanAssetDescription = mEtLoanAssetsDescription.getText().toString().trim();
                        if (StringUtils.isEmpty(loanAssetDescription)) {
                            ToastUtil.show(R.string.loan_assets_description_noempty);
                            mEtLoanAssetsDescription.requestFocus();
                            mSvAppliactionFormContainer.findFocus();
                            isOk = false;

                        } else {
                            MyApplication.getInstance().mLoanSubBean.assets = loanAssetDescription;

                            String loanFundsDescription = mEtLoanFundsDescription.getText().toString().trim();
                            if (StringUtils.isEmpty(loanFundsDescription)) {
                                ToastUtil.show(R.string.loan_funds_description_noempty);
                                mEtLoanFundsDescription.requestFocus();
                                mSvAppliactionFormContainer.findFocus();
                                isOk = false;

                            } else {
                                MyApplication.getInstance().mLoanSubBean.assets_use = loanFundsDescription;

                                String loanRiskDescription = mEtLoanRiskDescription.getText().toString().trim();
                                if (StringUtils.isEmpty(loanRiskDescription)) {
                                    ToastUtil.show(R.string.loan_risk_description_noempty);
                                    mEtLoanRiskDescription.requestFocus();
                                    mSvAppliactionFormContainer.findFocus();
                                    isOk = false;

                                } else {
                                    MyApplication.getInstance().mLoanSubBean.loan_risk = loanRiskDescription;
                                    Log.i("mUpfileMaps.size()",mUpfileMaps.size()+"");
                                    // At least one photo is required, but only for roam loans that
                                    // passed every other check.
                                    if (mUpfileMaps.size()<=0){
                                        ToastUtil.show(R.string.loan_guarantee_photos_noempty);
                                        isOk=false;
                                    }

                                }

                            }

                        }

                    }

                }
            }


        }

        return isOk;

    }

    /**
     * Removes one photo from the map, from mSelectPath and from the strip, found through the
     * delete button's tag.
     */
    private View.OnClickListener mBtnDeleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag was set when the view was created and is the same key used in mUpfileMaps.
            int index = (Integer) v.getTag();
            mUpfileMaps.remove(index);
            for (int i = 0; i < mLlFileDataContainer.getChildCount(); i++) {
                View tmpChildView = mLlFileDataContainer.getChildAt(i);
                // Every child's delete button is read; the placeholder, always the last child, has
                // no tag set.
                int tmpIndex = (Integer) (tmpChildView
                        .findViewById(R.id.iv_btndelete)).getTag();
                // Example: paths [a, b, c] give children c, b, a, placeholder; deleting b matches
                // at i = 1 and removes path 3 - 1 - 1 = 1, which is b.
                if (index == tmpIndex) {
                    // 图片按选择顺序插在最前面，子视图顺序与路径集合相反
                    mSelectPath.remove(mSelectPath.size() - 1 - i);// 把删除的图片从集合中删除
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
            // Only tag 0 reacts, which is the placeholder after every rebuild; taps on photos do
            // nothing.
            switch (index) {
                case 0:
                    Intent intent = new Intent(LoanThirdRequestActivity.this,
                            MultiImageSelectorActivity.class);

                    // whether show camera
                    intent.putExtra("show_camera", false);

                    // max select image amount
                    intent.putExtra("max_select_count", 10);

                    // select mode (multi)
                    intent.putExtra("select_count_mode", 1);

                    // default select images (support array list)
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        // The current paths are passed in as preselected, so the result returned
                        // holds the whole selection, not only new picks.
                        intent.putExtra("default_list", mSelectPath);
                    }

                    // The result comes back in onActivityResult under REQUEST_IMAGE.
                    startActivityForResult(intent, REQUEST_IMAGE);
                    break;
            }

        }
    };

    private AdapterView.OnItemSelectedListener mVouchCompanyOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // The adapter position maps to the PivotBean whose id becomes vouch_company_id in the
            // submitted application.
            PivotBean pivotBean = mVouchCompanyAdapter.getItem(position);
            MyApplication.getInstance().mLoanSubBean.vouch_company_id = pivotBean.id;

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener mLoanPurposeOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // Stores the chosen purpose id; the spinner's first automatic selection also lands
            // here, so use is set without any user tap.
            PivotBean pivotBean = mUseAdapter.getItem(position);
            MyApplication.getInstance().mLoanSubBean.use = pivotBean.id;

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Posts the application built from mLoanSubBean, adding any uploaded file paths; called at the
     * end of the upload chain or directly when there are no photos.
     */
    private void doUploadAppliaction() {
        TreeMap<String, String> map = MyApplication.getInstance().mLoanSubBean
                .getParamLoanSub(this);
        // Paths are joined with semicolons, for example ["x", "y"] becomes "x;y"; with an empty
        // list attachment_ids is not added.
        if (uploadFileUrlLists.size() > 0) {
            StringBuilder strBuf = new StringBuilder();
            boolean first = true;
            for (String fileUrl : uploadFileUrlLists) {
                if (first) {
                    first = false;
                    strBuf.append(fileUrl);
                } else
                    strBuf.append(";").append(fileUrl);
            }
            Log.i("strBuf", strBuf.toString());
            map.put("attachment_ids", strBuf.toString());
        }

        HttpUtil.post(UrlConstants.LOAN_SUB, map,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        try {
                            if (CreateCode.AuthentInfo(response)) {
                                JSONObject json = StringUtils
                                        .parseContent(response);
                                Log.i("!!!!!!!!!!!!!!!!!", json.toString());
                                // A result containing "success" tells other screens through
                                // EventBus and closes this step.
                                if (json.optString("result").contains(
                                        "success")) {
                                    EventBus.getDefault().post(
                                            new EventObject(
                                                    "thirdactivity_submit_ok"));
                                    LoanThirdRequestActivity.this.finish();
                                }
                                // The server description is shown for success and failure alike.
                                ToastUtil.show(json.optString("description"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // After the first load isFirst is already false, so this normally does
                        // nothing when submitting.
                        if (isFirst) {
                            mViewThirdStep.setVisibility(View.VISIBLE);
                            investment_loadlayout.setOnStopLoading(
                                    LoanThirdRequestActivity.this,
                                    mSvAppliactionFormContainer);
                            isFirst = false;
                        }
                        super.onSuccess(statusCode, headers, response);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the submit dialog whatever the outcome.
                        hideProgressDialog();
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONObject errorResponse) {
                        if (isFirst) {
                            investment_loadlayout.setOnLoadingError(
                                    LoanThirdRequestActivity.this,
                                    mSvAppliactionFormContainer);
                        }
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                    }

                    @Override
                    public void onStart() {
                        // Hides the image-upload dialog first; because both use the same dialog
                        // object, showing it again only changes its message.
                        hideProgressDialog();
                        showUpLoadingAppliactionProgressDialog();
                        super.onStart();
                    }

                });

    }

    /**
     * Splits mUpfileMaps into bitmaps to upload and remote images whose paths are reused without
     * uploading again.
     */
    private void updateFiles() {
        uploadFileIndex = -1;
        uploadFileUrlLists.clear();
        // HashMap iteration has no defined order, so the upload order need not match the order on
        // screen.
        Iterator<Map.Entry<Integer, Object>> iter = mUpfileMaps.entrySet()
                .iterator();
        ArrayList<Bitmap> tmpBitmapLists = new ArrayList<Bitmap>();
        while (iter.hasNext()) {
            Map.Entry<Integer, Object> entry = iter.next();
            Object value = entry.getValue();
            // A Bitmap means a local photo still to upload; a String is the URL of an image
            // already on the server.
            if (value instanceof Bitmap)
                tmpBitmapLists.add((Bitmap) value);
            else if (value instanceof String) {
                String imgUrl = (String) value;
                // The cut depends only on the length of the literal, keeping its last character
                // onward, so the stored path starts with that character of the prefix.
                imgUrl = imgUrl.substring("http://imgcdn.example/".length() - 1);
                uploadFileUrlLists.add(imgUrl);
            }

        }
        // The dialog stays open through the whole chain and is replaced by the submit dialog in
        // doUploadAppliaction's onStart.
        showImageupLoadingProgressDialog();
        uploadFileLoop(tmpBitmapLists);
    }

    /**
     * Receives the uploaded file's server URL, or null when the upload failed.
     */
    private interface OnFileUploadListener {
        void OnFileUpdate(String url);
    }

    /**
     * Uploads the bitmaps one after another through callbacks, then submits. Example with two
     * bitmaps: index -1 becomes 0 and uploads, then 1 and uploads, then 2, which is not below size
     * 2, so the application is posted. With no bitmaps it submits at once.
     */
    private void uploadFileLoop(final ArrayList<Bitmap> lists) {
        uploadFileIndex++;
        if (lists.size() > uploadFileIndex) {
            // Each bitmap overwrites the shared upload file, so the next one is compressed only
            // after the previous upload has returned.
            compressImage(lists.get(uploadFileIndex));
            uploadFile(mUploadFile, new OnFileUploadListener() {

                @Override
                public void OnFileUpdate(String url) {
                    // An empty URL ends the chain here, closes the dialog, and the application is
                    // not submitted. uploadFile also hands on an empty URL for a response that
                    // fails the authentication check or is not JSON.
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
            // Reached only after every bitmap has returned a URL, so attachment_ids holds both
            // reused and new paths.
            doUploadAppliaction();
        }
    }

    /**
     * Sends one file with the login token, encoded by CreateCode, as a multipart POST and passes
     * the result to the listener on the callback thread.
     */
    private void uploadFile(File file,
                            final OnFileUploadListener onFileUploadListener) {
        if (mHhttpUtils == null) {
            // Created lazily with a timeout argument of 60000 and reused for later uploads.
            mHhttpUtils = new HttpUtils(60000);
        }
        RequestParams params = new RequestParams();
        TreeMap<String, String> map = new TreeMap<String, String>();
        // The token map is encoded once into diyou, and xmdy is derived from that same encoded
        // string.
        map.put("login_token", UserConfig.getInstance().getLoginToken(this));
        params.addBodyParameter("diyou",
                CreateCode.p2sDiyou(CreateCode.GetJson(map)));
        params.addBodyParameter("xmdy",
                CreateCode.p2sXmdy(CreateCode.p2sDiyou(CreateCode.GetJson(map))));
        // With a null file the request is sent without upload_file.
        if (file != null) {
            params.addBodyParameter("upload_file", file);
        }
        mHhttpUtils.send(HttpRequest.HttpMethod.POST,
                UrlConstants.LOAN_UPLOADFILE, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(HttpException exception,
                                          String message) {
                        // A transport failure closes the dialog and shows a toast. The listener
                        // is not called, so the upload chain ends here.
                        hideProgressDialog();
                        ToastUtil.show(R.string.generic_error);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        LogUtils.e(response.result);
                        try {
                            // A body that is not JSON throws here and ends in the catch, which
                            // reports null.
                            JSONObject result = new JSONObject(response.result);
                            if (CreateCode.AuthentInfo(result)) {
                                JSONObject json = StringUtils
                                        .parseContent(result);
                                if (json.optString("result").contains(
                                        "success")) {
                                    if (onFileUploadListener != null) {
                                        // file_url is read from the data object of the reply and
                                        // passed on as is, so an empty value also ends the chain.
                                        String fileUrl = json.optJSONObject(
                                                "data").optString("file_url");
                                        onFileUploadListener.OnFileUpdate(fileUrl);
                                    }
                                } else {
                                    // 服务器返回失败，也当成上传失败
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
     * 开启图片上传loading动画
     */
    public void showImageupLoadingProgressDialog() {
        showProgressDialog(getString(R.string.image_loading));
    }

    public void showUpLoadingAppliactionProgressDialog() {
        showProgressDialog(getString(R.string.loanapplication_loading));
    }

    /**
     * One dialog object is created and reused, and each call only replaces its message.
     */
    public void showProgressDialog(String msg) {
        if (progressDialogBar == null) {
            progressDialogBar = ProgressDialogBar.createDialog(this);
        }
        progressDialogBar.setProgressMsg(msg);
        progressDialogBar.show();
    }

    /**
     * 关闭loading动画
     */
    public void hideProgressDialog() {
        // Dismisses only when the dialog exists and is showing, so calling it twice is harmless.
        if (progressDialogBar != null && progressDialogBar.isShowing()) {
            progressDialogBar.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginactivity_back) {
            this.finish();
        } else if (v.getId() == R.id.btn_up) {
            // Nothing is sent unless every check passes; photos are uploaded first when any are
            // attached.
            if (verifyData()) {
                if (mUpfileMaps.size() > 0)
                    updateFiles();
                else
                    doUploadAppliaction();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the selector's list replaces the selection, which already includes
                // the preselected paths; a cancel keeps the current photos.
                mSelectPath = data
                        .getStringArrayListExtra("select_result");
                updatePicUI();
            }
        }
    }

    /**
     * Rebuilds the strip from mSelectPath: the view counter, the map and the views are all reset,
     * then the placeholder is added again with tag 0.
     */
    private void updatePicUI() {
        index = -1;
        mUpfileMaps.clear();
        mLlFileDataContainer.removeAllViews();
        mLlFileDataContainer
                .addView(createFileImageView(BitmapFactory.decodeResource(
                        getResources(), R.drawable.btn_upload_photo_bg), false));
        // Example: paths [p1, p2] give tags 1 and 2, children in the order p2, p1, placeholder,
        // and map {1: p1, 2: p2}.
        for (String p : mSelectPath) {
            // Paths starting with "http" are shown from the network and kept as URLs; any other
            // path is decoded from local storage.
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
     * Writes the bitmap into mUploadFile, replacing whatever the previous photo left there.
     */
    private void compressImage(Bitmap b) {
        ImageUtil.compressImage(b, mUploadFile, 100);
    }

}
