/*
 * Plays a frame-by-frame animation on an ImageView by swapping its background resource. Each
 * constructor shows frame 0 at once and then calls play, which posts one Runnable per later frame
 * until the last index.
 */
package com.alritec.shenjindai.fragment;

import android.widget.ImageView;

public class SceneAnimation {
	private int[] mFrameRess;
	private int mLastFrameNo;
	private ImageView mImageView;
	private int mDuration;

	public SceneAnimation(ImageView pImageView, int[] pFrameRess, int duration) {
		mImageView = pImageView;
		mFrameRess = pFrameRess;
		this.mDuration = duration;
		// The array needs at least two frames, since play starts at index 1.
		mLastFrameNo = pFrameRess.length - 1;

		mImageView.setBackgroundResource(mFrameRess[0]);
		this.play(1);
	}

	/**
	 * Leaves mDuration at 0, so each later frame is posted with no delay.
	 */
	public SceneAnimation(ImageView pImageView, int[] pFrameRess) {
		mImageView = pImageView;
		mFrameRess = pFrameRess;
		mLastFrameNo = pFrameRess.length - 1;

		mImageView.setBackgroundResource(mFrameRess[0]);
		this.play(1);
	}

	// Shows each frame in turn, one every mDuration ms, stopping after the last.
	private void play(final int pFrameNo) {
		mImageView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mImageView.setBackgroundResource(mFrameRess[pFrameNo]);
				if (pFrameNo != mLastFrameNo)
					play(pFrameNo + 1);
			}
		}, mDuration);
	}
}
