/*
 * Two-step login screen. login checks that the typed number has exactly ten characters and that a
 * network is up, then shows the shared progress dialog and calls signInApi. On success it keeps
 * the returned UserModel and makes the OTP field and the verify button visible. verifyOtp compares
 * the typed OTP with that model's otp, passes the user's fields to saveUserDetail, opens
 * DashboardActivity and finishes the host activity. The sign-up link puts SignUpFragment in this
 * fragment's container.
 */
package com.dorvidor.kya.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvidor.kya.Activity.DashboardActivity;
import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.Controller.CallBackResult;
import com.dorvidor.kya.Controller.SignUpController;
import com.dorvidor.kya.Models.UserModel;
import com.dorvidor.kya.R;

/**
 * Login by mobile number: signInApi answers the user and an OTP, and the OTP typed here must
 * match it before the user is stored and the dashboard opens.
 */
public class LoginFragment extends Fragment {
    EditText et_mobile_no;
    EditText et_otp;
    TextView tv_verify;
    /**
     * Null until signInApi succeeds; verifyOtp reads its otp and profile fields.
     */
    UserModel userModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        et_mobile_no = (EditText) view.findViewById(R.id.et_mobile_no);
        et_otp = (EditText) view.findViewById(R.id.et_otp);
        tv_verify = (TextView) view.findViewById(R.id.tv_verify);

        view.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        tv_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyOtp();
            }
        });
        view.findViewById(R.id.tv_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getId() is the container this fragment was added to.
                Utils.addFragment(getId(), new SignUpFragment(), getActivity());
            }
        });
        return view;
    }

    private void login() {
        String mobile_no = et_mobile_no.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty, then length, then network. For
        // example "98765" gets "Enter valid mobile no" and no request is made.
        if (mobile_no.equals("")) {
            et_mobile_no.setError("Enter mobile no");
        } else if (mobile_no.length() != 10) {
            et_mobile_no.setError("Enter valid mobile no");
        } else if (!Utils.isConnectingToInternet(getActivity())) {
            Toast.makeText(getActivity(), "Please check internet connection.", Toast.LENGTH_SHORT).show();
        } else {
            // Clears an error left by an earlier attempt before the request goes out.
            et_mobile_no.setError(null);
            Utils.showProgress("Loading...", getActivity());
            new SignUpController().signInApi(getActivity(), mobile_no, new CallBackResult<UserModel>() {
                @Override
                public void onSuccess(UserModel result) {
                    // Both callbacks dismiss the dialog that showProgress just stored in
                    // Utils.progressDialog.
                    Utils.progressDialog.dismiss();
                    userModel = result;
                    et_otp.setVisibility(View.VISIBLE);
                    tv_verify.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(String error) {
                    Utils.progressDialog.dismiss();
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void verifyOtp() {
        // The typed text is trimmed and then compared exactly, so "1234 " matches an otp of "1234"
        // but "01234" does not.
        if (!et_otp.getText().toString().trim().equals(userModel.getOtp())) {
            et_otp.setError("Enter valid OTP");
            return;
        }
        // Every field except otp is passed, in saveUserDetail's parameter order.
        new SignUpController().saveUserDetail(userModel.getId(), userModel.getUser_name(), userModel.getAdhar_card_no(),
                userModel.getAge(), userModel.getCategory(), userModel.getOccupation(), userModel.getLocation_of_work(),
                userModel.getTime_work(), userModel.getTransport_mode(), userModel.getVehicle(), userModel.getMobile_no(),
                getActivity());
        startActivity(new Intent(getActivity(), DashboardActivity.class));
        // Finishing the host activity keeps Back on the dashboard from returning to this login
        // form.
        getActivity().finish();
    }
}
