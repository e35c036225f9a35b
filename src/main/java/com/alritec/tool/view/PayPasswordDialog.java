package com.alritec.tool.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.alritec.shenjindai.R;

/**
 * Asks for the pay password. Confirm hands the field and its text to the listener, which closes
 * the dialog when it goes on; cancel closes it.
 */
public class PayPasswordDialog extends Dialog {

    public interface PayListener {
        void payHandle(EditText mPassword, String psw);
    }

    public PayPasswordDialog(Context context, final PayListener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_payment);
        final EditText password = (EditText) findViewById(R.id.et_investment_pwd);
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.payHandle(password, password.getText().toString());
            }
        });
    }
}
