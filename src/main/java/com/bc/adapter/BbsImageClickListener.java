/*
 * Receives a tapped post image with its list, screen position and size.
 */
package com.bc.adapter;

import java.util.List;

public interface BbsImageClickListener {
   void onBbsImageClick(int position, List images,int x, int y, int width, int height);
}
