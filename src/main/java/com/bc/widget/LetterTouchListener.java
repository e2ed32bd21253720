package com.bc.widget;

/**
 * Told by an AssortView which letter the finger is on (showHint) and when it leaves the bar
 * (dismissHint).
 */
public interface LetterTouchListener {

	void showHint(String text);

	void dismissHint();
}
