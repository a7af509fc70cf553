/*
 * Shows the user's profile fields, filled from the view model's current-user LiveData, and sends
 * taps on them to a ListenerHandler bound into the layout. The fragment and the handler both get
 * UserInfoViewModel from this fragment's ViewModelProvider, so the birthday stored here is visible
 * to the handler. The toolbar's back arrow navigates up, and its menu items are only logged.
 */
package com.prilavia.excellentfootprotection.ui.userInfo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.databinding.UserInfoFragmentBinding;

import java.util.Optional;

public class UserInfoFragment extends Fragment {

    private UserInfoViewModel mViewModel;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        final UserInfoFragmentBinding userInfoFragmentBinding = UserInfoFragmentBinding.inflate(inflater, container, false);
        // Built here because the handler reads the fragment's context, which is available while
        // onCreateView runs.
        ListenerHandler listenerHandler = new ListenerHandler(this);
        userInfoFragmentBinding.setEventHandler(listenerHandler);

        mViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);

        LiveData<DUser> userLiveData = mViewModel.getCurrentUser();
        // Observing with the view lifecycle owner removes the observer when this view is
        // destroyed, so a recreated view does not receive updates twice.
        userLiveData.observe(getViewLifecycleOwner(), new Observer<DUser>() {
            @Override
            public void onChanged(DUser dUser) {
                userInfoFragmentBinding.tvnickname.setText(dUser.getNickname());
                // Only gender 1 shows 男; every other value, including 0 and 2, shows 女.
                userInfoFragmentBinding.tvsex.setText(dUser.getGender()==1?"男":"女");
                // A null height falls back to 170 and a null weight to 50; Float.toString renders
                // these as "170.0" and "50.0".
                userInfoFragmentBinding.tvheight.setText(Optional.ofNullable(dUser.getUserHeight()).orElse(170f).toString());
                userInfoFragmentBinding.tvweight.setText(Optional.ofNullable(dUser.getBodyWeight()).orElse(50f).toString());
                userInfoFragmentBinding.tvbirth.setText(dUser.getBirthday());
                // Stored in the shared view model as well as shown.
                mViewModel.setBirthdayField(new ObservableField<>(dUser.getBirthday()));
            }
        });



        userInfoFragmentBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigateUp();
            }
        });

        userInfoFragmentBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Logs the tapped item's title and returns true, which marks the click as handled.
                Log.d("test", menuItem.getTitle().toString());

                return true;
            }
        });


        return userInfoFragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider returns the ViewModel already created for this owner, so this reassigns the
        // same instance.
        mViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
    }

}
