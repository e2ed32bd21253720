/*
 * Each touch maps its y position to one of the 27 equal slots, stores it in selected and redraws;
 * onDraw lays the letters out in those same slots and, while selected is set, shades the whole
 * bar. The listener hears of a letter only when the touched slot changes.
 */
package com.bc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar at the side of a contact list: A to Z and "#" from top to bottom. Touching or
 * sliding over it tells the LetterTouchListener each letter reached; lifting the finger
 * dismisses the hint.
 */
public class AssortView extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LetterTouchListener letterListener;
	/**
	 * Index into LETTERS of the letter under the finger, or -1 when no touch is in progress.
	 */
	private int selected = -1;

	public AssortView(Context context) {
		super(context);
		init();
	}

	public AssortView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AssortView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
	}

	public void setOnTouchAssortListener(LetterTouchListener listener) {
		letterListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (selected != -1) {
			canvas.drawColor(0x33000000);
		}
		float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
		float x = getWidth() / 2f;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == selected ? 0xFF1E88E5 : Color.GRAY);
			// ascent is negative, so subtracting half of descent plus ascent lowers the baseline
			// until the glyph sits centred in its slot.
			float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
		// Example: height 540 with no padding gives slots of 20; a touch at y 105 gives 5, which
		// is "F".
		int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
		// A finger dragged above the bar clamps to "A", and one below it clamps to "#".
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (index != selected) {
				selected = index;
				invalidate();
				if (letterListener != null) {
					letterListener.showHint(LETTERS[index]);
				}
			}
			// Consuming ACTION_DOWN is what makes the later MOVE and UP events arrive here.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			selected = -1;
			invalidate();
			if (letterListener != null) {
				letterListener.dismissHint();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
