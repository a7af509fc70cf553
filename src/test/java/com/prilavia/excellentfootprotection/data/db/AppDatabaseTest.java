package com.prilavia.excellentfootprotection.data.db;

import static com.prilavia.excellentfootprotection.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.prilavia.excellentfootprotection.data.db.bean.DOverView;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.db.dao.OverViewDao;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void switchingTheCurrentUserLeavesOnlyTheNewOneCurrent() {
        UserDao userDao = db.userDao();
        userDao.add(new DUser().setId(1L).setPhone("13800000001").setOutsideNum("A1").setIsCurrent(true).setNickname("one"));
        assertEquals("one", userDao.queryCurrentUser().getNickname());

        userDao.cancelCurrentStatus();
        assertNull(userDao.queryCurrentUser());
        userDao.add(new DUser().setId(2L).setPhone("13800000002").setIsCurrent(true).setUserHeight(172.5f).setGender(2));
        DUser current = userDao.queryCurrentUser();
        assertEquals(Long.valueOf(2), current.getId());
        assertEquals(172.5f, current.getUserHeight(), 0.001f);
        assertEquals(2, current.getGender());
        assertFalse(userDao.queryById("1").getIsCurrent());

        DUser byPhone = userDao.queryUserByPhone("13800000001");
        assertEquals("A1", byPhone.getOutsideNum());
        assertNull("only phone and outsideNum are selected", byPhone.getNickname());
        assertNull(byPhone.getId());
        assertNull(userDao.queryUserByPhone("13900000000"));
    }

    @Test
    public void todaysOverviewIsReadBackThroughTheConverters() {
        OverViewDao dao = db.overViewDao();
        LiveData<DOverView> today = dao.queryCurrentDateOverview();
        AtomicReference<DOverView> seen = new AtomicReference<>();
        today.observeForever(seen::set);
        assertFalse(dao.isExistTodayOverview());

        DOverView.DailyAlert heel = new DOverView.DailyAlert();
        heel.setDirection(1).setP(6).setLevel(3).setAlertCount(12);
        SimpleDateFormat sqliteDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sqliteDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        DOverView overView = new DOverView().setDateTimeStr(sqliteDate.format(new Date()))
                .setOnline(3).setFootHurtAdjustPoint(Arrays.asList(heel)).setFootHurtAdjustContent("heel");
        dao.add(overView);
        idleUntil(() -> seen.get() != null);

        assertTrue(dao.isExistTodayOverview());
        DOverView read = seen.get();
        assertEquals(Integer.valueOf(3), read.getOnline());
        assertEquals(1, read.getFootHurtAdjustPoint().size());
        assertEquals(Integer.valueOf(3), read.getFootHurtAdjustPoint().get(0).getLevel());
        assertEquals(Integer.valueOf(6), read.getFootHurtAdjustPoint().get(0).getP());

        dao.deleteTodayOverview();
        assertFalse(dao.isExistTodayOverview());
        idleUntil(() -> seen.get() == null);
        assertNull(seen.get());
    }

}
