/*
 * Drives the account and password login screen. onCreateView wires the login button to the shared
 * login helper with a supplier that calls UserResponsitory.login using the entered account and
 * password. It also wires SMS login navigation and a cancel button that closes the activity. login
 * checks the agreement box, shows progress, and navigates according to whether the returned user
 * has a nickname.
 */
package com.prilavia.excellentfootprotection.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.common.base.Strings;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.databinding.FragmentLoginBinding;

import java.util.function.Supplier;

import io.reactivex.Observable;

/**
 * 账号密码登录
 */
public class LoginFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginBinding binding = FragmentLoginBinding.inflate(inflater, container, false);
        UserObservable uo = new UserObservable();
        binding.setUo(uo);
        UserResponsitory userResponsitory = new UserResponsitory(requireContext());
        binding.login.setOnClickListener(v -> login(binding.agreeRadioButton, binding.loading,
                () -> userResponsitory.login(uo.getAccount(), binding.password.getText().toString())));
        binding.smsLogin.setOnClickListener(v ->
                Navigation.findNavController(v).navigate(R.id.action_loginFragment_to_loginSmsFragment));
        binding.btnCancel.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }

    /**
     * 须先勾选协议；等待时显示 loading；失败提示服务器的消息；
     * 成功后资料未填写（无昵称）的用户去填写资料，其他去主页
     */
    static void login(CheckBox agree, ProgressBar loading, Supplier<Observable<Result<DUser>>> request) {
        if (!agree.isChecked()) {
            Toast.makeText(agree.getContext(), "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }
        loading.setVisibility(View.VISIBLE);
        // The callback updates views, so the Observable is expected to deliver its result on the
        // main thread.
        request.get().subscribe(result -> {
            loading.setVisibility(View.GONE);
            // Only code 200 navigates. For example, a null or empty nickname sends the user to the
            // profile filling screen and any other nickname to the main screen, while other codes
            // show the server's message in a toast.
            if (result.getCode() == 200) {
                Navigation.findNavController(loading).navigate(Strings.isNullOrEmpty(result.getData().getNickname())
                        ? R.id.action_global_userInfoFillingFragment : R.id.action_global_mainFragment);
            } else {
                Toast.makeText(loading.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
