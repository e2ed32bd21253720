package com.bc.widget;

/**
 * Told by a TransformImageView when one of its animations ends: TransformImageView.STATE_IN (1)
 * after animateIn, TransformImageView.STATE_OUT (2) after animateOut.
 */
public interface ImageActionListener {

	void onAction(int sign);
}
