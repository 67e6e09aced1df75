/*
 * Shows the splash layout while it refreshes dashboard and sector data, then opens the dashboard
 * if a user model is stored or the login screen if not. The two requests run one after the other,
 * and both success and error move on to the next step, so a failed request does not stop startup.
 * With no connection the requests are skipped and the login check runs at once.
 */
package com.dorvidor.kya.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.Controller.CallBackResult;
import com.dorvidor.kya.Controller.DataController;
import com.dorvidor.kya.Controller.SignUpController;
import com.dorvidor.kya.Models.UserModel;
import com.dorvidor.kya.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getDashboardData();
    }

    private void getDashboardData() {
        if (Utils.isConnectingToInternet(this)) {
            DataController dataController = new DataController();

            dataController.dashboardApi(SplashActivity.this, new CallBackResult<String>() {
                @Override
                public void onSuccess(String result) {
                    getSectorData();
                }

                @Override
                public void onError(String error) {
                    getSectorData();
                }
            });
        } else {
            checkLogin();
        }
    }

    private void getSectorData() {
        // The connection is checked again because it may have dropped during the first request.
        if (Utils.isConnectingToInternet(this)) {
            DataController dataController = new DataController();

            dataController.sectorApi(SplashActivity.this, new CallBackResult<String>() {
                @Override
                public void onSuccess(String result) {
                    checkLogin();

                }

                @Override
                public void onError(String error) {
                    checkLogin();
                }
            });
        } else {
            checkLogin();
        }
    }


    public void checkLogin() {
        SignUpController controller = new SignUpController();
        UserModel userModel = controller.getUserModel(SplashActivity.this);
        // finish() in both branches removes the splash screen, so back does not return to it.
        if (userModel != null) {
            startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }
}
