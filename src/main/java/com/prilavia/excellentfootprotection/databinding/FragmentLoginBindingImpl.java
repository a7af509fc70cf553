/*
 * Connects the login screen's views to a UserObservable held in mUo, with the username EditText
 * bound both ways to its account. setUo stores the object and sets a dirty bit; executeBindings
 * later copies the account into the field, and a text listener copies user edits back. mDirtyFlags
 * is read and cleared under the object's lock.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilavia.excellentfootprotection.BR;
import com.prilavia.excellentfootprotection.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs to their slots in the array mapBindings fills; slot 0 is the root and
        // slot 1 the username field, both found through tags instead, so the table starts at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.password, 4);
        sViewsWithIds.put(R.id.login, 5);
        sViewsWithIds.put(R.id.smsLogin, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.switchLoginOnePass, 9);
        sViewsWithIds.put(R.id.switchForgetPassword, 10);
        sViewsWithIds.put(R.id.agreeRadioButton, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener usernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Can also fire after executeBindings sets the text; with no uo set, the edit is dropped.
        @Override
        public void onChange() {
            // Writes the edited username text back to uo.account
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            com.prilavia.excellentfootprotection.ui.login.UserObservable uo = mUo;

            if (uo != null) {
                uo.setAccount(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): uo
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * 12 is the slot count: root, username and the ten IDs in sViewsWithIds.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            );
        this.container.setTag(null);
        this.username.setTag(null);
        // Links this binding to the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 rather than ORing; since executeBindings tests 0x3,
                // setting only 0x2 still refreshes the text.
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
        if (BR.uo == variableId) {
            setUo((com.prilavia.excellentfootprotection.ui.login.UserObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUo(@Nullable com.prilavia.excellentfootprotection.ui.login.UserObservable Uo) {
        this.mUo = Uo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls share one pass.
        notifyPropertyChanged(BR.uo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No changes inside uo are observed: an account changed on the object after setUo is not
        // shown until setUo or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setUo arriving during this pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilavia.excellentfootprotection.ui.login.UserObservable uo = mUo;
        java.lang.String uoAccount = null;

        // Example: after setUo only 0x1 is set, so the text is refreshed but the watcher block is
        // skipped; after construction 0x2 is set, so both run. A null uo sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (uo != null) {
                uoAccount = uo.getAccount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, uoAccount);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The inverse listener is installed only on a full invalidation, not on each uo
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
    }
}
