/*
 * Data-binding implementation for a layout with a title view and no declared variables. The static
 * table puts the title id in slot 1, and mapBindings fills a two-slot array with the root
 * LinearLayout in slot 0 and the title in slot 1. The constructor hands both to the superclass,
 * clears a tag and marks the binding dirty. mDirtyFlags, guarded by synchronizing on this, is the
 * only state: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * updating any view.
 */
package com.pelravel.armutha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelravel.armutha.R;

public class QuestionTitleAndSubtitleNewBindingImpl extends QuestionTitleAndSubtitleNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 here must match the cast of bindings[1] in the second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.questionTitle, 1);
    }

    public QuestionTitleAndSubtitleNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 2 covers the root in slot 0 and the single registered id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    public QuestionTitleAndSubtitleNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 (title) goes to the TextView parameter and slot 0 (root) to the LinearLayout
        // parameter.
        super(bindingComponent, roots[0], 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the tag on the view after mapBindings has used it.
        this.questionTitleAndSubtitle.setTag(null);
        setRootTag(roots);
        // Sets mDirtyFlags to 1, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, since no variables exist to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Executing only clears the flags; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
