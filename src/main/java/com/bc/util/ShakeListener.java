package com.bc.util;

/**
 * Told by ShakeDetector when the device is shaken.
 */
public interface ShakeListener {
	public void onShake();
}
