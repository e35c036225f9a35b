package com.alritec.shenjindai.activity.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.BaseActivity;

/**
 * Shows the web page of the "url" extra (a banner's page, a loan's agreement) with the page's
 * title; links open in the same view.
 */
public class AdvertisingActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advertising);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		final TextView title = (TextView) findViewById(R.id.title_name);
		final View progress = findViewById(R.id.advertsing_pb);
		WebView webView = (WebView) findViewById(R.id.advertsing_wv);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progress.setVisibility(View.GONE);
				title.setText(view.getTitle());
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_bar_back) {
			finish();
		}
	}
}
