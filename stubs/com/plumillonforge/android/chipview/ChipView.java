// Stand-in for the ChipView library's ChipView, written from this app's calls:
// one view a chip, in rows that wrap at the view's width.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ChipView extends ViewGroup {
    private ChipViewAdapter adapter = new ChipViewAdapter(getContext());
    private OnChipClickListener listener;
    private int chipLayoutRes;
    private float chipTextSize = 16;

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ChipViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setChipLayoutRes(int layoutRes) {
        chipLayoutRes = layoutRes;
    }

    public void setChipTextSize(float size) {
        chipTextSize = size;
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        this.listener = listener;
    }

    public void setChipList(List<Chip> chips) {
        adapter.chips = chips;
        removeAllViews();
        for (int i = 0; i < chips.size(); i++) {
            Chip chip = chips.get(i);
            int layoutRes = adapter.getLayoutRes(i) != 0 ? adapter.getLayoutRes(i) : chipLayoutRes;
            View view = layoutRes != 0
                    ? LayoutInflater.from(getContext()).inflate(layoutRes, this, false) : new TextView(getContext());
            if (layoutRes == 0) {
                view.setId(android.R.id.text1);
            }
            TextView text = view.findViewById(android.R.id.text1);
            text.setText(chip.getText());
            text.setTextSize(chipTextSize);
            if (adapter.getBackgroundRes(i) != 0) {
                view.setBackgroundResource(adapter.getBackgroundRes(i));
            } else {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[] {android.R.attr.state_pressed},
                        new ColorDrawable(adapter.getBackgroundColorSelected(i)));
                background.addState(new int[0], new ColorDrawable(adapter.getBackgroundColor(i)));
                view.setBackground(background);
            }
            adapter.onLayout(view, i);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChipClick(chip);
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(width, resolveSize(placeChips(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        placeChips(right - left, true);
    }

    // Puts the chips in rows that wrap at the width; gives the height they take.
    private int placeChips(int width, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return y + rowHeight;
    }
}
