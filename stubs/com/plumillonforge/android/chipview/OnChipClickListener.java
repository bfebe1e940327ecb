// Stand-in for the ChipView library's OnChipClickListener, written from this app's calls.
package com.plumillonforge.android.chipview;

public interface OnChipClickListener {
    void onChipClick(Chip chip);
}
