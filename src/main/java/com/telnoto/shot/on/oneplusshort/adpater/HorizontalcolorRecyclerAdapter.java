/*
 * Paints each row's background with one colour from the array and reports the tapped position to
 * the context, which must implement AdapterCallback. ActivityTextEditor passes loadpopup.COLORS
 * here and reads the colour back from that same array by position.
 */
package com.telnoto.shot.on.oneplusshort.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnoto.shot.on.oneplusshort.R;

/**
 * Colour swatches; a tap hands the colour's position to the activity.
 */
public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ViewHolder> {
    private final Context context;
    private final int[] colors;

    public interface AdapterCallback {
        void oncolorCallback(int pos);
    }

    public HorizontalcolorRecyclerAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The whole row is the swatch, so the row layout needs no child views.
        holder.itemView.setBackgroundColor(colors[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdapterCallback) context).oncolorCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    /**
     * Holds no child views; it exists only because RecyclerView needs a holder for each row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
