// Stand-in for Material Components' MaterialRadioButton (its served versions can't be compiled by this
// machine's aapt): the platform's RadioButton under that name.
package com.google.android.material.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Ignores the useMaterialThemeColors attribute.
 */
public class MaterialRadioButton extends RadioButton {

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
