/*
 * Callback interface that takes the list position of a file entry to remove.
 */
package com.bc.adapter;

public interface UploadRemoveListener {
	void onRemove(int position);
}
