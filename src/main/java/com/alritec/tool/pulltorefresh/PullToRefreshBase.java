/*
 * Stacks a hidden header TextView, the subclass's scrolling view and a hidden footer TextView, and
 * turns vertical drags into refresh calls. onInterceptTouchEvent watches each gesture and takes it
 * over once it passes the touch slop in a direction the mode allows, while the subclass reports
 * that edge. onTouchEvent then updates the header or footer text, and on release past the
 * threshold startRefresh sets the refreshing flag and calls the listener. No new pull is taken
 * until onRefreshComplete clears the flag and hides both indicators.
 */
package com.alritec.tool.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alritec.shenjindai.R;

/**
 * Wraps a scrolling view: pulling it down at its top, or up at its end, past a threshold and
 * letting go calls the refresh listener. Children declared inside it in a layout go into the
 * wrapped view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public static enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean canPullDown() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullUp() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public static interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public static interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    /**
     * Pull distance in pixels that arms a refresh, 60 dp: with density 3 that is 180 px.
     */
    private final int mThreshold;
    /**
     * Stays false while the constructor adds the three parts, so those calls reach LinearLayout
     * itself; it is set last so later children, such as layout ones, go into the wrapped view.
     */
    private boolean mInitialised;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private float mDownY;
    /** +1 while pulling down from the top, -1 while pulling up from the end, 0 otherwise. */
    private int mPulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = indicator(context);
        mFooter = indicator(context);
        // Called from this constructor before any subclass field initialisers have run, so an
        // implementation cannot rely on its own instance fields.
        mRefreshableView = createRefreshableView(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the wrapped view all space left between header and footer.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInitialised = true;
    }

    private static TextView indicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 20, 0, 20);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context);

    /** True when the wrapped view shows its first item at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last item at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mInitialised) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    /**
     * Only one listener kind is kept: setting either one clears the other.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the refreshing header and calls the listener, as a pull down would. */
    public void setRefreshing() {
        startRefresh(true);
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // No gesture is taken while refreshing, so the wrapped view keeps scrolling normally.
        if (mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                // Each new gesture starts unarmed; the direction is decided only by later moves.
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                // With a slop of 16 px, a finger that went down at y=300 arms a pull-down at y=317
                // only if the mode allows it and the list is at its top.
                if (dy > mTouchSlop && mMode.canPullDown() && isReadyForPullStart()) {
                    mPulling = 1;
                } else if (dy < -mTouchSlop && mMode.canPullUp() && isReadyForPullEnd()) {
                    mPulling = -1;
                }
                break;
            default:
                break;
        }
        // Returning true steals the rest of the gesture from the child, so the following events
        // arrive in onTouchEvent.
        return mPulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPulling == 0) {
            return super.onTouchEvent(event);
        }
        // Multiplying by mPulling makes distance positive in the pull's own direction: pulling up
        // from y=800 to y=600 gives (600-800)*-1 = 200.
        float distance = (event.getY() - mDownY) * mPulling;
        TextView indicator = mPulling > 0 ? mHeader : mFooter;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                indicator.setVisibility(VISIBLE);
                indicator.setText(distance > mThreshold ? R.string.p2refresh_release_refresh
                        : R.string.p2refresh_pull_to_refresh);
                return true;
            case MotionEvent.ACTION_UP:
                boolean fromStart = mPulling > 0;
                // Cleared before startRefresh so the next gesture starts unarmed.
                mPulling = 0;
                if (distance > mThreshold) {
                    startRefresh(fromStart);
                } else {
                    indicator.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPulling = 0;
                indicator.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        TextView indicator = fromStart ? mHeader : mFooter;
        indicator.setText(fromStart ? R.string.p2refresh_doing_head_refresh : R.string.p2refresh_doing_end_refresh);
        indicator.setVisibility(VISIBLE);
        // The single-callback listener wins over the two-callback one; with neither set, the
        // indicator still shows and the view stays refreshing until onRefreshComplete.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
