/*
 * Shows one row per ThumbnailItem, with its filtered picture and the filter's name, and reports
 * taps through ThumbnailCallback. Rows are inflated once per view holder and then rebound as they
 * scroll, so every bind sets the picture, the label and the click listener afresh.
 */
package com.telnoto.shot.on.oneplusshort.ImgFilter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoto.shot.on.oneplusshort.R;

import java.util.List;

/**
 * Filtered thumbnails; a tap hands the filter and its position to the callback.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ViewHolder> {
    /**
     * Kept by reference, so the row count and contents always come from this same list object.
     */
    private final List<ThumbnailItem> dataSet;
    private final ThumbnailCallback thumbnailCallback;

    public ThumbnailsAdapter(List<ThumbnailItem> dataSet, ThumbnailCallback thumbnailCallback) {
        this.dataSet = dataSet;
        this.thumbnailCallback = thumbnailCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The item and position are captured for this bind, so a recycled row's listener hands on
        // the filter that row now shows.
        final ThumbnailItem item = dataSet.get(position);
        holder.thumbnail.setImageBitmap(item.image);
        holder.tvFilter.setText(item.filter.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumbnailCallback.onThumbnailClick(item.filter, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Looks up both child views once, so binding never searches the row again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView tvFilter;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            tvFilter = itemView.findViewById(R.id.tvFilter);
        }
    }
}
