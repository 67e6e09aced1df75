/*
 * Lets the signed-in user review and edit their profile and then send the changes. setUserData
 * loads the stored UserModel and fills the text fields, the spinners and the work-time labels. The
 * vehicle spinner's listener then fills the travel spinner with either public or private modes.
 * Tapping update runs UpdateProfile, which checks every field and shows all errors in one pass,
 * and updateData then sends the values with the work time joined as from-to. from_time and to_time
 * hold 24-hour H:m strings, while the labels show the 12-hour form.
 */
package com.dorvidor.kya.Activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import com.dorvidor.kya.Models.UserModel;
import com.dorvidor.kya.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ProfileUpdateActivity extends AppCompatActivity {
    Toolbar tb;

    TextView tv_title;

    EditText et_edit_mobile_no;
    EditText et_edit_name;
    EditText et_edit_adhar_no;
    EditText et_edit_age;
    EditText et_edit_location_of_work;

    Spinner spn_edit_category;
    Spinner spn_edit_qualification;
    Spinner spn_edit_travel;
    Spinner spn_edit_vehicle_use;

    TextView tv_error_edit_category;
    TextView tv_error_edit_qualification;
    TextView tv_error_edit_vehicle;
    TextView tv_error_edit_travel;

    TextView tv_edit_from_time;
    TextView tv_edit_to_time;

    TextView tv_update;
    /**
     * Hold 24-hour times as picked or loaded, e.g. "9:5" for 9:05. These values, not the label
     * text, are the ones sent.
     */
    String from_time="",to_time="";
    /**
     * Set by setUserData. The vehicle listener and updateData both read it, so it must be set
     * before either of them runs.
     */
    UserModel userModel=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);
        init();
        // Runs after init so the views exist. It assigns userModel here, before the vehicle
        // spinner reports its first selection, because that listener reads userModel.
        setUserData();

    }
    private void init(){
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        tv_title=(TextView)findViewById(R.id.tv_title);

        Spinner spn_category = (Spinner) findViewById(R.id.spn_category_toolbar);
        spn_category.setVisibility(View.GONE);

        tv_title.setText("Profile");
        et_edit_mobile_no=(EditText)findViewById(R.id.et_edit_mobile_no);
        // A null key listener stops typing, so the mobile number is shown but cannot be edited.
        // updateData sends the stored number, not this field's text.
        et_edit_mobile_no.setKeyListener(null);
        et_edit_name=(EditText)findViewById(R.id.et_edit_name);
        et_edit_age=(EditText)findViewById(R.id.et_edit_age);
        et_edit_location_of_work=(EditText)findViewById(R.id.et_edit_location_of_work);
        et_edit_adhar_no=(EditText)findViewById(R.id.et_edit_adhar_no);
        spn_edit_category=(Spinner)findViewById(R.id.spn_edit_category);
        spn_edit_qualification=(Spinner)findViewById(R.id.spn_edit_qualification);
        spn_edit_vehicle_use=(Spinner)findViewById(R.id.spn_edit_vehicle_use);
        spn_edit_travel=(Spinner)findViewById(R.id.spn_edit_travel);
        tv_error_edit_category=(TextView)findViewById(R.id.tv_error_edit_category);
        tv_error_edit_qualification=(TextView)findViewById(R.id.tv_error_edit_qualification);
        tv_error_edit_vehicle=(TextView)findViewById(R.id.tv_error_edit_vehicle);
        tv_error_edit_travel=(TextView)findViewById(R.id.tv_error_edit_travel);
        tv_edit_from_time=(TextView)findViewById(R.id.tv_edit_from_time);
        tv_edit_to_time=(TextView)findViewById(R.id.tv_edit_to_time);
        tv_update = (TextView)findViewById(R.id.tv_update);

        spn_edit_vehicle_use.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Checks the count before calling getItem. Only "Public" and "Private" swap the
                // travel list; any other value, such as the placeholder, leaves the travel list as
                // it is.
                if(parent.getAdapter().getCount()>0) {
                    String vehicle=parent.getAdapter().getItem(position).toString();
                    if(vehicle.equals("Public")) {
                        setPublicVehicle();
                    }else if(vehicle.equals("Private")) {
                        setPrivateVehicle();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tv_edit_from_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                // The picker opens at the current time in 24-hour mode. The raw values are stored
                // without padding, so 9 h 5 min becomes "9:5", while the label shows the 12-hour
                // text from convert24to12.
                TimePickerDialog mTimePicker = new TimePickerDialog(ProfileUpdateActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String time12=convert24to12(selectedHour+":"+selectedMinute);
                        from_time=selectedHour + ":" + selectedMinute;
                        tv_edit_from_time.setText("From Time : "+time12);
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });
        tv_edit_to_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                // Works like the from picker, but fills to_time and the to label.
                TimePickerDialog mTimePicker = new TimePickerDialog(ProfileUpdateActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String time12=convert24to12(selectedHour+":"+selectedMinute);
                        to_time=selectedHour + ":" + selectedMinute;
                        tv_edit_to_time.setText("To Time : "+time12);
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateProfile();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        onBackPressed();
        // Every item, in practice the up arrow enabled in init, is handled as back.
        return super.onOptionsItemSelected(item);
    }

    private void setPublicVehicle() {
        // Replacing the adapter resets the selection, so the stored transport mode is selected
        // again by its text.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_textview, getResources().getStringArray(R.array.public_vehicle));
        spn_edit_travel.setAdapter(adapter);
        spn_edit_travel.setSelection(adapter.getPosition(userModel.getTransport_mode()));
    }

    private void setPrivateVehicle() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_textview, getResources().getStringArray(R.array.private_vehicle));
        spn_edit_travel.setAdapter(adapter);
        spn_edit_travel.setSelection(adapter.getPosition(userModel.getTransport_mode()));
    }
    private void UpdateProfile() {
        boolean isValid = true;

        // Every check runs without an early return, so each bad field shows its error in the same
        // pass, and isValid ends false if any check fails. The mobile number must be exactly 10
        // characters after trimming, so 9 or 11 characters fail.
        if (et_edit_mobile_no.getText().toString().trim().equals("")) {
            et_edit_mobile_no.setError("Enter mobile no");
            isValid = false;
        } else if (et_edit_mobile_no.getText().toString().trim().length() != 10) {
            et_edit_mobile_no.setError("Enter valid mobile no");
            isValid = false;
        } else {
            et_edit_mobile_no.setError(null);
        }
        if (et_edit_name.getText().toString().trim().equals("")) {
            et_edit_name.setError("Enter name");
            isValid = false;
        } else {
            et_edit_name.setError(null);
        }

        // The Adhar number is not trimmed and needs at least 12 characters; longer values pass.
        if (et_edit_adhar_no.getText().toString().equals("")) {
            et_edit_adhar_no.setError("Enter Adhar Number");
            isValid = false;
        } else if (et_edit_adhar_no.getText().toString().length() < 12) {
            et_edit_adhar_no.setError("Enter Valid Adhar Number");
            isValid = false;
        } else {
            et_edit_adhar_no.setError(null);
        }
        if (et_edit_age.getText().toString().equals("")) {
            et_edit_age.setError("Enter Age");
            isValid = false;
        } else if (Integer.valueOf(et_edit_age.getText().toString()) < 18) {
            et_edit_age.setError("Age Must be 18 yaers above");
            isValid = false;
        } else {
            et_edit_age.setError(null);
        }
        if (et_edit_location_of_work.getText().toString().trim().equals("")) {
            et_edit_location_of_work.setError("Enter location of work");
            isValid = false;
        } else {
            et_edit_location_of_work.setError(null);
        }

        // The spinner placeholders are the literal items "Category", "Qualification" and "Vehicle
        // Used". Selecting one counts as no choice and shows the matching error label.
        if (spn_edit_category.getSelectedItem().toString().equals("Category")) {
            tv_error_edit_category.setVisibility(View.VISIBLE);
            isValid = false;

        } else {
            tv_error_edit_category.setVisibility(View.GONE);

        }
        if (spn_edit_qualification.getSelectedItem().toString().equals("Qualification")) {
            tv_error_edit_qualification.setVisibility(View.VISIBLE);
            isValid = false;

        } else {
            tv_error_edit_qualification.setVisibility(View.GONE);

        }
        if (spn_edit_vehicle_use.getSelectedItem().toString().equals("Vehicle Used")) {
            tv_error_edit_vehicle.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            tv_error_edit_vehicle.setVisibility(View.GONE);
        }

        // At most one time toast appears, because the to label is checked only when the from label
        // passes. A label fails only while its text is exactly the bare placeholder, not the "From
        // Time : ..." form that the picker and setUserData write.
        if (tv_edit_from_time.getText().equals("From Time")) {
            isValid=false;
            Toast.makeText(this,"Enter From time",Toast.LENGTH_SHORT).show();
        }else if(tv_edit_to_time.getText().equals("To Time")){
            isValid=false;
            Toast.makeText(this,"Enter To time",Toast.LENGTH_SHORT).show();
        }

        if (isValid) {
            updateData();
        }

    }

    private void setUserData() {
        SignUpController controller=new SignUpController();
        userModel=controller.getUserModel(ProfileUpdateActivity.this);
        et_edit_name.setText(userModel.getUser_name());
        et_edit_age.setText(userModel.getAge());
        et_edit_adhar_no.setText(userModel.getAdhar_card_no());
        et_edit_location_of_work.setText(userModel.getLocation_of_work());
        et_edit_mobile_no.setText(userModel.getMobile_no());

        String[] cat=getResources().getStringArray(R.array.array_catagory);
        // Each spinner is positioned by finding the stored value's index in the matching resource
        // array.
        int pos_cat=Arrays.asList(cat).indexOf(userModel.getCategory());
        spn_edit_category.setSelection(pos_cat);

        String[] qualification=getResources().getStringArray(R.array.Qualification);
        int pos_qualification=Arrays.asList(qualification).indexOf(userModel.getOccupation());
        spn_edit_qualification.setSelection(pos_qualification);

        String[] vehicle_uses=getResources().getStringArray(R.array.Vehicle_used);
        int pos_vehicle=Arrays.asList(vehicle_uses).indexOf(userModel.getVehicle());
        spn_edit_vehicle_use.setSelection(pos_vehicle);

        int pos_travel=0;

        // Any vehicle other than "Public" looks up the travel mode in the private list. This
        // selection may be replaced when the vehicle listener installs its own adapter and selects
        // the mode again.
        if(userModel.getVehicle().equals("Public")){
            String[] travels=getResources().getStringArray(R.array.public_vehicle);
             pos_travel=Arrays.asList(travels).indexOf(userModel.getTransport_mode());
        }else{
            String[] travels=getResources().getStringArray(R.array.private_vehicle);
            pos_travel=Arrays.asList(travels).indexOf(userModel.getTransport_mode());
        }
        spn_edit_travel.setSelection(pos_travel);

        // time_work is stored as from-to, so "9:30-18:0" gives from_time "9:30" and to_time
        // "18:0".
        from_time = userModel.getTime_work().split("-")[0];
        Log.e("fromtime",from_time);
        to_time = userModel.getTime_work().split("-")[1];

        String from_time12=convert24to12(from_time);
        tv_edit_from_time.setText("From Time : "+from_time12);

        String to_time12=convert24to12(to_time);
        tv_edit_to_time.setText("To Time : "+to_time12);

    }

    private void updateData() {
        // For example, from "9:30" and to "18:0" give "9:30-18:0", the same shape that setUserData
        // splits.
        String work_time=from_time+"-"+to_time;
        if(Utils.isConnectingToInternet(this)){
            Utils.showProgress("Loading...",this);
            SignUpController controller=new SignUpController();
            // Sends the record id and the stored mobile number together with the form values. Each
            // spinner contributes its selected text.
            controller.UpdateApi(this,userModel.getId(),et_edit_name.getText().toString(),et_edit_adhar_no.getText().toString(),et_edit_age.getText().toString(),spn_edit_category.getSelectedItem().toString(),spn_edit_qualification.getSelectedItem().toString(),et_edit_location_of_work.getText().toString(),work_time,spn_edit_travel.getSelectedItem().toString(),spn_edit_vehicle_use.getSelectedItem().toString(),userModel.getMobile_no(), new CallBackResult<String>() {
                @Override
                public void onSuccess(String result) {
                    // The progress dialog shown above is dismissed in both callbacks.
                    Utils.progressDialog.dismiss();
                    Utils.showMessageBox("Your profile update successfully !","OK","",false,ProfileUpdateActivity.this);
                    // The listener is attached after showMessageBox returns. OK closes the message
                    // and finishes, which returns to the previous screen.
                    Utils.btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.msgDialog.dismiss();
                            finish();
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    Utils.progressDialog.dismiss();
                    Toast.makeText(ProfileUpdateActivity.this,error,Toast.LENGTH_SHORT).show();
                }
            });
        }
        else{
            Toast.makeText(ProfileUpdateActivity.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }


    private String convert24to12(String time){
        // Starts as the input, so a parse failure returns the text unchanged.
        String time12=time;
        try {
            // The HH:mm parse accepts unpadded values, so "13:30" and "9:5" both parse. The h:mm a
            // output pads the minutes and adds the locale's AM/PM marker, e.g. "13:30" becomes
            // "1:30 PM".
            final DateFormat f1 = new SimpleDateFormat("HH:mm");
            Date d = f1.parse(time);
            DateFormat f2 = new SimpleDateFormat("h:mm a");
            time12= f2.format(d);
        } catch (final Exception e) {
            // unparsable input is returned unchanged
        }
        return time12;
    }
}
