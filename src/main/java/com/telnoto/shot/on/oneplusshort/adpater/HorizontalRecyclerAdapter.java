/*
 * Shows each font asset as sample text in its own typeface and reports the tapped position to the
 * context, which must implement AdapterCallback. The receiver looks the font up by that position
 * in its own array, so that array must match this one in content and order. ActivityTextEditor
 * passes its fonts field for both.
 */
package com.telnoto.shot.on.oneplusshort.adpater;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnoto.shot.on.oneplusshort.R;

/**
 * Font samples from the assets; a tap hands the font's position to the activity.
 */
public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ViewHolder> {
    private final Context context;
    private final String[] fonts;

    public interface AdapterCallback {
        void onMethodCallback(int postion);
    }

    public HorizontalRecyclerAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A Typeface is created from the asset on every bind, including binds of recycled rows.
        holder.tvFont.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdapterCallback) context).onMethodCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty grid.
        return fonts.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFont;

        ViewHolder(View itemView) {
            super(itemView);
            tvFont = itemView.findViewById(R.id.tvFont);
        }
    }
}
