/*
 * Shows a horizontal row of six fixed topic labels through HomeAdapter, plus an emergency button
 * that opens EmergencyActivity.
 */
package com.dorvidor.kya;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvidor.kya.Activity.EmergencyActivity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private RecyclerView rv_About_Taps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        rv_About_Taps = (RecyclerView) findViewById(R.id.rv_About_Taps);
        TextView tv_emergency = (TextView) findViewById(R.id.tv_emergency);
        // Horizontal orientation makes the labels scroll sideways.
        rv_About_Taps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ArrayList<String> array_Data = new ArrayList<String>();
        array_Data.add("TAPS");
        // Each embedded \n splits a label across two lines of text.
        array_Data.add("History \n 1967-2016");
        array_Data.add("Safety \n Concerns");
        array_Data.add("Production \n Record");
        array_Data.add("Staff \n Record & Performance");
        array_Data.add("Past \n Accidents");

        HomeAdapter homeAdapter = new HomeAdapter(this, array_Data);
        rv_About_Taps.setAdapter(homeAdapter);
        // The emergency button opens the same screen that the dashboard's awareness link opens.
        tv_emergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EmergencyActivity.class));
            }
        });
    }
}
