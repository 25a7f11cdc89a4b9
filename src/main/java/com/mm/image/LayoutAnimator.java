/*
 * Slides a RelativeLayout child from its current margins toward a target position with a translate
 * animation. One variant then commits the target as the view's new margins and can remove the view
 * from its parent when the animation ends.
 */
package com.mm.image;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class LayoutAnimator {
	public void slideTo(RelativeLayout view, float x, float y,
			Animation.AnimationListener listener, long duration) {
		RelativeLayout.LayoutParams lpf = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		// Each offset is the target minus the current margin, so a left margin of 10 and an x of
		// 50 moves the view 40 pixels right.
		TranslateAnimation animation = new TranslateAnimation(0, x
				- lpf.leftMargin, 0, y - lpf.topMargin);
		animation.setDuration(duration);
		// The view snaps back to its margins afterwards unless the caller's listener moves it.
		animation.setFillAfter(false);
		animation.setAnimationListener(listener);
		view.startAnimation(animation);
	}

	public void slideToOrRemove(RelativeLayout view, float x, float y,
			boolean removeOnEnd) {
		RelativeLayout.LayoutParams lpf = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		TranslateAnimation animation = new TranslateAnimation(0, x
				- lpf.leftMargin, 0, y - lpf.topMargin);
		animation.setDuration(500L);
		// Fill-after holds the view at the end point until MoveEndListener replaces the transform
		// with real margins.
		animation.setFillAfter(true);
		animation.setAnimationListener(new MoveEndListener(view, x, y,
				removeOnEnd));
		view.startAnimation(animation);
	}

	public class MoveEndListener implements Animation.AnimationListener {
		RelativeLayout view;
		int targetLeft;
		int targetTop;
		boolean skipMarginReset = false;
		boolean removeOnEnd = false;

		public MoveEndListener(RelativeLayout view, float x, float y,
				boolean removeOnEnd) {
			this.view = view;
			// Targets are truncated to whole pixels, so 12.7 becomes 12.
			this.targetLeft = (int) x;
			this.targetTop = (int) y;
			this.removeOnEnd = removeOnEnd;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (!skipMarginReset) {
				RelativeLayout.LayoutParams lpf = (RelativeLayout.LayoutParams)view.getLayoutParams();
				lpf.leftMargin = targetLeft;
				lpf.topMargin = targetTop;
				// The animation is cleared before the new margins apply so the translation is not
				// drawn on top of the moved view.
				view.clearAnimation();
				view.setLayoutParams(lpf);
			}
			RelativeLayout parent = (RelativeLayout)view.getParent();
			if (removeOnEnd && parent != null) {
				parent.removeView(view);
			}
		}

	}
}
