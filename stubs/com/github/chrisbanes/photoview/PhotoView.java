// Stands in for PhotoView (com.github.chrisbanes.photoview): the app uses it as a plain image view; no zoom
// member is called.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attr) { this(context, attr, 0); }

    public PhotoView(Context context, AttributeSet attr, int defStyle) { super(context, attr, defStyle); }
}
