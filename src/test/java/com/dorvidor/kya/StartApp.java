package com.dorvidor.kya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorvidor.kya.Activity.SplashActivity;
import com.dorvidor.kya.Common.MyApplication;
import com.dorvidor.kya.Controller.DataController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Starts the launcher activity against the server that
 * the api_url setting names, follows it to the screen it reaches and prints that screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(activity);
        Intent next = null;
        for (int i = 0; i < 2000 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            next = shadowOf(activity).getNextStartedActivity();
        }
        DataController data = new DataController();
        System.out.println("Synced: " + data.getDashboardDetail(activity).size() + " dashboard items, "
                + data.getSectorDetail(activity).size() + " sectors from " + MyApplication.ApiUrl);
        if (next != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            print(Robolectric.buildActivity(screen, next).setup().get());
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("  Texts: " + AppTestSupport.visibleTexts(activity.getWindow().getDecorView()));
    }
}
