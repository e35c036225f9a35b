package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

/**
 * Stand-in for the adapter helper library's RecyclerView adapter (no registry serves the
 * library), with the members the app calls: rows bound by convert(), item and child clicks, a
 * load-more row that asks the listener for the next page when it comes into view, a footer, and
 * the slide-in-from-bottom animation.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int SLIDEIN_BOTTOM = 3;
    private static final int LOADING_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000222;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Hands a child view's click to the child-click listener with the row's position. */
    public class OnItemChildClickListener implements View.OnClickListener {
        public RecyclerView.ViewHolder mViewHolder;

        @Override
        public void onClick(View v) {
            if (mChildClickListener != null) {
                mChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, mViewHolder.getLayoutPosition());
            }
        }
    }

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private RequestLoadMoreListener mLoadMoreListener;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private OnRecyclerViewItemChildClickListener mChildClickListener;
    private int mPageSize = -1;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable = true;
    private boolean mLoading;
    private View mFooterView;
    private int mAnimationType;
    private boolean mFirstOnly = true;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    /** Load-more is offered while enabled and the list holds at least pageSize items. */
    public void openLoadMore(int pageSize, boolean enable) {
        mPageSize = pageSize;
        mLoadMoreEnable = enable;
    }

    public void openLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** Ends a load: isNextLoad false takes the load-more row away until new data is set. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    /** Shows the list from its start: the footer goes and load-more may run again. */
    public void setNewData(List<T> data) {
        mData = data;
        mFooterView = null;
        mNextLoadEnable = true;
        mLoading = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    public void isFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    private boolean showsLoadMore() {
        return mLoadMoreEnable && mNextLoadEnable && mLoadMoreListener != null && mFooterView == null
                && mData.size() >= mPageSize && mData.size() > 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (showsLoadMore() || mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            return mFooterView != null ? FOOTER_VIEW : LOADING_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The row layout of a view type. */
    protected int getLayoutResId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == LOADING_VIEW) {
            return new BaseViewHolder(new ProgressBar(mContext));
        }
        if (viewType == FOOTER_VIEW) {
            if (mFooterView.getParent() != null) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            return new BaseViewHolder(mFooterView);
        }
        final BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            if (!mLoading) {
                mLoading = true;
                mLoadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        if (type == FOOTER_VIEW) {
            return;
        }
        convert((BaseViewHolder) holder, mData.get(position));
        if (mAnimationType == SLIDEIN_BOTTOM && (!mFirstOnly || position > mLastAnimatedPosition)) {
            View view = holder.itemView;
            ObjectAnimator.ofFloat(view, "translationY", view.getResources().getDisplayMetrics().heightPixels / 4f, 0)
                    .setDuration(300).start();
            mLastAnimatedPosition = position;
        }
    }
}
