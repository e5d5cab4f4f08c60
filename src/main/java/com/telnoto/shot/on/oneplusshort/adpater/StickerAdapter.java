/*
 * Shows one category's sticker URLs as tappable images and reports a tap back through the hosting
 * context. Each URL in the array becomes one grid cell whose image Glide loads. The click handler
 * passes that same URL to AdapterstickerCallback, so the context given to the constructor must
 * implement that interface or a tap fails with a ClassCastException.
 */
package com.telnoto.shot.on.oneplusshort.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnoto.shot.on.oneplusshort.R;

/**
 * Stickers of one category; a tap hands the sticker's URL to the activity.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    private final Context context;
    private final String[] urls;

    /**
     * The context passed to the constructor implements this and receives the tapped sticker's URL.
     */
    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(String stickerurl);
    }

    public StickerAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shapetlistitem, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context).load(urls[position]).into(holder.imgShape);
        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdapterstickerCallback) context).onMethodCallbackforsticker(urls[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell per URL; an empty array gives an empty grid.
        return urls.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgShape;

        ViewHolder(View itemView) {
            super(itemView);
            imgShape = itemView.findViewById(R.id.imgShape);
        }
    }
}
