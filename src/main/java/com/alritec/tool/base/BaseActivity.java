/*
 * Creates the progress dialog on first use and reuses it afterwards; showing again only swaps the
 * message, and hiding is harmless when nothing is up.
 */
package com.alritec.tool.base;

import android.support.v4.app.FragmentActivity;

import com.alritec.shenjindai.R;
import com.alritec.tool.view.ProgressDialogBar;

/** The screens' base: a FragmentActivity with one progress dialog. */
public class BaseActivity extends FragmentActivity {
    private ProgressDialogBar progressDialog;

    public void showProgressDialog() {
        // Falls back to the R.string.loading text.
        showProgressDialog(getString(R.string.loading));
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogBar.createDialog(this);
        }
        progressDialog.setProgressMsg(msg);
        // Checking isShowing first means repeated calls only update the text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
