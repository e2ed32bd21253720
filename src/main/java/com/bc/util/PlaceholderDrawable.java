/*
 * A drawable handed back to Html while an image loads. It draws whatever placeholder holds,
 * starting with the bundled default image, and ImageLoadTask later replaces that field with the
 * downloaded drawable.
 */
package com.bc.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Display;

import com.velmelor.R;

public class PlaceholderDrawable extends BitmapDrawable {

    protected Drawable placeholder;

    public PlaceholderDrawable(Context context) {
        super();

        // This drawable and the default image both get the screen-width by three-quarter-width
        // box, so layout reserves space before the download finishes. context must be an Activity.
        this.setBounds(computeBounds(context));

        // let's make default image
        placeholder = ContextCompat.getDrawable(context, R.drawable.def);
        placeholder.setBounds(computeBounds(context));
    }

    @SuppressLint("NewApi")
    public Rect computeBounds(Context context) {
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();

        Point size = new Point();

        display.getSize(size);

        return new Rect(0, 0, size.x, 3 * size.x / 4);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws nothing when placeholder is null.
        if (placeholder != null) {
            placeholder.draw(canvas);
        }
    }

}
