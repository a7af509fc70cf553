/*
 * Inflates the new-user profile form and binds two variables: a ListenerHandler built with this
 * fragment as the event handler, and a UserInfoViewModel scoped to this fragment.
 */
package com.prilavia.excellentfootprotection.ui.userInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prilavia.excellentfootprotection.databinding.FragmentUserInfoFillingBinding;

/**
 * 新用户填写资料
 */
public class UserInfoFillingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUserInfoFillingBinding binding = FragmentUserInfoFillingBinding.inflate(inflater, container, false);
        binding.setEventHandler(new ListenerHandler(this));
        // ViewModelProvider(this) returns the same view model while the fragment lives, so values
        // entered in the form survive view recreation and configuration changes.
        binding.setViewmodel(new ViewModelProvider(this).get(UserInfoViewModel.class));
        return binding.getRoot();
    }
}
