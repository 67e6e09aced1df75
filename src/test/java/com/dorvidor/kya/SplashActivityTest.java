/*
 * Checks where the splash screen sends the user and what it stores. Online, it syncs dashboard and
 * sector data from the server before opening login. A stored user sends it to the dashboard, while
 * being offline, a stopped server or a non-JSON answer all still end on login.
 */
package com.dorvidor.kya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;

import com.dorvidor.kya.Activity.DashboardActivity;
import com.dorvidor.kya.Activity.LoginActivity;
import com.dorvidor.kya.Activity.SplashActivity;
import com.dorvidor.kya.Common.Constants;
import com.dorvidor.kya.Common.MyApplication;
import com.dorvidor.kya.Controller.DataController;
import com.dorvidor.kya.Controller.SignUpController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: launch and data sync. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    @Test
    public void onlineSyncReplacesStoredRowsThenOpensLogin() {
        ContentValues stale = new ContentValues();
        stale.put(Constants.DASH_ID, "99");
        stale.put(Constants.DASH_TEXT, "old item");
        // A stale row with id 99 is inserted first. Afterwards exactly the server's four rows
        // remain, so the sync replaces the stored rows rather than adding to them.
        context().getContentResolver().insert(Constants.CONTENT_DASHBOARD, stale);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitNextActivity(splash);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        DataController data = new DataController();
        assertEquals(4, data.getDashboardDetail(context()).size());
        assertEquals("Know your siren", data.getDashboardDetail(context()).get(3).getText());
        assertEquals(5, data.getSectorDetail(context()).size());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedUserOpensDashboard() {
        new SignUpController().saveUserDetail("1", "Asha", "123456789012", "30", "Resident", "Graduate",
                "Boisar", "9:0-17:0", "Bus", "Public", "9876543210", context());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(DashboardActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void offlineRoutesAtOnce() {
        goOffline();
        // Offline, the next activity is started during setup itself, so it is read at once with no
        // await.
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = org.robolectric.Shadows.shadowOf(offline).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverDownStillRoutes() {
        // With the server stopped every request fails, yet routing still happens and no sector
        // rows are stored.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
        assertEquals(0, new DataController().getSectorDetail(context()).size());
    }

    @Test
    public void answerThatIsNotJsonStillRoutes() {
        // Every request then gets the server's picture: a 200 answer that is not JSON.
        MyApplication.ApiUrl = "http://127.0.0.1:" + server.getPort() + "/images/dashboard.png?";
        // An answer that cannot be parsed must not stop the splash screen from moving on to login.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
    }
}
