/*
 * Checks that the dashboard shows rows stored in the content provider and that a pull refresh
 * replaces them with the server's list. It also checks that refreshing offline only stops the
 * spinner and that signing out clears the stored user. startWithStoredItem inserts one row before
 * the activity is built, so the list starts from that row.
 */
package com.dorvidor.kya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dorvidor.kya.Activity.DashboardActivity;
import com.dorvidor.kya.Activity.LoginActivity;
import com.dorvidor.kya.Common.Constants;
import com.dorvidor.kya.Common.MyApplication;
import com.dorvidor.kya.Controller.SignUpController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 4: the dashboard list and its refresh; job 5: sign out. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends AppTestSupport {

    private DashboardActivity startWithStoredItem() {
        ContentValues item = new ContentValues();
        item.put(Constants.DASH_ID, "7");
        item.put(Constants.DASH_TEXT, "Stored item");
        item.put(Constants.DASH_INFO, "Stored info");
        // The image URL points at the test server, so the row's picture is fetched over the
        // network like the rest.
        item.put(Constants.DASH_IMAGE, MyApplication.ApiUrl + "images/dashboard.png");
        context().getContentResolver().insert(Constants.CONTENT_DASHBOARD, item);
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @Test
    public void showsStoredItemsAndPullRefreshReplacesThem() {
        DashboardActivity activity = startWithStoredItem();
        RecyclerView list = activity.findViewById(R.id.rv_info);
        // Rows are laid out and bound on the main looper, so the count is awaited rather than read
        // at once.
        await(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("Stored item", "Stored info"), visibleTexts(list.getChildAt(0)));
        ImageView image = list.getChildAt(0).findViewById(R.id.iv_image);
        await(() -> image.getDrawable() != null);

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        // The spinner is turned on by hand, as a pull gesture would do. The test then waits for
        // the activity to turn it off when the refresh answer arrives.
        swipe.setRefreshing(true);
        activity.onRefresh();
        await(() -> !swipe.isRefreshing());
        // The single stored row is gone, and the server's four items take its place.
        assertEquals(4, list.getAdapter().getItemCount());
        await(() -> list.getChildCount() > 0);
        assertEquals("Follow official advice", visibleTexts(list.getChildAt(0)).get(0));
    }

    @Test
    public void refreshOfflineStopsSpinnerAndKeepsItems() {
        DashboardActivity activity = startWithStoredItem();
        goOffline();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        swipe.setRefreshing(true);
        activity.onRefresh();
        // There is no await here: with no network the spinner is turned off inside onRefresh
        // itself, and the stored row stays.
        assertFalse(swipe.isRefreshing());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_info)).getAdapter().getItemCount());
    }

    @Test
    public void signOutForgetsUserAndOpensLogin() {
        SignUpController controller = new SignUpController();
        controller.saveUserDetail("1", "Asha", "123456789012", "30", "Resident", "Graduate", "Boisar",
                "9:0-17:0", "Bus", "Public", "9876543210", context());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        // The menu click is delivered straight to the activity, so no looper idling is needed
        // before the checks.
        shadowOf(activity).clickMenuItem(R.id.sign_out);

        assertNull(controller.getUserModel(context()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
