/*
 * Reads the list in place: each bind takes the model at its position, sets its name, and asks
 * Glide to load its icon into the row. The click listener is replaced on each bind, so a recycled
 * row opens the page of the app it now shows.
 */
package com.telnoto.shot.on.oneplusshort.adpater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.model.MoreAppModel;

import java.util.ArrayList;

/**
 * Icon and name of each app from the more-apps server; a tap opens that app's store page.
 */
public class DevelopMoreAppAdapter extends RecyclerView.Adapter<DevelopMoreAppAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<MoreAppModel> arrayList;

    public DevelopMoreAppAdapter(Context context, ArrayList<MoreAppModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout parameters but false for attach, because RecyclerView adds
        // the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MoreAppModel model = arrayList.get(position);
        holder.tvAppName.setText(model.getApp_name());
        // Glide loads in the background and ties the request to this image view, so rebinding a
        // row replaces its pending load.
        Glide.with(context).load(model.getApp_icon()).into(holder.imgIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is the store's details URL followed by the model's package name.
                // ACTION_VIEW lets the system pick the app that opens it.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + model.getPackage_name())));
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return arrayList.size();
    }

    /**
     * Finds the icon and name views once per row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvAppName;

        ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            tvAppName = itemView.findViewById(R.id.tvAppName);
        }
    }
}
