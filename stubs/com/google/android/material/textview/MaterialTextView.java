// Stand-in for Material Components' MaterialTextView (its served versions can't be compiled by this
// machine's aapt): the platform's TextView under that name.
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Ignores textAppearance lineHeight, which MaterialTextView applies.
 */
public class MaterialTextView extends TextView {

    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
