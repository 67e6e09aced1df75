/*
 * Opens the profile screen the way the dashboard does and checks that it shows the stored user. It
 * also checks that an edit is saved both on the server and in local storage, and that invalid
 * input shows errors without changing the server's record. Each test starts from a user registered
 * on the server and saved locally under the server's id.
 */
package com.dorvidor.kya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvidor.kya.Activity.DashboardActivity;
import com.dorvidor.kya.Activity.ProfileUpdateActivity;
import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.Controller.SignUpController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 6: profile view and update, from the dashboard's Profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateActivityTest extends AppTestSupport {
    private ProfileUpdateActivity activity;

    @Before
    public void openProfileOfRegisteredUser() {
        Map<String, String> user = registerUser("9876500006", "Asha");
        // The user is saved under the id the server gave, so the server record and the local copy
        // describe the same user.
        new SignUpController().saveUserDetail(user.get("id"), "Asha", "123456789012", "30", "Resident", "Graduate",
                "Boisar", "9:0-17:30", "Train", "Public", "9876500006", context());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.tv_profile).performClick();
        // The profile screen is built from the intent the dashboard's click started, so it gets
        // whatever the dashboard put in that intent.
        activity = Robolectric.buildActivity(ProfileUpdateActivity.class, shadowOf(dashboard).getNextStartedActivity())
                .setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void storedUserFillsFormAndEditIsSavedOnServerAndLocally() {
        assertEquals("Asha", field(R.id.et_edit_name).getText().toString());
        assertEquals("9876500006", field(R.id.et_edit_mobile_no).getText().toString());
        assertEquals("Resident", ((Spinner) activity.findViewById(R.id.spn_edit_category)).getSelectedItem());
        // The stored "9:0-17:30" is shown split into padded 12-hour labels, 9:00 AM and 5:30 PM.
        assertEquals("From Time : 9:00 AM", ((TextView) activity.findViewById(R.id.tv_edit_from_time)).getText().toString());
        assertEquals("To Time : 5:30 PM", ((TextView) activity.findViewById(R.id.tv_edit_to_time)).getText().toString());
        assertEquals("Train", ((Spinner) activity.findViewById(R.id.spn_edit_travel)).getSelectedItem());

        field(R.id.et_edit_name).setText("Asha Patil");
        activity.findViewById(R.id.tv_update).performClick();
        await(() -> Utils.msgDialog != null && Utils.msgDialog.isShowing());

        assertEquals("Asha Patil", server.user("9876500006").get("user_name"));
        // Only the name was edited, so the time and transport sent back match what was stored.
        assertEquals("9:0-17:30", server.user("9876500006").get("time_of_work"));
        assertEquals("Train", server.user("9876500006").get("daily_mode_of_transport_to_work"));
        assertEquals("Asha Patil", new SignUpController().getUserModel(context()).getUser_name());
        // Confirming the answer dialog closes the profile screen.
        Utils.btnYes.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksShowErrorsAndSendNothing() {
        field(R.id.et_edit_name).setText("");
        field(R.id.et_edit_age).setText("17");
        field(R.id.et_edit_adhar_no).setText("12345");
        ((Spinner) activity.findViewById(R.id.spn_edit_category)).setSelection(0);
        activity.findViewById(R.id.tv_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Enter name", field(R.id.et_edit_name).getError());
        assertEquals("Age Must be 18 yaers above", field(R.id.et_edit_age).getError());
        assertEquals("Enter Valid Adhar Number", field(R.id.et_edit_adhar_no).getError());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.tv_error_edit_category).getVisibility());
        // The server still holds the first name, so nothing was sent.
        assertEquals("Asha", server.user("9876500006").get("user_name"));
    }
}
