/*
 * Gives each Robolectric test a running KyaServer and helpers that drive the app against it.
 * Before each test the server is started and MyApplication.ApiUrl is rebuilt from its port, so the
 * app's requests go to that server. After each test the app's request queue is stopped before the
 * server is. Network answers are delivered on the main looper, so await, and every helper built on
 * it, pumps that looper while polling a condition.
 */
package com.dorvidor.kya;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvidor.kya.Common.MyApplication;
import com.dorvidor.kya.Controller.CallBackResult;
import com.dorvidor.kya.Controller.SignUpController;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kyaserver.KyaServer;

/** Starts the server stand-in on a free port for each test and points the app at it. */
public abstract class AppTestSupport {
    protected KyaServer server;

    @Before
    public void startServer() throws Exception {
        server = KyaServer.start(0);
        // The URL uses getPort() rather than the 0 passed to start. The static field is rewritten
        // for every test, so a test that changes it, as SplashActivityTest does, affects only
        // itself.
        MyApplication.ApiUrl = "http://127.0.0.1:" + server.getPort() + "/";
    }

    @After
    public void stopServer() {
        // The shared queue is stopped first, so requests left over from this test are not sent
        // after the server is gone.
        MyApplication.getInstance().getRequestQueue().stop();
        server.stop();
    }

    /** Registers a user on the server through the app's controller, as the sign-up form does. */
    protected Map<String, String> registerUser(String mobile, String name) {
        SignUpController controller = new SignUpController();
        // A one-slot array lets the anonymous callback store the answer. Success and error both
        // fill it, so each wait ends on either outcome.
        String[] answer = new String[1];
        CallBackResult<String> callBack = new CallBackResult<String>() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onError(String error) {
                answer[0] = error;
            }
        };
        controller.SignUPOtpApi(mobile, callBack);
        await(() -> answer[0] != null);
        // The slot is cleared so that the second wait sees only the answer to the second call,
        // which needs the OTP the server recorded for the first.
        answer[0] = null;
        controller.SignUPApi(mobile, name, "123456789012", "30", "Resident", "Graduate", "Boisar", "9:0-17:30",
                "Train", "Public", server.lastOtp(mobile), callBack);
        await(() -> answer[0] != null);
        return server.user(mobile);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, as Volley answers on it (images 100 ms later). */
    protected static void await(BooleanSupplier condition) {
        // There is a ten-second deadline. Each round idles the looper for 5 ms of shadow time and
        // sleeps 5 ms of real time, so Volley's worker threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity to start another one and answers that one's intent. */
    protected static Intent awaitNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view drops its whole subtree, and empty texts are skipped. A row with TextView
        // "A" followed by a group holding "B" gives [A, B].
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
