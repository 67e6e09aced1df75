/*
 * Shows the dashboard list built from locally held data and lets a swipe-down refresh it from the
 * network. On create and after each refresh, getDashboardDetail asks DataController for the
 * current rows and installs a new adapter. A refresh that finds a connection runs dashboardApi,
 * then sectorApi whether or not the first call failed, then rebuilds the list and stops the
 * spinner. With no connection it only stops the spinner. The toolbar menu signs out by deleting
 * the stored user rows and opening the login screen.
 */
package com.dorvidor.kya.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorvidor.kya.Adapter.DashboardAdapter;
import com.dorvidor.kya.Common.Constants;
import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.Controller.CallBackResult;
import com.dorvidor.kya.Controller.DataController;
import com.dorvidor.kya.Models.DashboardModel;
import com.dorvidor.kya.R;

import java.util.ArrayList;

public class DashboardActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Toolbar tb;
    RecyclerView rv_info;
    /**
     * Kept as a field because the refresh callbacks stop its spinner once the network chain has
     * finished.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desbord);

        tb = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");

        // inIt must run first because it assigns rv_info, which getDashboardDetail fills with the
        // adapter.
        inIt();
        getDashboardDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    private void inIt() {
        TextView tv_avareness = (TextView) findViewById(R.id.tv_avareness);
        TextView tv_profile = (TextView) findViewById(R.id.tv_profile);
        rv_info = (RecyclerView) findViewById(R.id.rv_info);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        tv_avareness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardActivity.this, EmergencyActivity.class));
            }
        });
        tv_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardActivity.this, ProfileUpdateActivity.class));
            }
        });
    }

    private void getDashboardDetail() {
        DataController dataController = new DataController();
        // Reads whatever DataController holds at the time of the call, so after a refresh the list
        // shows the newly fetched data. Each call builds a new adapter rather than updating the
        // old one.
        ArrayList<DashboardModel> list = dataController.getDashboardDetail(DashboardActivity.this);
        DashboardAdapter adpter = new DashboardAdapter(DashboardActivity.this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_info.setLayoutManager(linearLayoutManager);
        rv_info.setAdapter(adpter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.sign_out) {
            // A null selection and null arguments delete every row at CONTENT_USER. finish() then
            // removes the dashboard so that back does not return to it.
            getContentResolver().delete(Constants.CONTENT_USER, null, null);
            startActivity(new Intent(DashboardActivity.this, LoginActivity.class));
            finish();
        } else {
            // Any other item, such as the toolbar's home entry, acts as back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // With no connection no request is made, and the spinner is stopped at once so it does not
        // keep spinning.
        if (Utils.isConnectingToInternet(this)) {
            getDashboardData();
        } else {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void getDashboardData() {
        DataController dataController = new DataController();

        dataController.dashboardApi(DashboardActivity.this, new CallBackResult<String>() {
            @Override
            public void onSuccess(String result) {
                getSectorData();
            }

            @Override
            public void onError(String error) {
                // Sector data is still fetched when the dashboard call fails, so one failure does
                // not block the other update.
                getSectorData();
            }
        });
    }

    private void getSectorData() {
        DataController dataController = new DataController();

        dataController.sectorApi(DashboardActivity.this, new CallBackResult<String>() {
            @Override
            public void onSuccess(String result) {
                // Runs on both outcomes. The list is rebuilt from local data even if the sector
                // call failed, and the spinner stops either way.
                getDashboardDetail();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(String error) {
                getDashboardDetail();

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

}
