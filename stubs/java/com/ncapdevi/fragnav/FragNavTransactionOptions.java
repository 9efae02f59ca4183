// Stand-in for FragNav 2.x (com.ncapdevi:frag-nav, not served here): animations of a FragNav
// transaction.
package com.ncapdevi.fragnav;

import androidx.annotation.AnimRes;

/**
 * Only the four animation ids are kept; FragNav's options also carry shared elements and a
 * transition, which this stub cannot set.
 */
public final class FragNavTransactionOptions {
    final int enterAnimation;
    final int exitAnimation;
    final int popEnterAnimation;
    final int popExitAnimation;

    private FragNavTransactionOptions(Builder builder) {
        enterAnimation = builder.enterAnimation;
        exitAnimation = builder.exitAnimation;
        popEnterAnimation = builder.popEnterAnimation;
        popExitAnimation = builder.popExitAnimation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int enterAnimation;
        private int exitAnimation;
        private int popEnterAnimation;
        private int popExitAnimation;

        private Builder() {
        }

        public Builder customAnimations(@AnimRes int enterAnimation, @AnimRes int exitAnimation,
                                        @AnimRes int popEnterAnimation, @AnimRes int popExitAnimation) {
            this.enterAnimation = enterAnimation;
            this.exitAnimation = exitAnimation;
            this.popEnterAnimation = popEnterAnimation;
            this.popExitAnimation = popExitAnimation;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
