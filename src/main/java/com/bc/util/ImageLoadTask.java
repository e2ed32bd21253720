package com.bc.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Raw AsyncTask: params must be Strings and only the first is loaded. The result reaches
 * showDrawable on the UI thread.
 */
public class ImageLoadTask extends AsyncTask {

    PlaceholderDrawable target;
    final HtmlImageGetter htmlGetter;

    public ImageLoadTask(HtmlImageGetter getter, PlaceholderDrawable target) {
        htmlGetter = getter;
        this.target = target;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadFirstDrawable((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showDrawable((Drawable) result);
    }

    /**
     * Load image from the internet (downscale and keeps aspect ratio if screen is smaller).
     */
    public Drawable loadDrawable(String urlString) {
        Drawable d;

        try {
            InputStream is = new URL(urlString).openStream();
            try {
                d = Drawable.createFromStream(is, "src");
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            // Any network or decode failure yields null, which leaves the placeholder in place.
            return null; //Happens...
        }

        if (d == null) {
            return null;
        }

        // Scale down to the screen bounds, keeping aspect ratio
        final Rect r = htmlGetter.computeBounds(htmlGetter.context);

        int width = r.width();
        int height = r.height();

        double adjust = 1;
        // Example: a 2000x1000 image in a 1080x810 box gives w 1.85 and h 1.23. The larger ratio
        // is used, so the image becomes 1080x540.
        double w = (double) d.getIntrinsicWidth() / (double) width;
        double h = (double) d.getIntrinsicHeight() / (double) height;

        // Keep aspect ratio - which is larger?
        if (w > h) {
            adjust = w;
        } else {
            adjust = h;
        }

        // Don't enlarge small bitmaps
        if (adjust < 1) {
            adjust = 1;
        }

        // Bounds are set on the loaded drawable itself, which is then drawn through the
        // placeholder's draw.
        d.setBounds(0, 0, (int) (d.getIntrinsicWidth() / adjust), (int) (d.getIntrinsicHeight() / adjust));

        return d;
    }

    /**
     * Use loadDrawable (running in background) to load the first given url.
     */
    protected Drawable loadFirstDrawable(String... urlStrings) {
        return loadDrawable(urlStrings[0]);
    }

    /**
     * Call  view.requestLayout to adjust layout to new size provided by the new image. This makes
     * the image show without scrolling, but the layout might get messy with huge pics.
     */
    protected void showDrawable(Drawable d) {
        if (null == d) {
            return;
        }

        // Now we know that d != null
        target.placeholder = d;
        // Without this the view keeps the layout it measured for the placeholder.
        htmlGetter.view.requestLayout(); // tell the view that the image is there
    }
}
