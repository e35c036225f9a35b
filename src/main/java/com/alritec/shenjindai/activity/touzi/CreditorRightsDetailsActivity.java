/*
 * Shows one creditor-rights transfer passed in the Intent. onCreate reads the
 * CreditorRightsTransferBean stored under "creditorInfo", writes its name, rate, periods, money
 * figures and guarantor into the layout's text views through setText, then loads its
 * transfer_info_url page. The title bar's back button is the one click handled, and it closes the
 * screen.
 */
package com.alritec.shenjindai.activity.touzi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.CreditorRightsTransferBean;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.util.StringUtils;

/**
 * Details of one creditor-rights transfer, given as "creditorInfo": its figures, and its
 * transfer_info_url page in a WebView.
 */
public class CreditorRightsDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zqxq_detail);
        View titleBar = findViewById(R.id.bid_title_bar);
        ((TextView) titleBar.findViewById(R.id.title_name)).setText(R.string.title_activity_creditor_rights_details);
        titleBar.findViewById(R.id.title_bar_back).setOnClickListener(this);
        // The extra must be present. getSerializableExtra gives null when it is missing, and the
        // first getter call below would then throw a NullPointerException.
        CreditorRightsTransferBean creditor = (CreditorRightsTransferBean) getIntent().getSerializableExtra("creditorInfo");
        setText(R.id.creditorrightsdetailsActivity_name, creditor.getLoan_name());
        setText(R.id.listcreditorrightstransfer_borrowingRates, StringUtils.getDoubleFormat(creditor.getBorrow_apr()) + "%");
        // Shows the current period over the total, e.g. period 3 of total_period 12 gives "3/12".
        setText(R.id.listcreditorrightstransfer_transferNper, creditor.getPeriod() + "/" + creditor.getTotal_period());
        // The yuan suffix is read once and appended to both money figures below.
        String yuan = getString(R.string.common_display_yuan_default);
        setText(R.id.listcreditorrightstransfer_transferValue, StringUtils.getMoneyFormat(creditor.getAmount_money()) + yuan);
        setText(R.id.listcreditorrightstransfer_transferPrice, StringUtils.getMoneyFormat(creditor.getAmount()) + yuan);
        // When StringUtils.isEmpty2 judges the guarantor name empty, the no-guarantee text is
        // shown in its place.
        setText(R.id.creditorrightsdetailsActivity_vouch_company, StringUtils.isEmpty2(creditor.getVouch_company_name())
                ? getString(R.string.no_guarantee_corporation) : creditor.getVouch_company_name());
        WebView webView = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient makes links followed on the page load inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(creditor.getTransfer_info_url());
    }

    /**
     * Every id passed here must name a TextView in activity_zqxq_detail, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_back) {
            finish();
        }
    }
}
