/*
 * onDraw reads the current drawable and turns it into a bitmap, but only when the drawable object
 * has changed. It then fits a circle into the padded box and paints the bitmap through a
 * BitmapShader whose matrix scales and centres it. The ring is stroked last, so it lies above the
 * picture.
 */
package com.bc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velmelor.ViewStyleables;

/**
 * An ImageView that shows its picture cropped to a circle (centre-crop), with an optional ring
 * around it: border_width and border_color; with border_overlay the ring lies over the picture,
 * otherwise the picture shrinks inside it.
 */
public class CircleImageView extends ImageView {

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();

	private int borderWidth = 0;
	private int borderColor = Color.BLACK;
	private boolean borderOverlay = false;

	/**
	 * The drawable that bitmap was made from, so the conversion is not repeated on every draw.
	 */
	private Drawable shownDrawable;
	private Bitmap bitmap;

	public CircleImageView(Context context) {
		super(context);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.CircleImageView, defStyle, 0);
		borderWidth = a.getDimensionPixelSize(ViewStyleables.CircleImageView_border_width, 0);
		borderColor = a.getColor(ViewStyleables.CircleImageView_border_color, Color.BLACK);
		borderOverlay = a.getBoolean(ViewStyleables.CircleImageView_border_overlay, false);
		a.recycle();
		init();
	}

	private void init() {
		// onDraw never calls super.onDraw, so the picture is painted only by the shader and its
		// matrix.
		super.setScaleType(ScaleType.CENTER_CROP);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		if (drawable != shownDrawable) {
			shownDrawable = drawable;
			bitmap = toBitmap(drawable);
		}
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int width = getWidth() - left - getPaddingRight();
		int height = getHeight() - top - getPaddingBottom();
		float cx = left + width / 2f;
		float cy = top + height / 2f;
		float outer = Math.min(width, height) / 2f;
		// Example: content 100 by 100 with a border of 4 gives outer 50 and a picture radius of
		// 46, or 50 with border_overlay.
		float imageRadius = borderOverlay ? outer : outer - borderWidth;

		// A border wider than half the box leaves no room, and then only the ring is drawn.
		if (bitmap != null && imageRadius > 0) {
			// centre-crop the bitmap onto the circle's square
			float side = imageRadius * 2;
			// Scaling by the shorter side fills the circle's square. For a 200 by 100 bitmap and
			// side 92 the scale is 0.92, giving 184 by 92, and the translate then centres that on
			// cx, cy.
			float scale = side / Math.min(bitmap.getWidth(), bitmap.getHeight());
			shaderMatrix.reset();
			shaderMatrix.setScale(scale, scale);
			shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			shader.setLocalMatrix(shaderMatrix);
			bitmapPaint.setShader(shader);
			canvas.drawCircle(cx, cy, imageRadius, bitmapPaint);
		}
		if (borderWidth > 0) {
			borderPaint.setColor(borderColor);
			borderPaint.setStrokeWidth(borderWidth);
			// A stroke is centred on its path, so the radius outer minus half the width keeps the
			// ring inside outer: with 50 and 4 it spans 46 to 50.
			canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
		}
	}

	private static Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable with no intrinsic size reports -1, so the bitmap is made at least 2 by 2.
		int w = Math.max(drawable.getIntrinsicWidth(), 2);
		int h = Math.max(drawable.getIntrinsicHeight(), 2);
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(c);
		return b;
	}
}
