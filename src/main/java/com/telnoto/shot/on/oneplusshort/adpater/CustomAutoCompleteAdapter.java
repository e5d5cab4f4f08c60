/*
 * Lists saved suggestions in item_suggestion rows, each with its text and a remove button. A
 * remove tap deletes that text through SharedPreference and then tells the host activity the row's
 * position. The adapter's own items are left as they were.
 */
package com.telnoto.shot.on.oneplusshort.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnoto.shot.on.oneplusshort.R;
import com.telnoto.shot.on.oneplusshort.view.SharedPreference;

/**
 * Saved text suggestions; each row's remove button deletes its suggestion from storage and calls
 * the activity back.
 */
public class CustomAutoCompleteAdapter extends ArrayAdapter<String> {
    private final Context context;

    public interface AdapterremoveCallback {
        void onMethodCallbackforremove(int pos);
    }

    public CustomAutoCompleteAdapter(Context context, String[] items) {
        super(context, R.layout.item_suggestion, R.id.tvSuggestion, items);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_suggestion, parent, false);
        }
        // Reads through getItem, which follows the filtered list, so the positions match what the
        // drop-down shows.
        final String item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvSuggestion)).setText(item);
        convertView.findViewById(R.id.imgRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must implement AdapterremoveCallback. The entry is removed from
                // storage before the activity hears of it.
                new SharedPreference().removeFavorite(context, item);
                ((AdapterremoveCallback) context).onMethodCallbackforremove(position);
            }
        });
        return convertView;
    }
}
