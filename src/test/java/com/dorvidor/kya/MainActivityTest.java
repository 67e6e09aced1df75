/*
 * Checks the About strip's labels and that the emergency view starts EmergencyActivity. It needs
 * no server, so it does not extend AppTestSupport.
 */
package com.dorvidor.kya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorvidor.kya.Activity.EmergencyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 10: the About strip and the emergency shortcut. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsSixLabelsInOrderAndEmergencyOpensMap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.rv_About_Taps);
        RecyclerView.Adapter adapter = strip.getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder of view type 0 instead of reading
            // laid-out children, so labels outside the visible part of the strip are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, 0);
            adapter.bindViewHolder(holder, i);
            labels.add(((TextView) holder.itemView).getText().toString());
        }
        // Labels keep their embedded line breaks, so the "\n" with spaces around it is part of
        // each expected string.
        assertEquals(Arrays.asList("TAPS", "History \n 1967-2016", "Safety \n Concerns", "Production \n Record",
                "Staff \n Record & Performance", "Past \n Accidents"), labels);

        activity.findViewById(R.id.tv_emergency).performClick();
        assertEquals(EmergencyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
