/*
 * Keeps the views of a user-info form in step with a UserInfoViewModel and routes their clicks to
 * a ListenerHandler. Setting either variable, or a change reported by the view model or by one of
 * its five observable properties, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose masks they hit. updateRegistration keeps a listener on the view model in slot 0 and on its
 * current nickName, gender, userHeight, bodyWeight and birthday observables in slots 1 to 5, which
 * onFieldChange maps back to bits. All six clickable views share one reused OnClickListenerImpl.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilavia.excellentfootprotection.BR;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.ui.bindingAdapter.ConverterUtil;
import com.prilavia.excellentfootprotection.ui.userInfo.ListenerHandler;
import com.prilavia.excellentfootprotection.ui.userInfo.UserInfoViewModel;

public class FragmentUserInfoFillingBindingImpl extends FragmentUserInfoFillingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar is located by its ID and placed at index 12 of the bindings array that
        // mapBindings fills; executeBindings never touches it.
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mEventHandlerFillClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentUserInfoFillingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array, indices 0 to 12, which the private constructor
        // unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoFillingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the localFieldIds 0 to 5 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[9]
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (Toolbar) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[7]
            );
        this.birthday.setTag(null);
        this.btnCommit.setTag(null);
        this.height.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.sex.setTag(null);
        this.tvbirth.setTag(null);
        this.tvheight.setTag(null);
        this.tvnickname.setTag(null);
        this.tvsex.setTag(null);
        this.tvweight.setTag(null);
        this.weight.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then marks everything
        // dirty so the first executeBindings fills every view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x1000: every mask tested in executeBindings includes
                // that bit, so it alone forces every view and listener to be refreshed.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has been recorded since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for IDs other than eventHandler and viewmodel; a value of the wrong type
        // for a known ID fails the cast.
        boolean variableSet = true;
        if (BR.eventHandler == variableId) {
            setEventHandler((ListenerHandler) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable ListenerHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x40 only hits mask 0x1040, so a new handler re-installs the click listeners
            // without re-reading any view-model data.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable UserInfoViewModel Viewmodel) {
        // Moves the slot-0 listener from the previous view model to this one, or drops it when
        // null, so onChangeViewmodel hears only the current model.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask, so a new model makes all five text views
            // re-read their values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding the change was recorded and a rebind is needed;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((UserInfoViewModel) object, fieldId);
            case 1 :
                // Slots 1 to 5 are the observables themselves; each reacts only to whole-value
                // notifications (BR._all) and sets its own bit.
                return onChangeObservable(0x2L, fieldId);
            case 2 :
                return onChangeObservable(0x4L, fieldId);
            case 3 :
                return onChangeObservable(0x8L, fieldId);
            case 4 :
                return onChangeObservable(0x10L, fieldId);
            case 5 :
                return onChangeObservable(0x20L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(UserInfoViewModel Viewmodel, int fieldId) {
        long flag;
        // Turns the property ID into one bit. For example, BR.userHeight gives 0x200, which
        // intersects only mask 0x1209 in executeBindings, so only tvheight is rewritten; BR._all
        // gives 0x1 and refreshes all five text views.
        if (fieldId == BR._all) {
            flag = 0x1L;
        }
        else if (fieldId == BR.nickName) {
            flag = 0x80L;
        }
        else if (fieldId == BR.gender) {
            flag = 0x100L;
        }
        else if (fieldId == BR.userHeight) {
            flag = 0x200L;
        }
        else if (fieldId == BR.bodyWeight) {
            flag = 0x400L;
        }
        else if (fieldId == BR.birthday) {
            flag = 0x800L;
        }
        else {
            // Properties not shown in the layout are ignored and cause no rebind.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }
    private boolean onChangeObservable(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change reported while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ListenerHandler eventHandler = mEventHandler;
        UserInfoViewModel viewmodel = mViewmodel;
        View.OnClickListener eventHandlerFillClickAndroidViewViewOnClickListener = null;
        ObservableField<String> viewmodelNickName = null;
        String viewmodelNickNameGet = null;
        ObservableInt viewmodelGender = null;
        String converterUtilGenderToStringViewmodelGender = null;
        ObservableInt viewmodelUserHeight = null;
        String stringValueOfViewmodelUserHeight = null;
        ObservableInt viewmodelBodyWeight = null;
        String stringValueOfViewmodelBodyWeight = null;
        ObservableField<String> viewmodelBirthday = null;
        String viewmodelBirthdayGet = null;

        // Runs on the handler bit 0x40 or the full-refresh bit 0x1000; with a null handler the
        // listener stays null and the views lose their click listener.
        if ((dirtyFlags & 0x1040L) != 0) {
                if (eventHandler != null) {
                    // read eventHandler::fillClick
                    eventHandlerFillClickAndroidViewViewOnClickListener = (((mEventHandlerFillClickAndroidViewViewOnClickListener == null) ? (mEventHandlerFillClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerFillClickAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // 0x1fbf is every bit except 0x40, so any change related to the view model enters this
        // block.
        if ((dirtyFlags & 0x1fbfL) != 0) {
            if ((dirtyFlags & 0x1083L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.nickName
                        viewmodelNickName = viewmodel.getNickName();
                    }
                    // Called even when viewmodelNickName is null, so the listener follows the
                    // model's current observable and an old one stops reporting.
                    updateRegistration(1, viewmodelNickName);
                    if (viewmodelNickName != null) {
                        // read viewmodel.nickName.get()
                        viewmodelNickNameGet = viewmodelNickName.get();
                    }
            }
            if ((dirtyFlags & 0x1105L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.gender
                        viewmodelGender = viewmodel.getGender();
                    }
                    updateRegistration(2, viewmodelGender);
                    // read ConverterUtil.genderToString(viewmodel.gender.get())
                    converterUtilGenderToStringViewmodelGender = ConverterUtil.genderToString(viewmodelGender != null ? viewmodelGender.get() : 0);
            }
            if ((dirtyFlags & 0x1209L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.userHeight
                        viewmodelUserHeight = viewmodel.getUserHeight();
                    }
                    updateRegistration(3, viewmodelUserHeight);
                    // read String.valueOf(viewmodel.userHeight.get())
                    stringValueOfViewmodelUserHeight = String.valueOf(viewmodelUserHeight != null ? viewmodelUserHeight.get() : 0);
            }
            if ((dirtyFlags & 0x1411L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.bodyWeight
                        viewmodelBodyWeight = viewmodel.getBodyWeight();
                    }
                    updateRegistration(4, viewmodelBodyWeight);
                    // read String.valueOf(viewmodel.bodyWeight.get())
                    stringValueOfViewmodelBodyWeight = String.valueOf(viewmodelBodyWeight != null ? viewmodelBodyWeight.get() : 0);
            }
            if ((dirtyFlags & 0x1821L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.birthday
                        viewmodelBirthday = viewmodel.getBirthday();
                    }
                    updateRegistration(5, viewmodelBirthday);
                    // With no birthday observable, viewmodelBirthdayGet stays null and tvbirth is
                    // given null text.
                    if (viewmodelBirthday != null) {
                        // read viewmodel.birthday.get()
                        viewmodelBirthdayGet = viewmodelBirthday.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1040L) != 0) {
            // api target 1

            this.birthday.setOnClickListener(eventHandlerFillClickAndroidViewViewOnClickListener);
            // The same listener serves all six views; fillClick receives the clicked view as its
            // argument.
            this.btnCommit.setOnClickListener(eventHandlerFillClickAndroidViewViewOnClickListener);
            this.height.setOnClickListener(eventHandlerFillClickAndroidViewViewOnClickListener);
            this.nickname.setOnClickListener(eventHandlerFillClickAndroidViewViewOnClickListener);
            this.sex.setOnClickListener(eventHandlerFillClickAndroidViewViewOnClickListener);
            this.weight.setOnClickListener(eventHandlerFillClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1821L) != 0) {
            // Each text view is written only when its own mask matched, leaving the others
            // untouched.
            TextViewBindingAdapter.setText(this.tvbirth, viewmodelBirthdayGet);
        }
        if ((dirtyFlags & 0x1209L) != 0) {
            TextViewBindingAdapter.setText(this.tvheight, stringValueOfViewmodelUserHeight);
        }
        if ((dirtyFlags & 0x1083L) != 0) {
            TextViewBindingAdapter.setText(this.tvnickname, viewmodelNickNameGet);
        }
        if ((dirtyFlags & 0x1105L) != 0) {
            TextViewBindingAdapter.setText(this.tvsex, converterUtilGenderToStringViewmodelGender);
        }
        if ((dirtyFlags & 0x1411L) != 0) {
            TextViewBindingAdapter.setText(this.tvweight, stringValueOfViewmodelBodyWeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ListenerHandler value;
        public OnClickListenerImpl setValue(ListenerHandler value) {
            this.value = value;
            // Returns null for a null handler so no listener is installed; an installed instance
            // therefore always has a non-null value when onClick runs.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.fillClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.nickName
        flag 2 (0x4L): viewmodel.gender
        flag 3 (0x8L): viewmodel.userHeight
        flag 4 (0x10L): viewmodel.bodyWeight
        flag 5 (0x20L): viewmodel.birthday
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): viewmodel.nickName (property of viewmodel)
        flag 8 (0x100L): viewmodel.gender (property of viewmodel)
        flag 9 (0x200L): viewmodel.userHeight (property of viewmodel)
        flag 10 (0x400L): viewmodel.bodyWeight (property of viewmodel)
        flag 11 (0x800L): viewmodel.birthday (property of viewmodel)
        flag 12 (0x1000L): null
    flag mapping end*/
    //end
}
