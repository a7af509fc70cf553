package com.prilavia.excellentfootprotection;

import static com.prilavia.excellentfootprotection.MainLooper.await;
import static com.prilavia.excellentfootprotection.MainLooper.idle;
import static com.prilavia.excellentfootprotection.MainLooper.idleUntil;
import static com.prilavia.excellentfootprotection.MainActivityTest.BINDING;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;

import stubs.insoles.Insoles;
import stubs.server.ServerStandIn;

/**
 * Starts the app here (README "Start the app"): MainActivity under Robolectric with the insole stand-in and the
 * server stand-in (the one running on 127.0.0.1:18080, else one started in this JVM), and prints what the screen
 * shows at each step. Run: mvn -B test -Dtest=StartApp (its name keeps it out of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        PrintStream err = System.err; // leaves out the line Robolectric prints for each broadcast
        System.setErr(new PrintStream(new FilterOutputStream(err) {
            private final StringBuilder line = new StringBuilder();

            @Override
            public void write(int b) {
                line.append((char) b);
                if (b != '\n') return;
                if (!line.toString().startsWith("Intent = ")) err.print(line);
                line.setLength(0);
            }
        }, true));
        try (Socket running = new Socket("127.0.0.1", ServerStandIn.DEFAULT_PORT)) {
            System.out.println("server stand-in: the one running on port " + running.getPort());
        } catch (IOException e) {
            ServerStandIn.ensureStarted();
            System.out.println("server stand-in: started in this JVM");
        }
        MainActivityTest.prepareHost(app);
        Insoles insoles = new Insoles(BINDING, 1);
        insoles.left.switchOn();
        insoles.right.switchOn();

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        show("first start", first.get());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        show("privacy agreed", first.get());
        first.pause().stop().destroy();

        await(new UserResponsitory(app).login("13800159999", "demo"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("logged in as 13800159999", activity);
        Insoles.awaitScan();
        MainActivityTest.scan(activity, BINDING);
        DeviceViewModel device = ((BaseApplication) app).getAppViewModelProvider(this).get(DeviceViewModel.class);
        idleUntil(() -> device.getIsLinkCompleted().getValue());
        show("QR code scanned: " + BINDING, activity);

        for (int i = 0; i < 60; i++, Thread.sleep(200)) { // 12 s of walking: the heel loads on every other frame
            int heel = i % 2 == 0 ? 52428 : 13107;
            insoles.left.sendPressure(13107, 13107, 45875, 13107, 13107, heel, 13107, 13107);
            insoles.right.sendPressure(13107, 13107, 13107, 13107, 13107, heel, 13107, 39321);
            idle();
        }
        System.out.println("live pressure: left " + device.getLeftShoes().getValue() + "\n  right " + device.getRightShoes().getValue());
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.navigation_dashboard);
        pause();
        show("dashboard", activity);
        navView.setSelectedItemId(R.id.navigation_home); // the home screen reads the overview, now with the uploads
        pause();
        show("home after walking", activity);
    }

    private static void pause() throws InterruptedException {
        for (int i = 0; i < 20; i++, Thread.sleep(100)) idle();
    }

    private static int toasts;

    private static void show(String step, Activity activity) {
        idle();
        System.out.println("== " + step);
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) print(dialog.getWindow().getDecorView());
        if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
