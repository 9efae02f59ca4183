// Stand-in for FragNav 2.x (com.ncapdevi:frag-nav 2.4.0, not served here): one stack of fragments in
// a FragmentManager container. Pushing detaches the current fragment and adds the new one; popping
// removes the top fragment and re-attaches the one below. The root fragment is never popped.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FragNavController {
    private final FragmentManager fragmentManager;
    private final int containerId;
    @Nullable
    private final FragNavTransactionOptions defaultTransactionOptions;
    private final Stack<Fragment> stack = new Stack<>();
    private int tagCount;

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        defaultTransactionOptions = builder.defaultTransactionOptions;
        initialize(builder.rootFragment);
    }

    public static Builder newBuilder(@Nullable Bundle savedInstanceState, FragmentManager fragmentManager,
                                     @IdRes int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    public static final class Builder {
        private final FragmentManager fragmentManager;
        private final int containerId;
        private Fragment rootFragment;
        @Nullable
        private FragNavTransactionOptions defaultTransactionOptions;

        /**
         * savedInstanceState is dropped, so after recreation the controller clears the container
         * and starts over from the root, whereas FragNav restores its stacks from this bundle.
         */
        private Builder(@Nullable Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        /**
         * Only one root and one stack are kept; FragNav's list of root fragments and its switching
         * between tab stacks have no counterpart here.
         */
        public Builder rootFragment(Fragment rootFragment) {
            this.rootFragment = rootFragment;
            return this;
        }

        public Builder defaultTransactionOptions(@Nullable FragNavTransactionOptions options) {
            this.defaultTransactionOptions = options;
            return this;
        }

        public FragNavController build() {
            if (rootFragment == null) {
                throw new IllegalStateException("A root fragment must be set");
            }
            return new FragNavController(this);
        }
    }

    /** Clears the container (also of fragments the FragmentManager restored) and shows the root. */
    private void initialize(Fragment root) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getId() == containerId) {
                ft.remove(fragment);
            }
        }
        ft.add(containerId, root, nextTag(root));
        commit(ft);
        stack.push(root);
    }

    public void pushFragment(@Nullable Fragment fragment) {
        pushFragment(fragment, defaultTransactionOptions);
    }

    public void pushFragment(@Nullable Fragment fragment, @Nullable FragNavTransactionOptions options) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction ft = transaction(options, false);
        ft.detach(stack.peek());
        ft.add(containerId, fragment, nextTag(fragment));
        commit(ft);
        stack.push(fragment);
    }

    public boolean popFragment() {
        return popFragments(1);
    }

    public boolean popFragment(@Nullable FragNavTransactionOptions options) {
        return popFragments(1, options);
    }

    public boolean popFragments(int popDepth) {
        return popFragments(popDepth, defaultTransactionOptions);
    }

    /** Pops up to popDepth fragments, never the root; throws when only the root is left. */
    public boolean popFragments(int popDepth, @Nullable FragNavTransactionOptions options) {
        if (isRootFragment()) {
            throw new UnsupportedOperationException("You can not popFragment the rootFragment.");
        }
        if (popDepth < 1) {
            throw new IllegalArgumentException("popFragments parameter needs to be greater than 0");
        }
        int count = Math.min(popDepth, stack.size() - 1);
        FragmentTransaction ft = transaction(options, true);
        List<Fragment> popped = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            popped.add(stack.pop());
        }
        for (Fragment fragment : popped) {
            ft.remove(fragment);
        }
        ft.attach(stack.peek());
        commit(ft);
        return true;
    }

    public boolean isRootFragment() {
        return stack.size() <= 1;
    }

    @Nullable
    public Fragment getCurrentFrag() {
        return stack.isEmpty() ? null : stack.peek();
    }

    private FragmentTransaction transaction(@Nullable FragNavTransactionOptions options, boolean popping) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (options != null) {
            if (popping) {
                ft.setCustomAnimations(options.popEnterAnimation, options.popExitAnimation);
            } else {
                ft.setCustomAnimations(options.enterAnimation, options.exitAnimation,
                        options.popEnterAnimation, options.popExitAnimation);
            }
        }
        return ft;
    }

    private void commit(FragmentTransaction ft) {
        ft.commit();
    }

    private String nextTag(Fragment fragment) {
        return fragment.getClass().getName() + ++tagCount;
    }
}
