/*
 * Builds one page per entry of the shared Constant.stickerlist, each page a four-column grid of
 * that category's stickers, plus tab views that show each category's name and thumbnail. Pages
 * carry only their index in arguments and look the category up in the shared list when their view
 * is created. The list must therefore still hold that index whenever a page is built or restored.
 */
package com.telnoto.shot.on.oneplusshort.adpater;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.model.Constant;
import com.telnoto.shot.on.oneplusshort.model.wallpaper;

/**
 * One page of stickers for each category in Constant.stickerlist.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        // The index goes in arguments rather than a field, so a fragment that the pager recreates
        // from saved state still knows its category.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Zero categories gives zero pages.
        return Constant.stickerlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Constant.stickerlist.get(position).getCategory();
    }

    /**
     * The tab for a category: its thumbnail and name.
     */
    public View getTabView(int position, Context context) {
        wallpaper category = Constant.stickerlist.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        ((TextView) view.findViewById(R.id.tvTab)).setText(category.getCategory());
        Glide.with(context).load(category.getThume()).into((ImageView) view.findViewById(R.id.imgTab));
        return view;
    }

    /**
     * A grid of one category's stickers.
     */
    public static class StickerFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            // The images string is split on commas, and String.split drops trailing empty pieces,
            // so "a,b," gives two stickers while an empty string gives one empty URL. The activity
            // is the adapter's context, so it must implement AdapterstickerCallback.
            String images = Constant.stickerlist.get(getArguments().getInt("position")).getImages();
            recyclerView.setAdapter(new StickerAdapter(getActivity(), images.split(",")));
            return recyclerView;
        }
    }
}
