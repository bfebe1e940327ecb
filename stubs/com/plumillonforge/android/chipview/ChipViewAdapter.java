// Stand-in for the ChipView library's ChipViewAdapter, written from this app's calls.
// As it is, it is the adapter a ChipView uses when none is set.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

public class ChipViewAdapter {
    private final Context context;
    List<Chip> chips;

    public ChipViewAdapter(Context context) {
        this.context = context;
    }

    public Chip getChip(int position) {
        return chips.get(position);
    }

    public int getColor(int colorRes) {
        return context.getColor(colorRes);
    }

    public int getLayoutRes(int position) {
        return 0;
    }

    public int getBackgroundColor(int position) {
        return Color.LTGRAY;
    }

    public int getBackgroundRes(int position) {
        return 0;
    }

    public int getBackgroundColorSelected(int position) {
        return Color.GRAY;
    }

    public void onLayout(View view, int position) {
    }
}
