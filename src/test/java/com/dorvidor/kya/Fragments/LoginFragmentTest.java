/*
 * Walks the login form through its checks in order: an empty number, a short number, and an
 * unregistered number that the server refuses. Then a registered number makes the OTP field
 * appear. A wrong OTP is refused without storing a user, while the right one stores the server's
 * user and moves to the dashboard.
 */
package com.dorvidor.kya.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorvidor.kya.Activity.DashboardActivity;
import com.dorvidor.kya.Activity.LoginActivity;
import com.dorvidor.kya.AppTestSupport;
import com.dorvidor.kya.Controller.SignUpController;
import com.dorvidor.kya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: sign in by mobile number and OTP. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest extends AppTestSupport {

    @Test
    public void registeredNumberSignsInWithItsOtpOnly() {
        // The id the server gave this user is kept, to check against the locally stored user after
        // sign-in.
        String id = registerUser("9876500002", "Ravi").get("id");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = activity.findViewById(R.id.et_mobile_no);
        EditText otp = activity.findViewById(R.id.et_otp);
        View login = activity.findViewById(R.id.tv_login);

        login.performClick();
        assertEquals("Enter mobile no", mobile.getError());
        mobile.setText("98765");
        login.performClick();
        assertEquals("Enter valid mobile no", mobile.getError());

        mobile.setText("9876500099");
        login.performClick();
        await(() -> "Mobile number is not registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, otp.getVisibility());

        mobile.setText("9876500002");
        login.performClick();
        await(() -> otp.getVisibility() == View.VISIBLE);
        String sent = server.lastOtp("9876500002");
        // Chooses a code sure to differ from the sent one: "1111" if the server sent "0000",
        // otherwise "0000".
        otp.setText(sent.equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.tv_verify).performClick();
        // The error is set during the click itself, with no await, and no user is stored.
        assertEquals("Enter valid OTP", otp.getError());
        assertNull(new SignUpController().getUserModel(context()));

        otp.setText(sent);
        activity.findViewById(R.id.tv_verify).performClick();
        assertEquals(DashboardActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(id, new SignUpController().getUserModel(context()).getId());
        assertEquals("Ravi", new SignUpController().getUserModel(context()).getUser_name());
    }
}
