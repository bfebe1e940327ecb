/*
 * Styles the chips of SegundaPantalla's upper ChipView by TagS type. Type 1, as the chips are
 * created there, shows blue-grey text on yellow; type 2, set after a click, shows white text on
 * white. Every method casts the chip to TagS, so the list must hold only TagS objects.
 */
package com.example.vale.myapplication;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.plumillonforge.android.chipview.ChipViewAdapter;

public class MainChipViewAdapter extends ChipViewAdapter {

    public MainChipViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int position) {
        // Types 1 and 2 share one layout; any other type gets 0.
        TagS chip = (TagS) getChip(position);
        switch (chip.getType()) {
            case 2:
                return R.layout.chip_double_close;
            case 1:
                return R.layout.chip_double_close;
            default:
                return 0;
        }
    }

    @Override
    public int getBackgroundColor(int position) {
        TagS chip = (TagS) getChip(position);
        switch (chip.getType()) {
            case 2:
                return getColor(R.color.white);
            case 1:
                return getColor(R.color.yellow1);
            default:
                return getColor(R.color.white);
        }
    }

    @Override
    public int getBackgroundRes(int position) {
        return 0;
    }

    @Override
    public int getBackgroundColorSelected(int position) {
        // Only type 2 keeps white when selected; every other type uses sel.
        TagS chip = (TagS) getChip(position);
        switch (chip.getType()) {
            case 2:
                return getColor(R.color.white);
            default:
                return getColor(R.color.sel);
        }
    }

    @Override
    public void onLayout(View view, int position) {
        TagS chip = (TagS) getChip(position);

        // A type 2 chip gets white text to match its white background, so its word no longer
        // stands out.
        if (chip.getType() == 2){
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextColor(getColor(R.color.white));
        }
        else {
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextColor(getColor(R.color.blue_grey));
        }
    }
}
