/*
 * Binds a list of DashboardModel items to RecyclerView rows inflated from row_dashboard, with one
 * row per list entry. Each bind copies the item's text and info into the row's two text views. It
 * passes the item's image URL to a NetworkImageView along with the app-wide ImageLoader from
 * MyApplication, so every row and screen uses the same bitmap cache.
 */
package com.dorvidor.kya.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorvidor.kya.Common.MyApplication;
import com.dorvidor.kya.Models.DashboardModel;
import com.dorvidor.kya.R;

import java.util.ArrayList;

/**
 * One row per dashboard item: its text, its info and its image, loaded from the item's URL.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, and getItemCount reads its size on each call, so a change to this list
     * shows only after the adapter is notified.
     */
    private final ArrayList<DashboardModel> list;

    public DashboardAdapter(Context context, ArrayList<DashboardModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DashboardModel model = list.get(position);
        holder.tv_text.setText(model.getText());
        holder.tv_info.setText(model.getInfo());
        holder.iv_image.setImageUrl(model.getImage(), MyApplication.getInstance().getImageLoader());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text, tv_info;
        NetworkImageView iv_image;

        ViewHolder(View itemView) {
            super(itemView);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            iv_image = (NetworkImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
