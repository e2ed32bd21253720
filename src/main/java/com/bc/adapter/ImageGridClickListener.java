/*
 * Receives a grid image tap with its list, screen position and size.
 */
package com.bc.adapter;

import java.util.List;

public interface ImageGridClickListener {
    void onImageGridClick(int position, List images, int x, int y, int width, int height);
}
