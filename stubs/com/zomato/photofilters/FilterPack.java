// Stand-in for the photofilters library (not served): the fixed set of filters the editor offers.
package com.zomato.photofilters;

import android.content.Context;
import com.zomato.photofilters.imageprocessors.Filter;
import java.util.ArrayList;
import java.util.List;

public class FilterPack {
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> list = new ArrayList<>();
        list.add(new Filter("Original")); // no steps: first entry means "restore original"
        list.add(new Filter("Bright").addStep(Filter.OP_BRIGHTNESS, 40, 0, 0, 0));
        list.add(new Filter("Contrast").addStep(Filter.OP_CONTRAST, 1.4f, 0, 0, 0));
        list.add(new Filter("Mono").addStep(Filter.OP_SATURATION, 0, 0, 0, 0));
        list.add(new Filter("Warm").addStep(Filter.OP_OVERLAY, 255, 140, 0, 0.25f));
        list.add(new Filter("Cool").addStep(Filter.OP_OVERLAY, 0, 110, 255, 0.25f));
        list.add(new Filter("Vivid").addStep(Filter.OP_SATURATION, 1.6f, 0, 0, 0)
                .addStep(Filter.OP_CONTRAST, 1.15f, 0, 0, 0));
        return list;
    }
}
