/*
 * Sign-up screen in two steps against SignUpController. getOtp checks the mobile number and the
 * network, then calls SignUPOtpApi, and its success reveals the OTP field and the sign-up button.
 * signUp runs isFormValid, which marks every invalid field, then startRequest. It then sends the
 * fields, the picked times and the typed OTP to SignUPApi. Each callback dismisses the static
 * progress dialog in Utils. A successful sign-up shows the answered message, and its OK button
 * puts LoginFragment in this fragment's container.
 */
package com.dorvidor.kya.Fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.Controller.CallBackResult;
import com.dorvidor.kya.Controller.SignUpController;
import com.dorvidor.kya.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Sign-up form with the profile's fields and checks. "Get OTP" asks SignUPOtpApi for an OTP for
 * the number; "Sign up" sends every field with the OTP typed, and the login form comes back.
 */
public class SignUpFragment extends Fragment {
    /**
     * Kept so isChosen can find the spinners' error labels after onCreateView has returned.
     */
    View view;
    EditText et_mobile_no, et_name, et_adhar_no, et_age, et_location_of_work, et_otp;
    Spinner spn_category, spn_qualification, spn_vehicle_use, spn_travel;
    TextView tv_from_time, tv_to_time, tv_sign_up;
    /** Unpadded 24-hour "H:m" text, sent joined as "from-to", as on the profile screen. */
    String from_time = "", to_time = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        et_mobile_no = (EditText) view.findViewById(R.id.et_edit_mobile_no);
        et_name = (EditText) view.findViewById(R.id.et_edit_name);
        et_adhar_no = (EditText) view.findViewById(R.id.et_edit_adhar_no);
        et_age = (EditText) view.findViewById(R.id.et_edit_age);
        et_location_of_work = (EditText) view.findViewById(R.id.et_edit_location_of_work);
        et_otp = (EditText) view.findViewById(R.id.et_otp);
        spn_category = (Spinner) view.findViewById(R.id.spn_edit_category);
        spn_qualification = (Spinner) view.findViewById(R.id.spn_edit_qualification);
        spn_vehicle_use = (Spinner) view.findViewById(R.id.spn_edit_vehicle_use);
        spn_travel = (Spinner) view.findViewById(R.id.spn_edit_travel);
        tv_from_time = (TextView) view.findViewById(R.id.tv_edit_from_time);
        tv_to_time = (TextView) view.findViewById(R.id.tv_edit_to_time);
        tv_sign_up = (TextView) view.findViewById(R.id.tv_sign_up);

        spn_vehicle_use.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The chosen entry's text picks the travel list: "Public" loads public_vehicle,
                // "Private" loads private_vehicle, and any other entry leaves the current list
                // unchanged.
                String vehicle = parent.getAdapter().getItem(position).toString();
                if (vehicle.equals("Public")) {
                    setTravelList(R.array.public_vehicle);
                } else if (vehicle.equals("Private")) {
                    setTravelList(R.array.private_vehicle);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tv_from_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(true);
            }
        });
        tv_to_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(false);
            }
        });
        view.findViewById(R.id.tv_get_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOtp();
            }
        });
        tv_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        return view;
    }

    private void setTravelList(int arrayId) {
        // A new adapter replaces the old list, so the travel spinner's choice falls back to its
        // first entry each time the vehicle type changes.
        spn_travel.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_textview, getResources().getStringArray(arrayId)));
    }

    /** The picker opens at the current time in 24-hour mode; the label shows the 12-hour form. */
    private void pickTime(final boolean isFrom) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog picker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Built without padding, so hour 9 and minute 5 give "9:5"; this is the text
                // stored in from_time or to_time.
                String time = selectedHour + ":" + selectedMinute;
                try {
                    DateFormat f1 = new SimpleDateFormat("HH:mm");
                    // The "HH:mm" parser accepts single digits, so "14:7" reads as 14:07 and
                    // prints as "2:07 PM"; the am/pm marker follows the default locale.
                    String time12 = new SimpleDateFormat("h:mm a").format(f1.parse(time));
                    // The stored value and the label change only after the parse has succeeded.
                    if (isFrom) {
                        from_time = time;
                        tv_from_time.setText("From Time : " + time12);
                    } else {
                        to_time = time;
                        tv_to_time.setText("To Time : " + time12);
                    }
                } catch (Exception e) {
                    // a picked time always parses
                }
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        picker.setTitle("Select Time");
        picker.show();
    }

    private boolean isMobileValid() {
        String mobile_no = et_mobile_no.getText().toString().trim();
        // Empty gives "Enter mobile no", any length other than ten gives "Enter valid mobile no",
        // and a ten-character number clears the error.
        et_mobile_no.setError(mobile_no.equals("") ? "Enter mobile no" : mobile_no.length() != 10 ? "Enter valid mobile no" : null);
        // The result is read back from the field, so true means the error just set is null.
        return et_mobile_no.getError() == null;
    }

    /** Offline: says so and answers false; else shows the progress dialog that the callbacks dismiss. */
    private boolean startRequest() {
        if (!Utils.isConnectingToInternet(getActivity())) {
            Toast.makeText(getActivity(), "Please check internet connection.", Toast.LENGTH_SHORT).show();
            return false;
        }
        Utils.showProgress("Loading...", getActivity());
        return true;
    }

    private void getOtp() {
        // The || stops at the first failure, so an invalid number shows no network toast and no
        // progress dialog; the dialog is up only when the request is sent.
        if (!isMobileValid() || !startRequest()) {
            return;
        }
        // The OTP is not kept here; the one the user types later travels with SignUPApi.
        new SignUpController().SignUPOtpApi(et_mobile_no.getText().toString().trim(), new CallBackResult<String>() {
            @Override
            public void onSuccess(String result) {
                Utils.progressDialog.dismiss();
                et_otp.setVisibility(View.VISIBLE);
                // The OTP field and the sign-up button are made visible here and nowhere else in
                // this class.
                tv_sign_up.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String error) {
                Utils.progressDialog.dismiss();
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the error of every failed check at once, as UpdateProfile does. */
    private boolean isFormValid() {
        // &= evaluates every right-hand side, unlike &&, so each later check still sets or clears
        // its error after an earlier one has failed.
        boolean isValid = isMobileValid();
        isValid &= setError(et_name, et_name.getText().toString().trim().equals("") ? "Enter name" : null);
        String adhar_no = et_adhar_no.getText().toString();
        // The number is not trimmed, and any length under 12 fails: an 11-digit entry gets "Enter
        // Valid Adhar Number".
        isValid &= setError(et_adhar_no, adhar_no.equals("") ? "Enter Adhar Number" : adhar_no.length() < 12 ? "Enter Valid Adhar Number" : null);
        String age = et_age.getText().toString();
        // Age is parsed as an integer: "17" fails with the under-18 message and "18" passes.
        isValid &= setError(et_age, age.equals("") ? "Enter Age" : Integer.valueOf(age) < 18 ? "Age Must be 18 yaers above" : null);
        isValid &= setError(et_location_of_work, et_location_of_work.getText().toString().trim().equals("") ? "Enter location of work" : null);
        isValid &= isChosen(spn_category, "Category", R.id.tv_error_edit_category);
        isValid &= isChosen(spn_qualification, "Qualification", R.id.tv_error_edit_qualification);
        isValid &= isChosen(spn_vehicle_use, "Vehicle Used", R.id.tv_error_edit_vehicle);
        isValid &= setError(et_otp, et_otp.getText().toString().trim().equals("") ? "Enter OTP" : null);
        // The time checks come last, after every field error is already shown. They return false
        // at once with a toast and check the from time first.
        if (from_time.equals("")) {
            Toast.makeText(getActivity(), "Enter From time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (to_time.equals("")) {
            Toast.makeText(getActivity(), "Enter To time", Toast.LENGTH_SHORT).show();
            return false;
        }
        return isValid;
    }

    /**
     * Sets or clears the error and answers true when there is none, so the result can be folded
     * into isValid.
     */
    private boolean setError(EditText editText, String error) {
        editText.setError(error);
        return error == null;
    }

    /** The spinner's placeholder entry counts as no choice and shows its error label. */
    private boolean isChosen(Spinner spinner, String placeholder, int errorId) {
        // The selected entry's text must differ exactly from the placeholder, so a category
        // spinner still on "Category" fails.
        boolean chosen = !spinner.getSelectedItem().toString().equals(placeholder);
        // The label is hidden again once a real entry is chosen, so an old error does not stay
        // after it is corrected.
        view.findViewById(errorId).setVisibility(chosen ? View.GONE : View.VISIBLE);
        return chosen;
    }

    private void signUp() {
        if (!isFormValid() || !startRequest()) {
            return;
        }
        // Mobile number and OTP are sent trimmed, while name, Adhar number, age and location are
        // sent as typed. The work time goes as "from-to", for example "9:5-17:30".
        new SignUpController().SignUPApi(et_mobile_no.getText().toString().trim(), et_name.getText().toString(),
                et_adhar_no.getText().toString(), et_age.getText().toString(), spn_category.getSelectedItem().toString(),
                spn_qualification.getSelectedItem().toString(), et_location_of_work.getText().toString(),
                from_time + "-" + to_time, spn_travel.getSelectedItem().toString(), spn_vehicle_use.getSelectedItem().toString(),
                et_otp.getText().toString().trim(), new CallBackResult<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Utils.progressDialog.dismiss();
                        // An empty noText hides the second button, and false keeps Back and
                        // outside touches from closing the box, so OK is the only way out.
                        Utils.showMessageBox(result, "OK", "", false, getActivity());
                        // The listener is set after showMessageBox because Utils.btnYes points at
                        // this box's button only from then on.
                        Utils.btnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.msgDialog.dismiss();
                                // The login form takes this fragment's place in the same
                                // container.
                                Utils.addFragment(getId(), new LoginFragment(), getActivity());
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        Utils.progressDialog.dismiss();
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
