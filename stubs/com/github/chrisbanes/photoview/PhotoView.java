// Stand-in for the PhotoView library's zoomable image view (not served by the registries here):
// a plain ImageView under that name.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike PhotoView, no pinch-zoom.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
