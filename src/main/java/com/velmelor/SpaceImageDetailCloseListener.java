/*
 * Finishes the image detail activity when the image widget reports action sign 2; every other sign
 * is ignored.
 */
package com.velmelor;

import com.bc.widget.ImageActionListener;

class SpaceImageDetailCloseListener implements ImageActionListener {
	
	final SpaceImageDetailActivity activity;
	
	SpaceImageDetailCloseListener (SpaceImageDetailActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onAction(int sign) {
		if(sign == 2) {
			//关闭当前图片页面
			activity.finish();
		}
	}

}
