/*
 * Lists device model names in item_name rows. A tap stores the chosen name in the static
 * ActivityHome.devicename, confirms it with a toast and leaves the screen through onBackPressed,
 * so the host context must be an Activity.
 */
package com.telnoto.shot.on.oneplusshort.adpater;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.activity.ActivityHome;

/**
 * Device model names; a tap selects the model as the Submit button does.
 */
public class NameAdapter extends RecyclerView.Adapter<NameAdapter.ViewHolder> {
    private final Context context;
    private final String[] names;

    public NameAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each row shows the string at its index, unchanged.
        holder.tvName.setText(names[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the string itself rather than its index.
                ActivityHome.devicename = names[position];
                // The toast reads the stored field back, so a name N shows as "N Selected".
                Toast.makeText(context, ActivityHome.devicename + " Selected", Toast.LENGTH_SHORT).show();
                ((Activity) context).onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array shows no rows.
        return names.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
