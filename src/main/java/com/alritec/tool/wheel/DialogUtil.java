/*
 * Builds two modal dialogs on inflated layouts, each with a title and a cancel button that
 * dismisses it. createWheelDialog places a caller-supplied view above sure and cancel buttons.
 * createPopupDialog lists EducationInfo entries; a tap stores the entry in a static field, passes
 * it with the choice code to the basic-information fragment held by MyApplication, and closes the
 * dialog. getEducation then returns the last entry tapped in any popup dialog.
 */
package com.alritec.tool.wheel;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.adapter.PopupWindowAdapter;
import com.alritec.shenjindai.bean.EducationInfo;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.view.SchoolDialog;

import java.util.List;

public class DialogUtil {
    /**
     * Shared by every popup dialog and overwritten on each tap; stays null until the first tap.
     */
    private static EducationInfo educationInfo;

    public static Dialog createWheelDialog(View view, Context context,
                                           boolean cancelVisible, String titleText, boolean cancelable,
                                           View.OnClickListener sureOnClickListener) {
        // Inflated with no parent, so the width and height given to setContentView below set the
        // dialog's size.
        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_nubber_layout, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        LinearLayout linear = (LinearLayout) parentView.findViewById(R.id.view_content);
        // The supplied view is given the full screen width in pixels.
        linear.addView(view, new LinearLayout.LayoutParams(
                dm.widthPixels, LinearLayout.LayoutParams.FILL_PARENT));

        TextView dialog_ensure_text_title = (TextView) parentView
                .findViewById(R.id.dialog_ensure_text_title);
        dialog_ensure_text_title.setText(titleText);

        Button sureButton = (Button) parentView.findViewById(R.id.dialog_ensure_button_sure);
        // Only the cancel button dismisses here, so the caller's sure listener must close the
        // dialog itself if it should close.
        sureButton.setOnClickListener(sureOnClickListener);
        // Final so that the anonymous cancel listener can reach it.
        final SchoolDialog dialog = new SchoolDialog(context, R.style.MyDialog);
        Button cancelButton = (Button) parentView.findViewById(R.id.dialog_ensure_button_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(cancelable);
        dialog.setContentView(parentView, new LinearLayout.LayoutParams(
                dm.widthPixels, LinearLayout.LayoutParams.FILL_PARENT));
        return dialog;

    }


    public static Dialog createPopupDialog(final List<EducationInfo> listInfo, final int choice, Context context,
                                           String titleText) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_listview_layout, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ListView listView = (ListView) parentView.findViewById(R.id.view_content_listview);
        // The adapter is built on the same list the click handler indexes, so a tapped position
        // maps directly to an entry in listInfo.
        PopupWindowAdapter adapter = new PopupWindowAdapter(context, listInfo);
        listView.setAdapter(adapter);

        TextView dialog_ensure_text_title = (TextView) parentView
                .findViewById(R.id.dialog_ensure_text_title);
        dialog_ensure_text_title.setText(titleText);

        final SchoolDialog dialog = new SchoolDialog(context, R.style.MyDialog);
        Button cancelButton = (Button) parentView.findViewById(R.id.dialog_ensure_button_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        // Short lists get a smaller dialog height
        if (listInfo.size() < 5) {
            // Integer arithmetic: on a 1920-pixel-tall screen a list of up to 4 entries gets 640
            // pixels, and 5 or more get 768.
            dialog.setContentView(parentView, new LinearLayout.LayoutParams(
                    dm.widthPixels, dm.heightPixels * 1 / 3));
        } else {
            dialog.setContentView(parentView, new LinearLayout.LayoutParams(
                    dm.widthPixels, dm.heightPixels * 2 / 5));
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                educationInfo = listInfo.get(i);
                // The choice value is passed through unchanged, along with the tapped entry.
                MyApplication.getInstance().getBasicInformationFragment().updateInfromationUI(listInfo.get(i), choice);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Returns the last tapped entry, or null if none has been tapped yet.
     */
    public static EducationInfo getEducation() {
        return educationInfo;
    }
}
