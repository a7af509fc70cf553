/*
 * Concrete binding for fragment_me that locates its 22 views once and otherwise has no binding
 * work. The constructor fills a 22-slot array through mapBindings, hands slots 1 to 21 to the base
 * class and keeps slot 0, the root ConstraintLayout, for itself. mDirtyFlags still drives the
 * usual rebind cycle, but with no variables executeBindings only clears the flag, so
 * hasPendingBindings turns false after the first pass.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilavia.excellentfootprotection.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot from 1 to 21; slot 0, the root, is not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userinfoDiv, 1);
        sViewsWithIds.put(R.id.shapeableImageView, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.editUserInfo, 4);
        sViewsWithIds.put(R.id.addDevice, 5);
        sViewsWithIds.put(R.id.ll_empty_device, 6);
        sViewsWithIds.put(R.id.exist_device_content, 7);
        sViewsWithIds.put(R.id.tv_connect_status, 8);
        sViewsWithIds.put(R.id.device_name, 9);
        sViewsWithIds.put(R.id.btn_unbinding_device, 10);
        sViewsWithIds.put(R.id.mine, 11);
        sViewsWithIds.put(R.id.btn_realtime, 12);
        sViewsWithIds.put(R.id.btn_sport_alert_statics, 13);
        sViewsWithIds.put(R.id.btn_report, 14);
        sViewsWithIds.put(R.id.btn_usage, 15);
        sViewsWithIds.put(R.id.setting, 16);
        sViewsWithIds.put(R.id.btn_permission_setting, 17);
        sViewsWithIds.put(R.id.btn_account_setting, 18);
        sViewsWithIds.put(R.id.btn_help_feedback, 19);
        sViewsWithIds.put(R.id.btn_about, 20);
        sViewsWithIds.put(R.id.btn_user_privacy, 21);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots are the root plus the 21 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing is registered for change events, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (LinearLayoutCompat) bindings[20]
            , (LinearLayoutCompat) bindings[18]
            , (LinearLayoutCompat) bindings[19]
            , (LinearLayoutCompat) bindings[17]
            , (LinearLayoutCompat) bindings[12]
            , (LinearLayoutCompat) bindings[14]
            , (LinearLayoutCompat) bindings[13]
            , (Button) bindings[10]
            , (LinearLayoutCompat) bindings[15]
            , (LinearLayoutCompat) bindings[21]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[6]
            , (CardView) bindings[11]
            , (CardView) bindings[16]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[8]
            , (CardView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; requestRebind schedules the pass that
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
