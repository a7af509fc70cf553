/*
 * Builds the SMS-code login screen. A fresh UserObservable is bound into the layout, and each
 * button reads the account and code from it only when clicked. Sending a code subscribes to the
 * repository call and shows a toast with the result. Login hands the agreement radio button, the
 * loading view and a deferred smsLogin call to LoginFragment.login.
 */
package com.prilavia.excellentfootprotection.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.databinding.FragmentLoginSmsBinding;

/**
 * 短信验证码登录
 */
public class LoginSmsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginSmsBinding binding = FragmentLoginSmsBinding.inflate(inflater, container, false);
        UserObservable uo = new UserObservable();
        binding.setUo(uo);
        UserResponsitory userResponsitory = new UserResponsitory(requireContext());
        // A fixed confirmation is shown only for result code 200; any other code shows the
        // server's message.
        binding.sendSms.setOnClickListener(v -> userResponsitory.sendSms(uo.getAccount()).subscribe(result ->
                Toast.makeText(v.getContext(), result.getCode() == 200 ? "验证码已发送" : result.getMessage(),
                        Toast.LENGTH_SHORT).show()));
        // smsLogin is wrapped in a lambda, so the account and code are read when it is invoked,
        // not when the listener is set.
        binding.login.setOnClickListener(v -> LoginFragment.login(binding.agreeRadioButton, binding.loading,
                () -> userResponsitory.smsLogin(uo.getAccount(), uo.getSmscode())));
        // Goes back one destination in the navigation graph instead of opening a new screen.
        binding.accountPwdLogin.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        // Cancel finishes the whole hosting activity, not just this fragment.
        binding.btnCancel.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }
}
