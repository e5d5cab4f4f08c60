// Stand-in for the com.asksira.loopingviewpager library (not served): a ViewPager whose pages wrap around.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LoopingViewPager extends ViewPager {
    private PagerAdapter real;
    private LoopAdapter loop;
    private int scrollState = SCROLL_STATE_IDLE;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() {
            if (loop != null) loop.notifyDataSetChanged();
        }
    };

    /**
     * Here attrs reach only ViewPager: unlike the library, which reads isInfinite, autoScroll and
     * scrollInterval from XML, this stub never auto-scrolls and always wraps once the adapter has
     * more than one page.
     */
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int state) {
                scrollState = state;
                jumpFromFakePage();
            }

            @Override public void onPageSelected(int position) {
                post(LoopingViewPager.this::jumpFromFakePage);
            }
        });
    }

    private void jumpFromFakePage() {
        if (scrollState != SCROLL_STATE_IDLE || real == null) return;
        int n = real.getCount(), item = getCurrentItem();
        if (n <= 1) return;
        if (item == 0) setCurrentItem(n, false);
        else if (item == n + 1) setCurrentItem(1, false);
    }

    @Override public void setAdapter(PagerAdapter adapter) {
        if (real != null) real.unregisterDataSetObserver(observer);
        real = adapter;
        loop = adapter == null ? null : new LoopAdapter();
        if (adapter != null) adapter.registerDataSetObserver(observer);
        super.setAdapter(loop);
        if (adapter != null && adapter.getCount() > 1) setCurrentItem(1, false);
    }

    private class LoopAdapter extends PagerAdapter {
        private int toReal(int position) {
            int n = real.getCount();
            if (n <= 1) return position;
            if (position == 0) return n - 1;
            if (position == n + 1) return 0;
            return position - 1;
        }

        @Override public int getCount() {
            int n = real.getCount();
            return n > 1 ? n + 2 : n;
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override public void startUpdate(ViewGroup container) { real.startUpdate(container); }

        @Override public void finishUpdate(ViewGroup container) { real.finishUpdate(container); }

        @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
            real.setPrimaryItem(container, toReal(position), object);
        }

        @Override public int getItemPosition(Object object) {
            int p = real.getItemPosition(object);
            return p >= 0 && real.getCount() > 1 ? p + 1 : p;
        }
    }
}
