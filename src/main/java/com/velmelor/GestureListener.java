/*
 * Gesture listener with no overrides, so every gesture keeps SimpleOnGestureListener's default
 * handling.
 */
package com.velmelor;

import android.view.GestureDetector;

class GestureListener extends GestureDetector.SimpleOnGestureListener
{
	final ContestFragment fragment;
	
	GestureListener(ContestFragment fragment) { this.fragment = fragment; }
}
