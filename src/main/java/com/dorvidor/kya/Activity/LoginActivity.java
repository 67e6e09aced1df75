/*
 * Hosts the login screen by placing a LoginFragment in the fl_main container.
 */
package com.dorvidor.kya.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.Fragments.LoginFragment;
import com.dorvidor.kya.R;

public class LoginActivity extends AppCompatActivity {
    FrameLayout fl_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        fl_main = (FrameLayout) findViewById(R.id.fl_main);
        // On recreation the framework restores fragments that were already added, so the fragment
        // is added only on a fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            addLoginFragment();
        }
    }

    private void addLoginFragment() {
        LoginFragment loginFragment = new LoginFragment();
        Utils.addFragment(fl_main.getId(), loginFragment, this);
    }
}
