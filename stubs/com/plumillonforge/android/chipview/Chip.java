// Stand-in for the ChipView library's Chip, written from this app's calls.
package com.plumillonforge.android.chipview;

public interface Chip {
    String getText();
}
