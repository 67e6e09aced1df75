/*
 * Drives the sign-up form opened from the login screen in three cases: a full registration checked
 * against the record the server keeps, the form's refusals of bad input, and survival of the form
 * across activity recreation. The helpers share the activity field, so openSignUp must run before
 * type, choose, pickTime or getOtp. Each helper that changes a fragment, spinner or dialog idles
 * the main looper afterwards, so queued transactions and listeners run before the next step.
 */
package com.dorvidor.kya.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvidor.kya.Activity.LoginActivity;
import com.dorvidor.kya.AppTestSupport;
import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 3: sign up a new user by OTP, from the login form's "Sign up" link. */
@RunWith(RobolectricTestRunner.class)
public class SignUpFragmentTest extends AppTestSupport {
    private LoginActivity activity;

    private LoginActivity openSignUp() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_sign_up).performClick();
        // The fragment switch is committed on the main looper, so the sign-up views exist only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void choose(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // Idling runs the spinner's selection listener, so the form sees the choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickTime(int labelId, int hour, int minute) {
        activity.findViewById(labelId).performClick();
        // The label click opens the picker, and the latest dialog is taken as that picker.
        // Pressing its positive button applies the time set by updateTime.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void getOtp(String mobile) {
        type(R.id.et_edit_mobile_no, mobile);
        activity.findViewById(R.id.tv_get_otp).performClick();
        // The same id now names the sign-up form's submit button, which shows once the OTP answer
        // has come back.
        await(() -> activity.findViewById(R.id.tv_sign_up).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newNumberGetsOtpAndRegistersThenLoginFormReturns() {
        openSignUp();
        getOtp("9876500003");
        type(R.id.et_edit_name, "Meena");
        type(R.id.et_edit_adhar_no, "123412341234");
        type(R.id.et_edit_age, "34");
        type(R.id.et_edit_location_of_work, "Boisar");
        // Spinner positions map to the values the server later holds: category 2 is "Worker",
        // qualification 3 is "Graduate", vehicle 1 is "Public" and travel 1 is "Train".
        choose(R.id.spn_edit_category, 2);
        choose(R.id.spn_edit_qualification, 3);
        choose(R.id.spn_edit_vehicle_use, 1);
        choose(R.id.spn_edit_travel, 1);
        pickTime(R.id.tv_edit_from_time, 9, 5);
        pickTime(R.id.tv_edit_to_time, 18, 0);
        // The label pads minutes and uses a 12-hour clock. The server gets hour:minute unpadded in
        // 24-hour form, so 9:05 to 18:00 is stored as "9:5-18:0".
        assertEquals("From Time : 9:05 AM", ((TextView) activity.findViewById(R.id.tv_edit_from_time)).getText().toString());
        type(R.id.et_otp, server.lastOtp("9876500003"));

        activity.findViewById(R.id.tv_sign_up).performClick();
        // The answer dialog is reached through the static Utils.msgDialog, so the wait needs it
        // both set and showing.
        await(() -> Utils.msgDialog != null && Utils.msgDialog.isShowing());
        assertEquals("Registered successfully.", ((TextView) Utils.msgDialog.findViewById(R.id.tv_message)).getText().toString());
        Map<String, String> user = server.user("9876500003");
        assertEquals("Meena", user.get("user_name"));
        assertEquals("Worker", user.get("category"));
        assertEquals("Graduate", user.get("occupation"));
        assertEquals("Public", user.get("vehicle_used"));
        assertEquals("Train", user.get("daily_mode_of_transport_to_work"));
        assertEquals("9:5-18:0", user.get("time_of_work"));

        // Confirming the dialog puts the login form back in the container once the looper runs.
        Utils.btnYes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof LoginFragment);
    }

    @Test
    public void formChecksRefuseBadInputAndServerRefusalShows() {
        openSignUp();
        activity.findViewById(R.id.tv_get_otp).performClick();
        assertEquals("Enter mobile no", ((EditText) activity.findViewById(R.id.et_edit_mobile_no)).getError());
        type(R.id.et_edit_mobile_no, "12345");
        activity.findViewById(R.id.tv_get_otp).performClick();
        assertEquals("Enter valid mobile no", ((EditText) activity.findViewById(R.id.et_edit_mobile_no)).getError());

        // A number registered through the controller makes the server refuse a second OTP request
        // for it.
        registerUser("9876500005", "Kiran");
        type(R.id.et_edit_mobile_no, "9876500005");
        activity.findViewById(R.id.tv_get_otp).performClick();
        await(() -> "Mobile number already registered.".equals(ShadowToast.getTextOfLatestToast()));

        getOtp("9876500004");
        // Several fields are wrong at once: no name, a four-digit adhar number, age 17, no
        // category and no OTP. A single click shows each one's own error.
        type(R.id.et_edit_adhar_no, "1234");
        type(R.id.et_edit_age, "17");
        pickTime(R.id.tv_edit_from_time, 9, 0);
        pickTime(R.id.tv_edit_to_time, 17, 0);
        activity.findViewById(R.id.tv_sign_up).performClick();
        assertEquals("Enter name", ((EditText) activity.findViewById(R.id.et_edit_name)).getError());
        assertEquals("Enter Valid Adhar Number", ((EditText) activity.findViewById(R.id.et_edit_adhar_no)).getError());
        assertEquals("Age Must be 18 yaers above", ((EditText) activity.findViewById(R.id.et_edit_age)).getError());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error_edit_category).getVisibility());
        assertEquals("Enter OTP", ((EditText) activity.findViewById(R.id.et_otp)).getError());
        // Idling lets any request the click might have queued run before the server is checked for
        // the number.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.user("9876500004"));
    }

    @Test
    public void recreatedScreenKeepsTheSignUpForm() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        screen.get().findViewById(R.id.tv_sign_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.get().findViewById(R.id.et_edit_name)).setText("Meena");

        // Recreation restores the fragment from saved state. The checks show that it is not added
        // a second time and that the typed name comes back.
        activity = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof SignUpFragment);
        assertEquals("Meena", ((EditText) activity.findViewById(R.id.et_edit_name)).getText().toString());
    }
}
