// Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator, not served here): an Interpolator
// that follows the chosen Robert Penner easing curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(@NonNull Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUAD_OUT:
                return -input * (input - 2f);
            case CUBIC_OUT: {
                float t = input - 1f;
                return t * t * t + 1f;
            }
            default:
                return input;
        }
    }

    public Ease getEase() {
        return ease;
    }
}
