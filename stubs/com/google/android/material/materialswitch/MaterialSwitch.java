// Stand-in for Material Components' MaterialSwitch (its served versions can't be compiled by this
// machine's aapt): the platform's Switch under that name.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Extends platform Switch, not SwitchCompat.
 */
public class MaterialSwitch extends Switch {

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
