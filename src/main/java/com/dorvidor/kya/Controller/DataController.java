/*
 * Fetches the dashboard and sector lists from the server with Volley, caches them in content
 * provider tables, and reads those tables back as model lists. Each Api method queues a GET and
 * parses the JSON reply. When the success flag is "1", it hands the result array to a private save
 * method that clears the table and reinserts every element. The callback only signals that the
 * fetch finished; callers then read the cached data through the matching get method, which returns
 * rows in reverse cursor order. The save and get methods catch every Exception, so they leave
 * partial or empty results instead of throwing.
 */
package com.dorvidor.kya.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorvidor.kya.Common.Constants;
import com.dorvidor.kya.Common.MyApplication;
import com.dorvidor.kya.Models.DashboardModel;
import com.dorvidor.kya.Models.SectorModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataController
{
    /**
     * Sends a GET to the get_all endpoint and reports only that it finished. The callback receives
     * the fixed string "success" and never the data, so callers must call getDashboardDetail
     * afterwards. If building or queueing the request throws, the outer catch swallows it and
     * neither callback method is invoked.
     */
    public void dashboardApi(final Context context, final CallBackResult<String> callBackResult)
    {
        try
        {
            String tag_string_req = "dashboardApi";
            String url = MyApplication.ApiUrl + "get_all";
            StringRequest strReq = new StringRequest(Request.Method.GET, url,
                                                     new Response.Listener<String>() {

                                                         @Override
                                                         public void onResponse(String response) {
                                                             try
                                                             {

                                                                 JSONObject jObj = new JSONObject(response);
                                                                 String success = jObj.getString("success");
                                                                 // The flag is compared as a string. A reply whose
                                                                 // success value is anything other than "1" skips
                                                                 // saving but still falls through to onSuccess below,
                                                                 // and the cache keeps its previous rows.
                                                                 if(success.equals("1"))
                                                                 {
                                                                     JSONArray jsonArray = jObj.getJSONArray("result");
                                                                     // saveDashboardDetail catches its own exceptions, so
                                                                     // a malformed element ends the save silently and
                                                                     // never reaches onError here.
                                                                     saveDashboardDetail(jsonArray,context);
                                                                 }

                                                                 callBackResult.onSuccess("success");
                                                             }
                                                            catch (Exception e)
                                                            {
                                                                // Reached when the body is not JSON, has no success
                                                                // field, or has success "1" with a result that is
                                                                // not an array.
                                                                callBackResult.onError(e.getMessage());
                                                             }
                                                         }
                                                     }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley routes network failures, timeouts and HTTP error statuses here, and
                    // their message is passed on unchanged.
                    callBackResult.onError(error.getMessage());
                }
            });

            // The request runs asynchronously once queued, so this method returns before either
            // listener fires.
            MyApplication.getInstance().addToRequestQueue(strReq, tag_string_req);


        }
        catch (Exception e)
        {
        }
    }

    /**
     * Replaces the dashboard cache with the given array. An empty array leaves the existing rows
     * in place, because the delete sits inside the length check. Each element needs id, image,
     * info and text, and getString throws on a missing key. The table is already cleared by then,
     * so only rows inserted before the bad element remain. For example, three elements where the
     * second lacks info leave one row.
     */
    private void saveDashboardDetail(JSONArray jsonArray, Context context)
    {
        try
        {
            if(jsonArray.length()>0)
            {
                // Clearing every row first makes the table mirror the latest server list, so
                // repeated fetches do not accumulate duplicates.
                context.getContentResolver().delete(Constants.CONTENT_DASHBOARD,null,null);

                for(int i=0;i<jsonArray.length();i++)
                {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(Constants.DASH_ID,
                                      jsonArray.getJSONObject(i).getString("id"));
                    contentValues.put(Constants.DASH_IMAGE,
                                      jsonArray.getJSONObject(i).getString("image"));
                    contentValues.put(Constants.DASH_INFO,
                                      jsonArray.getJSONObject(i).getString("info"));
                    contentValues.put(Constants.DASH_TEXT,
                                      jsonArray.getJSONObject(i).getString("text"));

                    context.getContentResolver().insert(Constants.CONTENT_DASHBOARD,contentValues);
                }

            }

        }
        catch (Exception e)
        {
        }
    }

    /**
     * Reads every cached dashboard row into a list. It returns an empty list when the table is
     * empty or the query yields null, since getCount on null throws into the catch. If reading a
     * row throws, the rows already added are kept and returned.
     */
    public ArrayList<DashboardModel> getDashboardDetail(Context context)
    {
        ArrayList<DashboardModel> dashboardModelArrayList = new ArrayList<>();
        try
        {
            Cursor cursor = context.getContentResolver().query(Constants.CONTENT_DASHBOARD,
                                                               null,
                                                               null,
                                                               null,
                                                               null);
            if(cursor.getCount()>0)
            {
                // Starting at the last row and stepping back reverses the order, so rows the
                // cursor yields as A, B, C come out as C, B, A. moveToPrevious on the first row
                // moves before it, which ends the loop.
                cursor.moveToLast();

                DashboardModel dashboardModel;
                while (!cursor.isBeforeFirst())
                {
                    // The constructor takes id, text, image and info in that order, which differs
                    // from the column order written in saveDashboardDetail.
                    dashboardModel = new DashboardModel(cursor.getString(cursor.getColumnIndex(Constants.DASH_ID))
                            ,cursor.getString(cursor.getColumnIndex(Constants.DASH_TEXT)),
                            cursor.getString(cursor.getColumnIndex(Constants.DASH_IMAGE)),
                            cursor.getString(cursor.getColumnIndex(Constants.DASH_INFO)));

                    dashboardModelArrayList.add(dashboardModel);

                    cursor.moveToPrevious();
                }
            }
            cursor.close();

        }
        catch (Exception e)
        {
        }

        return dashboardModelArrayList;
    }


    /**
     * Follows the same flow as dashboardApi, but against get_sector_info and the sector table. The
     * callback again carries only the fixed string "success", and the data is read with
     * getSectorDetail.
     */
    public void sectorApi(final Context context, final CallBackResult<String> callBackResult)
    {
        try
        {
            String tag_string_req = "dashboardApi";
            String url = MyApplication.ApiUrl + "get_sector_info";
            StringRequest strReq = new StringRequest(Request.Method.GET, url,
                                                     new Response.Listener<String>() {

                                                         @Override
                                                         public void onResponse(String response) {
                                                             try
                                                             {

                                                                 JSONObject jObj = new JSONObject(response);
                                                                 String success = jObj.getString("success");
                                                                 if(success.equals("1"))
                                                                 {
                                                                     JSONArray jsonArray = jObj.getJSONArray("result");
                                                                     saveSectorDetail(jsonArray,context);
                                                                 }

                                                                 callBackResult.onSuccess("success");
                                                             }
                                                             catch (Exception e)
                                                             {
                                                                 callBackResult.onError(e.getMessage());
                                                             }
                                                         }
                                                     }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    callBackResult.onError(error.getMessage());
                }
            });

            // Queued asynchronously, like the dashboard request, under the same tag string.
            MyApplication.getInstance().addToRequestQueue(strReq, tag_string_req);


        }
        catch (Exception e)
        {
        }
    }

    /**
     * Replaces the sector cache using the same rules as saveDashboardDetail. An empty array keeps
     * the old rows. A missing id, sector, area, latitude or longitude key stops the loop after the
     * table was cleared. Latitude and longitude are stored as strings and only parsed when read
     * back.
     */
    private void saveSectorDetail(JSONArray jsonArray,Context context)
    {
        try
        {
            if(jsonArray.length()>0)
            {
                context.getContentResolver().delete(Constants.CONTENT_SECTOR,null,null);

                for(int i=0;i<jsonArray.length();i++)
                {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(Constants.SECTOR_ID,
                                      jsonArray.getJSONObject(i).getString("id"));
                    contentValues.put(Constants.SECTOR,
                                      jsonArray.getJSONObject(i).getString("sector"));
                    contentValues.put(Constants.AREA,
                                      jsonArray.getJSONObject(i).getString("area"));
                    contentValues.put(Constants.LATITUDE,
                                      jsonArray.getJSONObject(i).getString("latitude"));
                    contentValues.put(Constants.LONGITUDE,
                                      jsonArray.getJSONObject(i).getString("longitude"));

                    context.getContentResolver().insert(Constants.CONTENT_SECTOR,contentValues);
                }

            }

        }
        catch (Exception e)
        {
        }
    }

    /**
     * Reads the sector cache in reverse cursor order, like getDashboardDetail, and converts
     * latitude and longitude to double. A bad coordinate ends the loop, and only the rows read
     * before it are returned. For example, with rows A, B, C and a bad value in C, the result is
     * empty, because C is read first.
     */
    public ArrayList<SectorModel> getSectorDetail(Context context)
    {
        ArrayList<SectorModel> sectorModelArrayList = new ArrayList<>();
        try
        {
            Cursor cursor = context.getContentResolver().query(Constants.CONTENT_SECTOR,
                                                               null,
                                                               null,
                                                               null,
                                                               null);
            if(cursor.getCount()>0)
            {
                cursor.moveToLast();

                SectorModel sectorModel;
                while (!cursor.isBeforeFirst())
                {
                    sectorModel = new SectorModel();
                    sectorModel.setId(cursor.getString(cursor.getColumnIndex(Constants.SECTOR_ID)));
                    sectorModel.setSector(cursor.getString(cursor.getColumnIndex(Constants.SECTOR)));
                    sectorModel.setArea(cursor.getString(cursor.getColumnIndex(Constants.AREA)));
                    // A null column value makes parseDouble throw NullPointerException, and
                    // non-numeric text makes it throw NumberFormatException. Both land in the
                    // catch below.
                    sectorModel.setLatitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(Constants.LATITUDE))));
                    sectorModel.setLongitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(Constants.LONGITUDE))));

                    sectorModelArrayList.add(sectorModel);

                    cursor.moveToPrevious();
                }
            }
            cursor.close();

        }
        catch (Exception e)
        {
        }

        return sectorModelArrayList;
    }
}
