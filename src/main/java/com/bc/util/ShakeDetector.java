package com.bc.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer and tells its ShakeListener when the device is shaken. It listens
 * from creation (start) until stop; two shakes are at least a second apart.
 */
public class ShakeDetector implements SensorEventListener {

	// 摇动判定的加速度（以重力加速度为单位）
	private static final float SHAKE_GRAVITY = 2.2f;
	// 两次摇动的最短间隔（毫秒）
	private static final long SHAKE_INTERVAL = 1000;

	private SensorManager sensorManager;
	private ShakeListener shakeListener;
	private long lastShakeTime = 0;

	public ShakeDetector(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		start();
	}

	public void setOnShakeListener(ShakeListener listener) {
		shakeListener = listener;
	}

	/**
	 * Registers for the accelerometer; a device without one never reports a shake.
	 */
	public void start() {
		if (sensorManager == null)
			return;
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null)
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		if (sensorManager != null)
			sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		double gForce = Math.sqrt(x * x + y * y + z * z);
		if (gForce < SHAKE_GRAVITY)
			return;
		long now = System.currentTimeMillis();
		if (now - lastShakeTime < SHAKE_INTERVAL)
			return;
		lastShakeTime = now;
		if (shakeListener != null)
			shakeListener.onShake();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
