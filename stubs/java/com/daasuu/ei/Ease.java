// Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator, not served here): the easing
// functions (those the app uses).
package com.daasuu.ei;

public enum Ease {
    QUAD_OUT,
    CUBIC_OUT
}
