// Stand-in for Material Components' MaterialButton (its served versions can't be compiled by this
// machine's aapt): the platform's Button under that name.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Lacks MaterialButton's icon and corner styling.
 */
public class MaterialButton extends Button {

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
