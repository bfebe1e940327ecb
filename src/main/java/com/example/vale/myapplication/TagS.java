package com.example.vale.myapplication;

import com.plumillonforge.android.chipview.Chip;

/**
 * Type starts at 1. No equals override, so list lookups match by identity.
 */
public class TagS implements Chip {
    private String mName;
    // construido mediante el name
    public TagS(String name) {
        mName = name;
    }
    private int mType = 1;
    //construido mediante el name y con el tipo
    public TagS(String name, int type){
        this(name);
        this.mType = type;
    }

    @Override
    public String getText() {
        return mName;
    }
    public int getType() { return mType; }

    public void changeType(int mType) {
        this.mType = mType;
    }
}
