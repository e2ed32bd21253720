package com.bc.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * A full-screen ImageView that grows its picture out of a thumbnail's bounds (animateIn) and
 * shrinks it back into them (animateOut), over a black background that fades with it. The
 * picture rests fitted to the centre of the view. The listener hears STATE_IN or STATE_OUT when
 * an animation ends.
 */
public class TransformImageView extends ImageView {

	public static final int STATE_IN = 1;
	public static final int STATE_OUT = 2;
	private static final long DURATION = 300;

	private int startWidth;
	private int startHeight;
	private int startCenterX;
	private int startCenterY;

	private int state = 0;
	/** 0: the picture sits in the start bounds; 1: it fills the view. */
	private float progress = 1f;
	private boolean pending;
	private ValueAnimator animator;
	private ImageActionListener transformListener;

	private final Paint backgroundPaint = new Paint();
	private final int[] location = new int[2];

	public TransformImageView(Context context) {
		super(context);
		backgroundPaint.setColor(Color.BLACK);
	}

	public TransformImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		backgroundPaint.setColor(Color.BLACK);
	}

	/**
	 * The thumbnail the picture comes from: its width and height, and the point of the screen
	 * at its centre.
	 */
	public void setStartBounds(int width, int height, int x, int y) {
		startWidth = width;
		startHeight = height;
		startCenterX = x;
		startCenterY = y;
	}

	public void setOnTransformListener(ImageActionListener listener) {
		transformListener = listener;
	}

	/** Grows the picture from the start bounds; starts once the view and its picture are there. */
	public void animateIn() {
		state = STATE_IN;
		progress = 0f;
		pending = true;
		invalidate();
	}

	/** Shrinks the picture back into the start bounds, then tells the listener STATE_OUT. */
	public void animateOut() {
		state = STATE_OUT;
		pending = true;
		if (getDrawable() == null || getWidth() == 0) {
			pending = false;
			progress = 0f;
			notifyListener();
			return;
		}
		invalidate();
	}

	private void startAnimation() {
		pending = false;
		stopAnimator();
		float to = state == STATE_IN ? 1f : 0f;
		animator = ValueAnimator.ofFloat(progress, to);
		animator.setDuration(DURATION);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				progress = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// an animation stopped for another one tells nothing
				if (animation == animator) {
					animator = null;
					notifyListener();
				}
			}
		});
		animator.start();
	}

	private void notifyListener() {
		if (transformListener != null) {
			transformListener.onAction(state);
		}
	}

	private void stopAnimator() {
		ValueAnimator old = animator;
		animator = null;
		if (old != null) {
			old.cancel();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAnimator();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		Drawable drawable = getDrawable();
		if (pending && drawable != null && width > 0) {
			startAnimation();
		}
		backgroundPaint.setAlpha((int) (255 * progress));
		canvas.drawRect(0, 0, width, height, backgroundPaint);
		if (drawable == null || width == 0 || height == 0) {
			return;
		}
		int dw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
		int dh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;

		// end: the picture fitted to the centre of the view
		float fit = Math.min((float) width / dw, (float) height / dh);
		RectF end = new RectF((width - dw * fit) / 2f, (height - dh * fit) / 2f,
				(width + dw * fit) / 2f, (height + dh * fit) / 2f);

		// start: the thumbnail's bounds in this view, the picture cropped to fill them
		getLocationOnScreen(location);
		float cx = startCenterX - location[0];
		float cy = startCenterY - location[1];
		RectF startClip = new RectF(cx - startWidth / 2f, cy - startHeight / 2f,
				cx + startWidth / 2f, cy + startHeight / 2f);
		float crop = Math.max((float) startWidth / dw, (float) startHeight / dh);
		RectF startDraw = new RectF(cx - dw * crop / 2f, cy - dh * crop / 2f,
				cx + dw * crop / 2f, cy + dh * crop / 2f);

		RectF clip = lerp(startClip, end, progress);
		RectF draw = lerp(startDraw, end, progress);
		canvas.save();
		canvas.clipRect(clip);
		drawable.setBounds(Math.round(draw.left), Math.round(draw.top), Math.round(draw.right),
				Math.round(draw.bottom));
		drawable.draw(canvas);
		canvas.restore();
	}

	private static RectF lerp(RectF from, RectF to, float t) {
		return new RectF(from.left + (to.left - from.left) * t, from.top + (to.top - from.top) * t,
				from.right + (to.right - from.right) * t, from.bottom + (to.bottom - from.bottom) * t);
	}
}
