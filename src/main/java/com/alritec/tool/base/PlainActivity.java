package com.alritec.tool.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alritec.shenjindai.R;

/**
 * A screen that only has the shared title bar, with its name and back, and shows the extras it
 * was started with.
 */
public abstract class PlainActivity extends BaseActivity implements View.OnClickListener {

    /** The screen's name. */
    protected abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        View titleBar = findViewById(R.id.person_information_title_bar);
        ((TextView) titleBar.findViewById(R.id.title_name)).setText(getTitleRes());
        titleBar.findViewById(R.id.title_bar_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.plain_extras)).setText(describeExtras());
    }

    /** The extras as "key: value" lines. */
    protected CharSequence describeExtras() {
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        return text;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_back) {
            finish();
        }
    }
}
