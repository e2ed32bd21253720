package com.bc.widget.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Sweeps the light band once across a ShimmerTextView in the given duration (1 s by default),
 * then leaves the text in its own colour.
 */
public class ShimmerAnimator {

	private long duration = 1000;
	private ValueAnimator animator;

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void start(final ShimmerTextView view) {
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setSweep((Float) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setShimmering(false);
			}
		});
		view.setSweep(0f);
		view.setShimmering(true);
		animator.start();
	}
}
