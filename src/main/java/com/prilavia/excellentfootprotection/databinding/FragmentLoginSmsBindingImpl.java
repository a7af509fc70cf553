/*
 * Keeps the SMS login form's text fields and its UserObservable in two-way sync. setUo and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the object's lock, copies the account into username and mboundView2 and
 * the SMS code into password, and on a full invalidate also installs text watchers. Each watcher's
 * InverseBindingListener writes edited text back into the current model through setAccount or
 * setSmscode, and drops the edit when no model is set.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilavia.excellentfootprotection.BR;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.ui.login.UserObservable;

public class FragmentLoginSmsBindingImpl extends FragmentLoginSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 14 of the array mapBindings fills; slots 0 to 3 are not listed,
     * and those are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.linearLayoutCompat, 6);
        sViewsWithIds.put(R.id.sendSms, 7);
        sViewsWithIds.put(R.id.login, 8);
        sViewsWithIds.put(R.id.switchLoginOnePass, 9);
        sViewsWithIds.put(R.id.switchForgetPassword, 10);
        sViewsWithIds.put(R.id.accountPwdLogin, 11);
        sViewsWithIds.put(R.id.loading, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.agreeRadioButton, 14);
    }
    /**
     * EditText in slot 2, kept here because the base class has no field for it; it shows the same
     * account text as username.
     */
    @NonNull
    private final EditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Fires when mboundView2's text changes and stores that text as the account.
        @Override
        public void onChange() {
            // Inverse of uo.getAccount() is uo.setAccount(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            UserObservable uo = mUo;
            // With no model set, the typed text is not stored anywhere; the field keeps it only
            // until a later rebind replaces it.
            boolean uoJavaLangObjectNull = ((uo) != (null));
            if (uoJavaLangObjectNull) {
                uo.setAccount(callbackArg_0);
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // The password field's text is written to setSmscode, so this field carries the SMS code.
        @Override
        public void onChange() {
            // Inverse of uo.getSmscode() is uo.setSmscode(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            UserObservable uo = mUo;
            boolean uoJavaLangObjectNull = ((uo) != (null));
            if (uoJavaLangObjectNull) {
                uo.setSmscode(callbackArg_0);
            }
        }
    };
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        // Writes to the same setAccount as mboundView2, so whichever of the two fields was edited
        // last decides the account.
        @Override
        public void onChange() {
            // Inverse of uo.getAccount() is uo.setAccount(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            UserObservable uo = mUo;
            boolean uoJavaLangObjectNull = ((uo) != (null));
            if (uoJavaLangObjectNull) {
                uo.setAccount(callbackArg_0);
            }
        }
    };
    /**
     * Bit 0x1 marks a new model from setUo, bit 0x2 a full invalidate that also installs watchers;
     * the starting -1L has every bit set until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 15 slots: slot 0 is the root container and slots 1 to 14 are the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means changes inside the model are never listened to, so only setUo
        // or invalidateAll refreshes the views.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (CheckBox) bindings[14]
            , (ImageFilterView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (LinearLayoutCompat) bindings[6]
            , (ProgressBar) bindings[12]
            , (Button) bindings[8]
            , (EditText) bindings[3]
            , (Button) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (EditText) bindings[1]
            );
        // The tags mapBindings relied on are cleared, and setRootTag then records this binding on
        // the root view.
        this.container.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.password.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which passes both the text mask 0x3 and the watcher mask 0x2 in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit counts as pending work, including the initial 0x2 before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.uo is accepted; any other id returns false, and a non-UserObservable value under
        // BR.uo fails the cast.
        if (BR.uo == variableId) {
            setUo((UserObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUo(@Nullable UserObservable Uo) {
        this.mUo = Uo;
        synchronized(this) {
            // Sets only 0x1, so a model swap refreshes the texts but leaves the watchers installed
            // earlier in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uo);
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
            // Taking and zeroing the flags under the lock means a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String uoSmscode = null;
        UserObservable uo = mUo;
        String uoAccount = null;

        // Example: after setUo the flags are 0x1, and 0x1 & 0x3 is nonzero so texts refresh, while
        // 0x1 & 0x2 is zero so watchers are skipped; after construction the flags are 0x2 and both
        // blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null and null is pushed into all three
                // fields.
                if (uo != null) {
                    uoSmscode = uo.getSmscode();
                    uoAccount = uo.getAccount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter's setText leaves a field alone when its text already matches, which
            // keeps the watcher write-back from looping.
            TextViewBindingAdapter.setText(this.mboundView2, uoAccount);
            TextViewBindingAdapter.setText(this.password, uoSmscode);
            TextViewBindingAdapter.setText(this.username, uoAccount);
        }
        // Only the inverse listener is passed; the before, on and after callbacks stay null.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.username, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
    }
}
