/*
 * Implemented by callers that want FileSelectorView's back-icon clicks.
 */
package com.bc.widget.filepicker;

/**
 * 用于响应返回按钮的点击
 *
 */
public interface BackListener {
	void onBack();
}
