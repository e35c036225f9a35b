/*
 * Full-screen loan notice. It loads a notice image with Glide and slides the back image in from
 * 500 pixels to the left over one second; only after that animation ends does a tap on
 * back_clicked close the activity.
 */
package com.alritec.shenjindai.activity.jiekuan;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.alritec.shenjindai.R;
import com.alritec.tool.base.BaseActivity;

public class LoanNoticePoint extends BaseActivity {
    private ObjectAnimator animator;
    private TextView back_clicked;
    private ImageView back;
    private ImageView xuzhi;

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.investment_notice_point);
        back = (ImageView) findViewById(R.id.back_001);
        xuzhi = (ImageView) findViewById(R.id.xuzhi);
        back_clicked = (TextView) findViewById(R.id.back_clicked);
        // Hidden while the animator is built and started, and made visible again only after
        // start().
        back.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.jiekaunxuzhi).into(xuzhi);

        float startTranslationX = -500;

        // Animates from -500 to the view's current translation, so the image ends where the layout
        // placed it.
        animator = ObjectAnimator.ofFloat(back, "translationX", startTranslationX, back.getTranslationX());
        animator.setDuration(1000);
        animator.start();
        back.setVisibility(View.VISIBLE);

        // Added after start(), but it still receives onAnimationEnd about a second later. The
        // close handler is attached there, so taps before the slide finishes do nothing.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                back_clicked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
