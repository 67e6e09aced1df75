/*
 * Calls the server's signup, OTP, sign-in and profile-edit endpoints through form-encoded Volley
 * POST requests, and keeps one user record in a content provider table. Every request method
 * supplies its body from an overridden getParams, then maps the JSON reply to the callback.
 * Success "1" yields the server message, or a built UserModel for sign-in. Any other value sends
 * the message to onError, and a reply that cannot be parsed yields the fixed text "Something went
 * wrong.". Within this class, only UpdateApi calls saveUserDetail, and getUserModel reads that
 * record back or returns null.
 */
package com.dorvidor.kya.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorvidor.kya.Common.Constants;
import com.dorvidor.kya.Common.MyApplication;
import com.dorvidor.kya.Models.UserModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignUpController
{
    /**
     * Submits a full registration, including the OTP, to the signup endpoint. Nothing is stored
     * locally. On success the callback gets only the server's message text, with no user id or
     * model.
     */
    public void SignUPApi(final String mobile_no, final String user_name, final String adhar_card_no,
                          final String age, final String category, final String occupation,
                          final String location_of_work, final String time_of_work,
                          final String daily_mode_transport_to_work, final String vehicle_used,
                          final String otp, final CallBackResult<String> callBackResult)
    {
        try
        {

            String tag_string_req = "signup_details";
            String url = MyApplication.ApiUrl + "signup";
            // An anonymous subclass of StringRequest is used so that getParams can supply the POST
            // form body.
            StringRequest strReq = new StringRequest(Request.Method.POST, url,
                                                     new Response.Listener<String>() {

                                                         @Override
                                                         public void onResponse(String response) {
                                                             try
                                                             {

                                                                 JSONObject jObj = new JSONObject(response);
                                                                 // getString throws if success is absent, which sends
                                                                 // the reply to the fixed-text onError in the catch.
                                                                 String success = jObj.getString("success");
                                                                 if(success.equals("1"))
                                                                 {

                                                                     // Both branches forward the server's message field.
                                                                     // A reply without it throws and becomes the
                                                                     // fixed-text error instead.
                                                                     callBackResult.onSuccess(jObj.getString("message"));
                                                                 }
                                                                 else
                                                                 {
                                                                     callBackResult.onError(jObj.getString("message"));

                                                                 }
                                                             }
                                                             catch (Exception e)
                                                             {
                                                                 // The parse exception's own detail is dropped, so
                                                                 // callers see this same text for any malformed
                                                                 // reply.
                                                                 callBackResult.onError("Something went wrong.");

                                                             }
                                                         }
                                                     }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    callBackResult.onError(error.getMessage());

                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put("mobile_no",mobile_no);
                    hashMap.put("user_name",user_name);
                    hashMap.put("aadhar_card_no",adhar_card_no);
                    hashMap.put("age",age);
                    hashMap.put("category",category);
                    hashMap.put("occupation",occupation);
                    hashMap.put("location_of_work",location_of_work);
                    hashMap.put("time_of_work",time_of_work);
                    hashMap.put("daily_mode_of_transport_to_work",daily_mode_transport_to_work);
                    hashMap.put("vehicle_used",vehicle_used);
                    hashMap.put("otp",otp);

                    return hashMap;
                }
            };

            // Queued asynchronously, so this method returns before the server answers. An
            // exception while building or queueing is swallowed and no callback fires.
            MyApplication.getInstance().addToRequestQueue(strReq, tag_string_req);

        }
        catch (Exception e)
        {
        }
    }


    /**
     * Keeps exactly one user row by deleting all existing rows before the single insert. Columns
     * use local names, so time_work, transport_mode and vehicle_used differ from the request keys,
     * and no OTP is stored. Exceptions are swallowed. If the insert fails after the delete, the
     * table is left empty and getUserModel returns null.
     */
    public void saveUserDetail(String id,String user_name,String adhar_card_no,
                               String age, String category, String occupation,
                               String location_of_work,String time_work,
                               String transport_mode,String vehicle,String mobile_no,
                               Context context)
    {
        try
        {
            // Without this delete, repeated saves would stack rows and getUserModel would see only
            // whichever row the cursor lists last.
            context.getContentResolver().delete(Constants.CONTENT_USER,null,null);

            ContentValues contentValues = new ContentValues();
            contentValues.put("id",id);
            contentValues.put("user_name",user_name);
            contentValues.put("adhar_card_no",adhar_card_no);
            contentValues.put("age",age);
            contentValues.put("category",category);
            contentValues.put("occupation",occupation);
            contentValues.put("location_of_work",location_of_work);
            contentValues.put("time_work",time_work);
            contentValues.put("transport_mode",transport_mode);
            contentValues.put("vehicle_used",vehicle);
            contentValues.put("mobile_no",mobile_no);

            context.getContentResolver().insert(Constants.CONTENT_USER,contentValues);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Builds a UserModel from the last row of the user table. Returns null when the table is
     * empty, or when the query yields null and getCount throws into the catch. The OTP field is
     * never filled here.
     */
    public UserModel getUserModel(Context context)
    {
        UserModel userModel = null;
        try
        {
            Cursor cursor = context.getContentResolver().query(Constants.CONTENT_USER,
                                                               null,
                                                               null,
                                                               null,
                                                               null);
            if(cursor.getCount()>0)
            {
                // Because saveUserDetail keeps a single row, the last row and the only row
                // coincide. If more rows exist, the last one in cursor order wins.
                cursor.moveToLast();

                // The model is assigned before the setters run. If a read below throws, the catch
                // returns it partly filled rather than null.
                userModel = new UserModel();
                userModel.setId(cursor.getString(cursor.getColumnIndex("id")));
                userModel.setMobile_no(cursor.getString(cursor.getColumnIndex("mobile_no")));
                userModel.setAge(cursor.getString(cursor.getColumnIndex("age")));
                userModel.setAdhar_card_no(cursor.getString(cursor.getColumnIndex("adhar_card_no")));
                userModel.setVehicle(cursor.getString(cursor.getColumnIndex("vehicle_used")));
                userModel.setTransport_mode(cursor.getString(cursor.getColumnIndex("transport_mode")));
                userModel.setTime_work(cursor.getString(cursor.getColumnIndex("time_work")));
                userModel.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                userModel.setLocation_of_work(cursor.getString(cursor.getColumnIndex("location_of_work")));
                userModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                userModel.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));

            }
            cursor.close();
        }
        catch (Exception e)
        {
        }

        return userModel;
    }

    /**
     * Posts only the mobile number to the signup_details endpoint and passes the server's message
     * to the callback on either outcome. No OTP value from this reply reaches the caller.
     */
    public void SignUPOtpApi(final String mobile_no, final CallBackResult<String> callBackResult)
    {
        try
        {
            String tag_string_req = "signup_details";
            String url = MyApplication.ApiUrl + "signup_details";
            StringRequest strReq = new StringRequest(Request.Method.POST, url,
                                                     new Response.Listener<String>() {

                                                         @Override
                                                         public void onResponse(String response) {
                                                             try
                                                             {

                                                                 JSONObject jObj = new JSONObject(response);
                                                                 String success = jObj.getString("success");
                                                                 if(success.equals("1"))
                                                                 {

                                                                     callBackResult.onSuccess(jObj.getString("message"));
                                                                 }
                                                                 else
                                                                 {
                                                                     // The failure path carries only the server message.
                                                                     // A reply missing that key produces the fixed error
                                                                     // text instead.
                                                                     callBackResult.onError(jObj.getString("message"));

                                                                 }
                                                             }
                                                             catch (Exception e)
                                                             {
                                                                 callBackResult.onError("Something went wrong.");

                                                             }
                                                         }
                                                     }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    callBackResult.onError(error.getMessage());

                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put("mobile_no",mobile_no);

                    return hashMap;
                }
            };

            MyApplication.getInstance().addToRequestQueue(strReq, tag_string_req);


        }
        catch (Exception e)
        {
        }
    }


    /**
     * Posts the mobile number to sign_in and, when success is "1", builds a UserModel from the
     * reply's top-level fields. The model's mobile number is the one passed in, not a value from
     * the reply. The model goes only to the callback; nothing is written to the local user table
     * here.
     */
    public void signInApi(final Context context,final String mobile_no,final CallBackResult<UserModel> callBackResult)
    {
        try
        {
            String tag_string_req = "sign_in";
            String url = MyApplication.ApiUrl + "sign_in";
            StringRequest strReq = new StringRequest(Request.Method.POST, url,
                                                     new Response.Listener<String>() {

                                                         @Override
                                                         public void onResponse(String response) {
                                                             try
                                                             {

                                                                 JSONObject jObj = new JSONObject(response);
                                                                 String success = jObj.getString("success");
                                                                 if(success.equals("1"))
                                                                 {

                                                                     // Every key here must be present in the reply. Any
                                                                     // missing one makes getString throw, so the sign-in
                                                                     // reports the fixed error text even though success
                                                                     // was "1".
                                                                     UserModel userModel = createUserObject(
                                                                             jObj.getString("id"),
                                                                             jObj.getString("user_name"),
                                                                             jObj.getString("aadhar_card_no"),
                                                                             jObj.getString("age"),
                                                                             jObj.getString("category"),
                                                                             jObj.getString("occupation"),
                                                                             jObj.getString("location_of_work"),
                                                                             jObj.getString("time_of_work"),
                                                                             jObj.getString("daily_mode_of_transport_to_work"),
                                                                             jObj.getString("vehicle_used"),
                                                                             mobile_no,
                                                                             context
                                                                     );
                                                                     // The OTP key is read in upper case, unlike every
                                                                     // other key read from this reply.
                                                                     userModel.setOtp(jObj.getString("OTP"));
                                                                     callBackResult.onSuccess(userModel);
                                                                 }
                                                                 else
                                                                 {
                                                                     // On failure no model is built, and only the server
                                                                     // message is forwarded.
                                                                     callBackResult.onError(jObj.getString("message"));

                                                                 }
                                                             }
                                                             catch (Exception e)
                                                             {
                                                                 callBackResult.onError("Something went wrong.");

                                                             }
                                                         }
                                                     }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    callBackResult.onError(error.getMessage());

                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    HashMap<String,String> hashMap = new HashMap<>();
                    // Only the mobile number is sent; the server identifies the user from it.
                    hashMap.put("mobile_no",mobile_no);

                    return hashMap;
                }
            };

            MyApplication.getInstance().addToRequestQueue(strReq, tag_string_req);


        }
        catch (Exception e)
        {
        }
    }

    /**
     * Copies each argument onto a new UserModel, one field per setter, and leaves the OTP for the
     * caller to set. Unlike saveUserDetail, which takes the same kind of arguments, it writes
     * nothing to the content provider.
     */
    private UserModel createUserObject(String id, String user_name, String adhar_card_no,
                                       String age, String category, String occupation,
                                       String location_of_work, String time_work,
                                       String transport_mode, String vehicle,
                                       String mobile_no, Context context)
    {
        UserModel userModel = new UserModel();
        userModel.setId(id);
        userModel.setUser_name(user_name);
        userModel.setAdhar_card_no(adhar_card_no);
        userModel.setAge(age);
        userModel.setCategory(category);
        userModel.setOccupation(occupation);
        userModel.setLocation_of_work(location_of_work);
        userModel.setTime_work(time_work);
        userModel.setTransport_mode(transport_mode);
        userModel.setVehicle(vehicle);
        userModel.setMobile_no(mobile_no);

        return userModel;
    }


    /**
     * Posts an edited profile to profile_edit. On success it overwrites the local user row with
     * the values that were sent, not values from the reply, then reports the server's message. The
     * mobile number is not part of the request and only goes into the local row.
     */
    public void UpdateApi(final Context context,final String id, final String user_name,
                          final String adhar_card_no, final String age, final String category,
                          final String occupation, final String location_of_work,
                          final String time_of_work, final String daily_mode_transport_to_work,
                          final String vehicle_used, final String mobile_no,
                          final CallBackResult<String> callBackResult)
    {
        try
        {

            String tag_string_req = "profile_edit";
            String url = MyApplication.ApiUrl + "profile_edit";
            StringRequest strReq = new StringRequest(Request.Method.POST, url,
                                                     new Response.Listener<String>() {

                                                         @Override
                                                         public void onResponse(String response) {
                                                             try
                                                             {

                                                                 JSONObject jObj = new JSONObject(response);
                                                                 String success = jObj.getString("success");
                                                                 if(success.equals("1"))
                                                                 {
                                                                     // saveUserDetail swallows its own exceptions.
                                                                     // onSuccess below still runs if the local save
                                                                     // failed, and the server and the cache can then hold
                                                                     // different values.
                                                                     saveUserDetail(id,user_name,adhar_card_no,
                                                                                    age,category,occupation,location_of_work,
                                                                                    time_of_work,daily_mode_transport_to_work,
                                                                                    vehicle_used,mobile_no,context);
                                                                     callBackResult.onSuccess(jObj.getString("message"));
                                                                 }
                                                                 else
                                                                 {
                                                                     // The server's message on failure leaves the local
                                                                     // row untouched, since saving happens only in the
                                                                     // success branch.
                                                                     callBackResult.onError(jObj.getString("message"));

                                                                 }
                                                             }
                                                             catch (Exception e)
                                                             {
                                                                 callBackResult.onError("Something went wrong.");

                                                             }
                                                         }
                                                     }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    callBackResult.onError(error.getMessage());

                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put("id",id);
                    hashMap.put("user_name",user_name);
                    hashMap.put("aadhar_card_no",adhar_card_no);
                    hashMap.put("age",age);
                    hashMap.put("category",category);
                    hashMap.put("occupation",occupation); 
                    hashMap.put("location_of_work",location_of_work);
                    hashMap.put("time_of_work",time_of_work);
                    hashMap.put("daily_mode_of_transport_to_work",daily_mode_transport_to_work);
                    hashMap.put("vehicle_used",vehicle_used);

                    return hashMap;
                }
            };

            // Queued asynchronously. The local save and the callback happen later, in the response
            // listener.
            MyApplication.getInstance().addToRequestQueue(strReq, tag_string_req);

        }
        catch (Exception e)
        {
        }
    }
}
