/*
 * Implements the activity_app_usage binding: the layout's ScrollView root and its ImageView are
 * collected once, and networkImage is pushed into the ImageView through ConverterUtil.setImage. A
 * long bit mask records pending work: bit 0x1 means networkImage changed, and bit 0x2 means
 * everything was invalidated. Setters and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears the mask, then updates the image if either bit was set.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavia.excellentfootprotection.BR;
import com.prilavia.excellentfootprotection.ui.bindingAdapter.ConverterUtil;

public class ActivityAppUsageBindingImpl extends ActivityAppUsageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views with ids, so both lookup tables are
        // empty.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppUsageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tells mapBindings to collect two views: index 0 is the ScrollView root, and index
        // 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAppUsageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tags that data binding used to find these views leaves them free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first binding pass calls setImage even before any networkImage is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other variable id, so callers can tell the variable isn't in this
        // layout.
        if (BR.networkImage == variableId) {
            setNetworkImage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetworkImage(@Nullable String NetworkImage) {
        this.mNetworkImage = NetworkImage;
        synchronized(this) {
            // Bit 0x1 marks the image as changed. Setting it under the lock keeps it from being
            // lost while executeBindings swaps the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.networkImage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is taken and cleared together, so a set that arrives during binding leaves
            // its own bit for the next pass.
            mDirtyFlags = 0;
        }
        String networkImage = mNetworkImage;

        // 0x3 covers both the variable bit and the invalidate bit. For example, after construction
        // the mask is 0x2, and 0x2 & 0x3 is nonzero, so the image is set.
        if ((dirtyFlags & 0x3L) != 0) {
            ConverterUtil.setImage(this.mboundView1, networkImage);
        }
    }
}
