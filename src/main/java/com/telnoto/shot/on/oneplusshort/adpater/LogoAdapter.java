/*
 * Shows each logo drawable in a row. A tap records the row's position in the static
 * ActivityHome.type and closes the screen through onBackPressed, so the host context must be an
 * Activity. The stored value is an index, not a drawable id, so it only has meaning with this
 * array's order.
 */
package com.telnoto.shot.on.oneplusshort.adpater;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.activity.ActivityHome;

/**
 * Maker logos; a tap makes that logo the watermark's (ActivityHome.type) and closes the list.
 */
public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.ViewHolder> {
    private final Context context;
    private final int[] logos;

    public LogoAdapter(Context context, int[] logos) {
        this.context = context;
        this.logos = logos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_logo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The array holds drawable resource ids.
        holder.imgLogo.setImageResource(logos[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the field is static, the choice outlives this screen and any code that
                // reads ActivityHome afterwards sees it.
                ActivityHome.type = position;
                ((Activity) context).onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array shows no rows.
        return logos.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;

        ViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgLogo);
        }
    }
}
