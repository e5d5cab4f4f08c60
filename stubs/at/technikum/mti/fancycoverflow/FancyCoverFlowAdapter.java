// Stand-in for the at.technikum.mti.fancycoverflow library (not served): adapter that wraps each cover flow item.
package at.technikum.mti.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        FancyCoverFlowItemWrapper wrapper;
        View old = null;
        if (convertView instanceof FancyCoverFlowItemWrapper) {
            wrapper = (FancyCoverFlowItemWrapper) convertView;
            if (wrapper.getChildCount() > 0) old = wrapper.getChildAt(0);
        } else {
            wrapper = new FancyCoverFlowItemWrapper(parent.getContext());
        }
        // The library's adapter also passes the cover flow's reflection settings to the wrapper;
        // this stub wraps the item with no reflection at all.
        View item = getCoverFlowItem(position, old, parent);
        if (item == null) throw new IllegalStateException("getCoverFlowItem() returned null");
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        int w = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (!(lp instanceof FrameLayout.LayoutParams)) item.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        if (item != old) {
            wrapper.removeAllViews();
            if (item.getParent() instanceof ViewGroup) ((ViewGroup) item.getParent()).removeView(item);
            wrapper.addView(item);
        }
        ViewGroup.LayoutParams wlp = wrapper.getLayoutParams();
        if (wlp == null || wlp.width != w || wlp.height != h) wrapper.setLayoutParams(new FancyCoverFlow.LayoutParams(w, h));
        return wrapper;
    }
}
