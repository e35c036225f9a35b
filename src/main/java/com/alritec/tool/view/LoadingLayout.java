/*
 * Builds, in code, a full-size overlay with two layers: a centred column of an image and a loading
 * text, and a centred reload text. Each state method takes the content view and sets overlay and
 * content to opposite visibility; setOnStartLoading also hands the image view and frame list to
 * SceneAnimation. getReloadingTextView exposes the reload text so callers can attach their own
 * retry action.
 */
package com.alritec.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.fragment.SceneAnimation;

/**
 * Covers a screen's content while it loads: the loading state plays the frame animation, the error
 * state offers a reload text, and the stopped state hides itself and shows the content.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * Drawables in the order they are handed to SceneAnimation together with FRAME_MS.
     */
    private static final int[] FRAMES = {R.drawable.a001, R.drawable.a002, R.drawable.a003, R.drawable.a005,
            R.drawable.a007, R.drawable.a009, R.drawable.a011, R.drawable.a013, R.drawable.a015, R.drawable.a017,
            R.drawable.a019, R.drawable.a021, R.drawable.a023, R.drawable.a025, R.drawable.a027, R.drawable.a029,
            R.drawable.a031, R.drawable.a033, R.drawable.a035, R.drawable.a037, R.drawable.a039, R.drawable.a041,
            R.drawable.a043, R.drawable.a045, R.drawable.a047, R.drawable.a049, R.drawable.a050};
    private static final int FRAME_MS = 60;
    private LinearLayout loadingView;
    private ImageView animationView;
    private TextView reloadingView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A clickable overlay consumes touches, so taps do not reach views beneath it while it
        // shows.
        setClickable(true);
        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        animationView = new ImageView(context);
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loadingView.addView(animationView, wrap);
        TextView loadingText = new TextView(context);
        loadingText.setText(R.string.loading);
        // A copy of the wrap-content params, so the two children do not share one LayoutParams
        // object.
        loadingView.addView(loadingText, new LinearLayout.LayoutParams(wrap));
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reloadingView = new TextView(context);
        reloadingView.setText(R.string.reloading);
        reloadingView.setGravity(Gravity.CENTER);
        // Hidden at first, so a fresh overlay shows the loading layer.
        reloadingView.setVisibility(GONE);
        addView(reloadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getReloadingTextView() {
        return reloadingView;
    }

    /**
     * Each call creates a new SceneAnimation on the same image view.
     */
    public void setOnStartLoading(View content) {
        setVisibility(VISIBLE);
        reloadingView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        content.setVisibility(GONE);
        new SceneAnimation(animationView, FRAMES, FRAME_MS);
    }

    public void setOnStopLoading(Context context, View content) {
        // Hides the whole overlay, not just a layer; the other two state methods both make it
        // visible again.
        setVisibility(GONE);
        content.setVisibility(VISIBLE);
    }

    public void setOnLoadingError(Context context, View content) {
        setVisibility(VISIBLE);
        // The loading layer is hidden so the reload text stands alone over the hidden content.
        loadingView.setVisibility(GONE);
        reloadingView.setVisibility(VISIBLE);
        content.setVisibility(GONE);
    }
}
