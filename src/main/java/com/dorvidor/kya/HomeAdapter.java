/*
 * Shows a list of label strings in a RecyclerView, inflating item_home for each row and setting
 * its single text view to the label at that position. The list is held by reference, so the row
 * count follows its current size.
 */
package com.dorvidor.kya;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One text item per About label, in the order given.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> labels;

    public HomeAdapter(Context context, ArrayList<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the row itself when laying it out.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_label.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_label;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets the text.
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
