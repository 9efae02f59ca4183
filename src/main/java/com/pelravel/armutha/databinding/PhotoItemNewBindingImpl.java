/*
 * Data-binding implementation for a layout whose root FrameLayout and two indexed children are
 * passed to the PhotoItemNewBinding constructor. setVariable stores nothing, so the dirty flags
 * only track whether a rebind is pending. invalidateAll sets one bit and requests a rebind,
 * executeBindings clears the flags, and hasPendingBindings reports whether any bit remains set.
 * The flags are read and written under the instance lock, so a write cannot interleave with
 * another one.
 */
package com.pelravel.armutha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravel.armutha.R;

public class PhotoItemNewBindingImpl extends PhotoItemNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        // These ids fill slots 1 and 2 of the bindings array and the root takes slot 0, which is
        // why mapBindings is given a size of 3.
        sViewsWithIds.put(R.id.questionContainer, 1);
        sViewsWithIds.put(R.id.questionItemImage, 2);
    }

    public PhotoItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    public PhotoItemNewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange always returning false.
        super(bindingComponent, roots[0], 0
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Clears the root's tag once mapping has used it. setRootTag then records this binding on
        // the root views.
        this.questionParentContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, yet nothing is stored and no flag changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are pushed into views. Clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
