/*
 * Concrete binding for user_info_fragment that turns one ListenerHandler into a shared click
 * listener on the five profile rows. The constructor collects views through mapBindings, clears
 * their tags and calls invalidateAll. setEventHandler and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the lock and
 * pushes the listener to the rows. A single OnClickListenerImpl instance is created once and
 * reused, and each rebind only changes the handler it forwards to.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavia.excellentfootprotection.BR;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.ui.userInfo.ListenerHandler;

public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The root and the five rows are not listed
        // here because they are found by their layout binding tags as slots 0 to 5, so the
        // constructor's indices must match both sources.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvnickname, 7);
        sViewsWithIds.put(R.id.tvsex, 8);
        sViewsWithIds.put(R.id.tvheight, 9);
        sViewsWithIds.put(R.id.tvweight, 10);
        sViewsWithIds.put(R.id.tvbirth, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mEventHandlerBtnClickAndroidViewViewOnClickListener;

    public UserInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (Toolbar) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[4]
            );
        // Tags are cleared once mapping is done, and setRootTag then tags the root with this
        // binding so bind() can find it again.
        this.birthday.setTag(null);
        this.height.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.sex.setTag(null);
        this.weight.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and also passes the 0x3 mask in executeBindings,
                // so the first pass runs even before any handler is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the eventHandler id is handled here. Any other id returns false so the caller can
        // tell the variable was not applied.
        if (BR.eventHandler == variableId) {
            setEventHandler((ListenerHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable ListenerHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 records the handler change. The lock is the same one executeBindings takes
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a change made during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ListenerHandler eventHandler = mEventHandler;
        View.OnClickListener eventHandlerBtnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the handler bit and the invalidate-all bit. If the handler is null, the
        // listener stays null and the rows below have their listeners removed.
        if ((dirtyFlags & 0x3L) != 0) {
                // Reuses the single OnClickListenerImpl and points it at the current handler.
                // setValue returns the listener itself because the handler is non-null on this
                // path.
                if (eventHandler != null) {
                    // read eventHandler::btnClick
                    eventHandlerBtnClickAndroidViewViewOnClickListener = (((mEventHandlerBtnClickAndroidViewViewOnClickListener == null) ? (mEventHandlerBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerBtnClickAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.birthday.setOnClickListener(eventHandlerBtnClickAndroidViewViewOnClickListener);
            // Every row gets the same listener, so btnClick receives the clicked row view and has
            // to tell the rows apart by it.
            this.height.setOnClickListener(eventHandlerBtnClickAndroidViewViewOnClickListener);
            this.nickname.setOnClickListener(eventHandlerBtnClickAndroidViewViewOnClickListener);
            this.sex.setOnClickListener(eventHandlerBtnClickAndroidViewViewOnClickListener);
            this.weight.setOnClickListener(eventHandlerBtnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The handler that clicks are forwarded to. Each rebind replaces it instead of creating a
         * new listener.
         */
        private ListenerHandler value;
        public OnClickListenerImpl setValue(ListenerHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the listeners rather than
            // install one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.btnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
