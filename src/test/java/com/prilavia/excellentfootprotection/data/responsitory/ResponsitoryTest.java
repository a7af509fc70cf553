package com.prilavia.excellentfootprotection.data.responsitory;

import static com.prilavia.excellentfootprotection.MainLooper.await;
import static com.prilavia.excellentfootprotection.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.db.bean.DOverView;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.db.dao.OverViewDao;
import com.prilavia.excellentfootprotection.data.pojo.bo.OverView;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserDailyAlert;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserInfo;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import stubs.server.ServerStandIn;

/** The repositories against the server stand-in; each test uses its own phone numbers (1380013xxxx). */
@RunWith(RobolectricTestRunner.class)
public class ResponsitoryTest {
    /**
     * Both repositories are built on the Robolectric application, so they share the one app-wide
     * database that clearDatabase empties.
     */
    private final UserResponsitory users = new UserResponsitory(RuntimeEnvironment.getApplication());
    private final SportResponsitory sport = new SportResponsitory(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() {
        ServerStandIn.ensureStarted();
    }

    @After
    public void clearDatabase() { // the app's database is one per JVM
        // Without this a current user left by one test would still be current in the next, and
        // selectCurrentUser would return it.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    @Test
    public void passwordLoginRegistersTheAccountThenRequiresTheSamePassword() {
        // The first password login on an unknown phone registers the account, and the user it
        // stores locally carries the phone and a token.
        assertEquals(200, code(users.login("13800130001", "secret")));
        DUser current = users.selectCurrentUser();
        assertEquals("13800130001", current.getPhone());
        assertNotNull(current.getToken());

        // A failed login must leave the stored current user alone, so the token is checked against
        // the one from the first login.
        Result<DUser> wrong = await(users.login("13800130001", "other"));
        assertNotEquals(200, (int) wrong.getCode());
        assertEquals("密码错误", wrong.getMessage());
        assertEquals(current.getToken(), users.selectCurrentUser().getToken());
    }

    @Test
    public void smsCodeLoginMakesTheNewUserTheOnlyCurrentOne() {
        // A first user is logged in so the test can show that the SMS login clears its current
        // flag.
        Long before = login("13800130002").getId();
        assertEquals(200, code(users.sendSms("13800130003")));
        assertNotEquals(200, code(users.smsLogin("13800130003", "x")));
        assertEquals(200, code(users.smsLogin("13800130003", ServerStandIn.lastSmsCode("13800130003"))));
        assertEquals("13800130003", users.selectCurrentUser().getPhone());
        assertFalse(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().queryById(before.toString()).getIsCurrent());
    }

    @Test
    public void updatedFieldsReachTheLocalUserAndStayOnTheServer() {
        login("13800130004");
        UserInfo info = new UserInfo().setNickname("小明").setUserHeight(new BigDecimal("175.5")).setGender(2);
        assertEquals(200, code(users.updateUserInfo(info)));
        DUser local = users.selectCurrentUser();
        assertEquals("小明", local.getNickname());
        // Height is sent as a BigDecimal and read back as a float, hence the tolerance.
        assertEquals(175.5f, local.getUserHeight(), 0.01f);
        assertEquals(2, local.getGender());
        assertNull("fields not sent stay unset", local.getBodyWeight());

        // The same password as login() uses, so this logs in again and returns the profile the
        // server kept.
        DUser again = await(users.login("13800130004", "pw")).getData();
        assertEquals("小明", again.getNickname());
        assertEquals(175.5f, again.getUserHeight(), 0.01f);
    }

    @Test
    public void uploadedDayGivesAlertsMonthTrendAndReport() {
        login("13800130005");
        // The height of 1.80 m feeds the distance below: 40 × 0.415 × 1.80 = 29.88 m.
        assertEquals(200, code(users.updateUserInfo(new UserInfo().setUserHeight(new BigDecimal(180)))));
        Long sportId = await(sport.startSport()).getData().getId();
        // This is built in the default zone so every sample falls on the local date 2024-03-05.
        long t0 = LocalDate.of(2024, 3, 5).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<String> items = new ArrayList<>();
        // There are 40 samples 500 ms apart, spanning 39 × 500 = 19500 ms, which gives totalTime
        // 19.
        for (int i = 0; i < 40; i++) {
            double[] left = new double[8], right = new double[8];
            left[0] = i == 7 ? 85 : 20;       // l1: one danger peak
            left[5] = i % 2 == 1 ? 50 : 0;    // left heel: 20 strikes over 40
            right[1] = i == 3 ? 55 : 0;       // r2: one alert
            right[5] = i % 2 == 1 ? 30 : 0;   // right heel: 20 strikes under 40
            items.add(item(t0 + i * 500L, left, right));
        }
        Collections.reverse(items); // MainActivity sends the newest first
        // An unknown sport id is refused before the real upload.
        assertNotEquals(200, code(sport.uploadShoesData(sportId + 1000, items)));
        assertEquals(200, code(sport.uploadShoesData(sportId, items)));

        List<UserDailyAlert> day = await(sport.dailySportAlertData("2024-03-05")).getData();
        // This is 8 areas × 2 feet; direction 0 is the left foot, 1 the right, and p is the array
        // index plus one.
        assertEquals(16, day.size());
        // 85 gives level 3 with one count; the left heel at 50 counts all 20 strikes; the right
        // heel at 30 stays at level 0 with no count.
        assertAlert(day, 0, 1, 3, 1);
        assertAlert(day, 0, 6, 1, 20);
        assertAlert(day, 1, 2, 1, 1);
        assertAlert(day, 1, 6, 0, 0);
        assertAlert(await(sport.monthSportAlertData("2024-03-01", "2024-03-31")).getData(), 0, 1, 3, 1);
        Map<Integer, List<Map<String, Integer>>> trend = await(sport.rangeAlertTrendDataV2("2024-03-01", "2024-03-31")).getData();
        // The expected string fixes both the per-foot highest level for the date and the order in
        // which the map prints its keys.
        assertEquals("{0=[{2024-03-05=3}], 1=[{2024-03-05=1}]}", trend.toString());

        Result<Map<String, Object>> report = await(sport.dailyReportv2("2024-03-05"));
        assertEquals(200, (int) report.getCode());
        assertEquals("危险", report.getData().get("todaySportLevel"));
        Map<?, ?> result = (Map<?, ?>) report.getData().get("dailySportResult");
        assertEquals(19, ((Number) result.get("totalTime")).intValue());
        assertEquals(40, result.get("totalStepCount"));
        assertEquals(29.88, ((Number) result.get("totalDistance")).doubleValue(), 0.001); // 40 steps × 0.415 × 1.80 m
        // This is 1 (l1) + 20 (left heel) + 1 (r2) = 22.
        assertEquals(22, result.get("totalAlertCount"));
        assertEquals(3, result.get("l1Level"));
        assertEquals(1, result.get("r2Level"));

        // A day without samples makes the report fail, but it gives an empty alert list rather
        // than an error.
        assertNotEquals(200, code(sport.dailyReportv2("2024-03-06")));
        assertTrue(await(sport.dailySportAlertData("2024-03-06")).getData().isEmpty());
    }

    @Test
    public void overviewReplacesTheLocalOverviewOfToday() throws InterruptedException {
        login("13800130006");
        Long sportId = await(sport.startSport()).getData().getId();
        List<String> items = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 10; i++) {
            double[] left = new double[8], right = new double[8];
            // Every sample presses the left heel at 90 and the right heel at 10.
            left[5] = 90;
            right[5] = 10;
            // Ten samples one second apart, ending one second before now, so they all count as
            // today.
            items.add(item(now - (10 - i) * 1000L, left, right));
        }
        assertEquals(200, code(sport.uploadShoesData(sportId, items)));
        AtomicReference<DOverView> local = new AtomicReference<>();
        sport.localOverview().observeForever(local::set);

        OverView remote = await(sport.overview()).getData();
        assertEquals(2, (int) remote.getLeftFootScope());
        // The observer may first see null or an older row, so the test waits until the stored
        // overview matches the remote one.
        idleUntil(() -> local.get() != null && Integer.valueOf(2).equals(local.get().getLeftFootScope()));
        DOverView today = local.get();
        assertEquals(Integer.valueOf(5), today.getRightFootScope());
        assertEquals(Integer.valueOf(3), today.getFootScopeLevel());
        // There is one adjust point for each of the 16 areas.
        assertEquals(16, today.getFootHurtAdjustPoint().size());
        assertTrue(today.leftFootAlertContent, today.leftFootAlertContent.contains("左脚足跟"));

        // replaced again and again: a reader never finds today's row missing (the home screen's observer got null)
        OverViewDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).overViewDao();
        AtomicBoolean replacing = new AtomicBoolean(true), missing = new AtomicBoolean();
        // The reader checks in a tight loop while overview() replaces today's row 20 times; a
        // delete seen before its insert would set missing.
        Thread reader = new Thread(() -> {
            while (replacing.get()) if (!dao.isExistTodayOverview()) missing.set(true);
        });
        reader.start();
        for (int i = 0; i < 20; i++) assertEquals(200, code(sport.overview()));
        replacing.set(false);
        // The thread is joined before reading missing so that its last check counts.
        reader.join();
        assertFalse(missing.get());
    }

    @Test
    public void withDrawDeletesTheAccountOnTheServerThenLocally() {
        Long id = login("13800130007").getId();
        assertEquals(200, code(users.withDraw()));
        assertNull(users.selectCurrentUser());
        assertNull(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().queryById(id.toString()));
        assertFalse(ServerStandIn.hasAccount("13800130007"));
    }

    /**
     * Every account here uses the password "pw", which updatedFields… relies on when it logs in
     * again.
     */
    private DUser login(String phone) {
        assertEquals(200, code(users.login(phone, "pw")));
        return users.selectCurrentUser();
    }

    /** An upload item as MainActivity builds it. */
    private static String item(long time, double[] left, double[] right) {
        // The time, then 1, then 8 left and 8 right values, then the fixed trailing fields.
        StringBuilder s = new StringBuilder(time + ":1");
        // Locale.US keeps the decimal separator a dot whatever the default locale is.
        for (double v : left) s.append(':').append(String.format(Locale.US, "%.2f", v));
        for (double v : right) s.append(':').append(String.format(Locale.US, "%.2f", v));
        return s.append(":80:80:AABBCCDDEE01:AABBCCDDEE02").toString();
    }

    private static void assertAlert(List<UserDailyAlert> alerts, int direction, int p, int level, int count) {
        // If no row exists for that direction and area, get() throws and the test fails.
        UserDailyAlert a = alerts.stream().filter(x -> x.getDirection() == direction && x.getP() == p).findFirst().get();
        assertEquals(direction + ":" + p + " level", level, (int) a.getLevel());
        assertEquals(direction + ":" + p + " count", count, (int) a.getAlertCount());
    }

    private static int code(Observable<? extends Result<?>> call) {
        return await(call).getCode();
    }


}
