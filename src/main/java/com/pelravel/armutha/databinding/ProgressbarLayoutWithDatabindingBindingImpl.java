/*
 * Implements the progress bar binding by tracking which inputs changed in a 64-bit dirty mask. Bit
 * 0x1 is set when showLoader is assigned and bit 0x2 by invalidateAll. Both setters and
 * invalidateAll request a rebind. executeBindings later takes and clears the mask under the object
 * lock, then pushes showLoader into DataBindingAdapters.setVisibility for progressBar1. All reads
 * and writes of the mask are synchronized on this, so setters and rebinds on different threads do
 * not lose bits.
 */
package com.pelravel.armutha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravel.armutha.adapters.DataBindingAdapters;

public class ProgressbarLayoutWithDatabindingBindingImpl extends ProgressbarLayoutWithDatabindingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProgressbarLayoutWithDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 1 view, and with no includes or id table the only slot filled
        // is index 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ProgressbarLayoutWithDatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the layout's tag on the root LinearLayout before setRootTag stores this binding
        // on it.
        this.progressBar1.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags before this body runs;
        // invalidateAll overwrites that with 0x2 so the first executeBindings still applies
        // showLoader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x1 bit; that is harmless
                // because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 2 is the binding id of showLoader
        if (2 == variableId) {
            // A value that is not a Boolean throws ClassCastException here; any other id leaves
            // state untouched and returns false.
            setShowLoader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoader(@Nullable Boolean ShowLoader) {
        this.mShowLoader = ShowLoader;
        synchronized(this) {
            // OR keeps any 0x2 bit already pending, so a set before the first rebind yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 2 changed before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing under the lock means a setter running during this pass
            // leaves a fresh bit for the next pass rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        Boolean showLoader = mShowLoader;
        boolean showLoaderBoolean = false;

        // 0x3 covers both bits: after setShowLoader the mask is 0x1 and after invalidateAll it is
        // 0x2, and either gives a non-zero result, so the view is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null showLoader into false, so an unset variable reaches the
            // adapter as false.
            showLoaderBoolean = ViewDataBinding.safeUnbox(showLoader);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.setVisibility(this.progressBar1, showLoaderBoolean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoader
        flag 1 (0x2L): null
    flag mapping end*/
}
