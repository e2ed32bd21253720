package com.bc.widget.shimmer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velmelor.ViewStyleables;

/**
 * A TextView whose text a band of light (the reflectionColor attribute, white by default) can
 * sweep across from left to right; a ShimmerAnimator drives the sweep.
 */
public class ShimmerTextView extends TextView {

	private int reflectionColor = 0xFFFFFFFF;
	private boolean shimmering = false;
	/** How far the band has gone: 0 before the text's left edge, 1 past its right edge. */
	private float sweep = 0f;
	private LinearGradient gradient;
	private final Matrix gradientMatrix = new Matrix();

	public ShimmerTextView(Context context) {
		super(context);
	}

	public ShimmerTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public ShimmerTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.ShimmerView, defStyle, 0);
		reflectionColor = a.getColor(ViewStyleables.ShimmerView_reflectionColor, reflectionColor);
		a.recycle();
	}

	public boolean isShimmering() {
		return shimmering;
	}

	/** Turns the band on or off; off, the text draws in its own colour. */
	public void setShimmering(boolean shimmering) {
		this.shimmering = shimmering;
		invalidate();
	}

	/** Moves the band: 0 puts it before the text, 1 past it. */
	public void setSweep(float sweep) {
		this.sweep = sweep;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		gradient = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		if (shimmering && width > 0) {
			if (gradient == null) {
				int color = getCurrentTextColor();
				// the band is as wide as the view and starts just left of it
				gradient = new LinearGradient(-width, 0, 0, 0,
						new int[] { color, reflectionColor, color }, new float[] { 0f, 0.5f, 1f },
						Shader.TileMode.CLAMP);
			}
			gradientMatrix.setTranslate(2 * width * sweep, 0);
			gradient.setLocalMatrix(gradientMatrix);
			getPaint().setShader(gradient);
		} else {
			getPaint().setShader(null);
		}
		super.onDraw(canvas);
	}
}
