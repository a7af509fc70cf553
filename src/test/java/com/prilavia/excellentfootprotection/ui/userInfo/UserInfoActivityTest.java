/*
 * Robolectric tests for the profile screen. A user is seeded through UserResponsitory against
 * ServerStandIn, then UserInfoActivity is opened and its fields are read. Each field is edited
 * through a dialog or picker using LoginTest's helpers, and the test waits until the local Room
 * user reflects the change. Logging in again then reads back what the server stored, which shows
 * each edit reached both places.
 */
package com.prilavia.excellentfootprotection.ui.userInfo;

import static com.prilavia.excellentfootprotection.MainLooper.await;
import static com.prilavia.excellentfootprotection.MainLooper.idleUntil;
import static com.prilavia.excellentfootprotection.ui.login.LoginTest.dialog;
import static com.prilavia.excellentfootprotection.ui.login.LoginTest.pick;
import static com.prilavia.excellentfootprotection.ui.login.LoginTest.views;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserInfo;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import stubs.server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final UserDao userDao = AppDatabase.getInstance(app).userDao();

    @Test
    public void showsTheStoredProfileAndSavesEachChangeOnTheServerAndLocally() {
        ServerStandIn.ensureStarted();
        UserResponsitory users = new UserResponsitory(app);
        await(users.login("13800160101", "pw"));
        await(users.updateUserInfo(new UserInfo().setNickname("阿明").setGender(1).setBirthday("1990-01-02")
                .setUserHeight(new BigDecimal(170)).setBodyWeight(new BigDecimal(60))));
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Gives the screen's queued loading work a chance to run before its fields are read.
        idleUntil(() -> true);
        // Gender 1 shows as 男, and height and weight show as decimals, e.g. 170 becomes "170.0".
        assertEquals("阿明|男|170.0|60.0|1990-01-02", text(activity, R.id.tvnickname) + "|" + text(activity, R.id.tvsex)
                + "|" + text(activity, R.id.tvheight) + "|" + text(activity, R.id.tvweight) + "|" + text(activity, R.id.tvbirth));

        activity.findViewById(R.id.nickname).performClick();
        ((EditText) views(dialog(), EditText.class).get(0)).setText("阿强");
        dialog().findViewById(android.R.id.button1).performClick();
        idleUntil(() -> "阿强".equals(userDao.queryCurrentUser().getNickname()));
        activity.findViewById(R.id.sex).performClick();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 2, 2);
        idleUntil(() -> userDao.queryCurrentUser().getGender() == 2);
        activity.findViewById(R.id.height).performClick();
        // The offset 100 matches the first height option, so index 80 is the 180 waited for next;
        // weight options start at 40 in the same way.
        pick(180 - 100);
        idleUntil(() -> userDao.queryCurrentUser().getUserHeight() == 180f);
        activity.findViewById(R.id.weight).performClick();
        pick(70 - 40);
        idleUntil(() -> userDao.queryCurrentUser().getBodyWeight() == 70f);
        activity.findViewById(R.id.birthday).performClick();
        // The month is given 1-based: 2 becomes February, stored as "1991-02-03".
        pick(1991, 2, 3);
        idleUntil(() -> "1991-02-03".equals(userDao.queryCurrentUser().getBirthday()));
        assertEquals("女", text(activity, R.id.tvsex));

        // A second login returns the server's copy of the user, proving the edits were sent and
        // not just saved locally.
        DUser server = await(users.login("13800160101", "pw")).getData();
        assertEquals("阿强|2|180.0|70.0|1991-02-03", server.getNickname() + "|" + server.getGender() + "|"
                + server.getUserHeight() + "|" + server.getBodyWeight() + "|" + server.getBirthday());
    }

    @Test
    public void aBirthdayCanBeSetWhenNoneIsStored() {
        ServerStandIn.ensureStarted();
        await(new UserResponsitory(app).login("13800160102", "pw"));
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        idleUntil(() -> true);
        activity.findViewById(R.id.birthday).performClick();
        pick(1991, 2, 3);
        idleUntil(() -> "1991-02-03".equals(userDao.queryCurrentUser().getBirthday()));
    }

    private static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
