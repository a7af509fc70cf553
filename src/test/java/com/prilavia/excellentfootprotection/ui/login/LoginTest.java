/*
 * Runs MainActivity's login flow under Robolectric against the ServerStandIn server. One test
 * covers a password login by a new account followed by filling in its profile. The other covers a
 * rejected password followed by an SMS login for an account that already has a profile. Each test
 * starts with no current user, first_start false and both BLE services answering bindService. It
 * drives the fragments through their data bindings and dialogs and waits with idleUntil for
 * navigation or toasts. The static dialog helpers find wheels and text fields by walking a
 * dialog's view tree.
 */
package com.prilavia.excellentfootprotection.ui.login;

import static com.prilavia.excellentfootprotection.MainLooper.await;
import static com.prilavia.excellentfootprotection.MainLooper.idle;
import static com.prilavia.excellentfootprotection.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.prilavia.excellentfootprotection.MainActivity;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserInfo;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.databinding.FragmentLoginBinding;
import com.prilavia.excellentfootprotection.databinding.FragmentLoginSmsBinding;
import com.prilavia.excellentfootprotection.databinding.FragmentUserInfoFillingBinding;
import com.prilavia.excellentfootprotection.service.LeftBluetoothLeService;
import com.prilavia.excellentfootprotection.service.RightBluetoothLeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerStandIn;

/** Login and a new user's profile, from MainActivity against the server stand-in (phones 1380016xxxx). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * DAO of the app-wide database. It clears the current user before each test and checks which
     * user is current afterwards.
     */
    private final UserDao userDao = AppDatabase.getInstance(app).userDao();
    private ActivityController<MainActivity> controller;
    private NavController nav;

    @Before
    public void startWithoutCurrentUser() {
        ServerStandIn.ensureStarted();
        // Leaves no user marked as current, which is why the first test expects the activity to
        // start on loginFragment.
        userDao.cancelCurrentStatus();
        // Mode 0 is MODE_PRIVATE. The value is committed before the activity is built, so it is
        // already false when the activity reads it.
        app.getSharedPreferences("cache", 0).edit().putBoolean("first_start", false).commit();
        // For each BLE service, a created instance's onBind(null) binder is registered. A
        // bindService call for that service then connects to this binder.
        for (Class<?> service : new Class<?>[]{LeftBluetoothLeService.class, RightBluetoothLeService.class}) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service), new ComponentName(app, service),
                    Robolectric.buildService(service.asSubclass(android.app.Service.class)).create().get().onBind(null));
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The nav controller of the host in fragmentContainerView2; the tests read the current
        // destination from it.
        nav = Navigation.findNavController(controller.get(), R.id.fragmentContainerView2);
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewAccountLogsInByPasswordOnceAgreedThenFillsInItsProfile() {
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        FragmentLoginBinding login = enter("13800160001", "pw");
        // Before the agreement box is checked, login only shows a toast.
        login.login.performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        login.agreeRadioButton.setChecked(true);
        login.login.performClick();
        // Checked before any idle, while the login request is still pending.
        assertEquals(View.VISIBLE, login.loading.getVisibility());
        // A new account is sent to profile filling rather than to the main screen.
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.userInfoFillingFragment);

        FragmentUserInfoFillingBinding fill = binding();
        fill.btnCommit.performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        // The nickname dialog's text field is the first EditText in its tree.
        fill.nickname.performClick();
        ((EditText) views(dialog(), EditText.class).get(0)).setText("小明");
        dialog().findViewById(android.R.id.button1).performClick();
        // Item 1 of the sex list shows as 男 and is stored as gender 1.
        fill.sex.performClick();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        fill.height.performClick();
        // The height wheel value is offset by 100: 75 shows as 175.
        pick(175 - 100);
        fill.weight.performClick();
        // The weight wheel value is offset by 40: 25 gives 65.
        pick(65 - 40);
        fill.birthday.performClick();
        // Three wheels in year, month, day order, giving 1990-05-20.
        pick(1990, 5, 20);
        idle();
        assertEquals("小明|男|175", fill.tvnickname.getText() + "|" + fill.tvsex.getText() + "|" + fill.tvheight.getText());
        // Weight has no text view to check here, so it is read from the view model.
        assertEquals(65, fill.getViewmodel().getBodyWeight().get());
        assertEquals("1990-05-20", fill.getViewmodel().getBirthday().get());

        fill.btnCommit.performClick();
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.mainFragment);
        DUser local = userDao.queryCurrentUser();
        // Logging in again fetches the server's copy, which must match the local row field for
        // field. Height and weight come back as floating values, hence 175.0 and 65.0.
        DUser server = await(new UserResponsitory(app).login("13800160001", "pw")).getData();
        for (DUser user : new DUser[]{local, server}) {
            assertEquals("小明|1|175.0|65.0|1990-05-20", user.getNickname() + "|" + user.getGender() + "|"
                    + user.getUserHeight() + "|" + user.getBodyWeight() + "|" + user.getBirthday());
        }
    }

    @Test
    public void aWrongPasswordIsToldThenTheSmsCodeLogsInAUserWithAProfileToTheMainScreen() {
        UserResponsitory users = new UserResponsitory(app);
        // Sets up the account with password "right" and a nickname on the server before the UI is
        // used.
        await(users.login("13800160002", "right"));
        await(users.updateUserInfo(new UserInfo().setNickname("小红")));
        // Clears any current user stored by the repository calls, so assertNull below concerns
        // only the UI's wrong-password attempt.
        userDao.cancelCurrentStatus();
        FragmentLoginBinding login = enter("13800160002", "wrong");
        login.agreeRadioButton.setChecked(true);
        login.login.performClick();
        // After the rejection the spinner is hidden, the screen stays on login and no user is
        // stored.
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.loading.getVisibility());
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        assertNull(userDao.queryCurrentUser());

        login.smsLogin.performClick();
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loginSmsFragment);
        FragmentLoginSmsBinding sms = binding();
        sms.username.setText("13800160002");
        sms.sendSms.performClick();
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server issued for this phone, so the test enters the right one.
        sms.password.setText(ServerStandIn.lastSmsCode("13800160002"));
        sms.agreeRadioButton.setChecked(true);
        sms.login.performClick();
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.mainFragment);
        // The nickname comes from the profile set on the server beforehand, so it shows that the
        // SMS login loaded it.
        assertEquals("小红", userDao.queryCurrentUser().getNickname());
    }

    private FragmentLoginBinding enter(String phone, String password) {
        FragmentLoginBinding login = binding();
        login.username.setText(phone);
        login.password.setText(password);
        return login;
    }

    private <T extends ViewDataBinding> T binding() {
        idle();
        // Takes the nav host in fragmentContainerView2, its current fragment's root view, and the
        // data binding attached to that view. T is whatever type the caller assigns, unchecked.
        return DataBindingUtil.getBinding(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView2)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView());
    }

    public static Dialog dialog() {
        idle();
        // Idles first so that a dialog opened by the preceding click is shown before being
        // fetched.
        return ShadowDialog.getLatestDialog();
    }

    /** Sets the wheels of the open picker to the values and confirms. */
    public static void pick(int... values) {
        Dialog dialog = dialog();
        // Values go to the wheels in depth-first order of the view tree; button1 confirms.
        List<View> wheels = views(dialog, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(values[i]);
        }
        dialog.findViewById(android.R.id.button1).performClick();
    }

    public static List<View> views(Dialog dialog, Class<?> type) {
        List<View> found = new ArrayList<>();
        // The search starts at the dialog window's decor view.
        collect(dialog.getWindow().getDecorView(), type, found);
        return found;
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        // NumberPicker contains its own EditText, so the search does not descend into pickers.
        // Otherwise an EditText search in a picker dialog would also return those inner fields.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }


}
