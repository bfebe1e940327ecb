/*
 * Shows the words received from MainActivity as chips in an upper ChipView. Clicking a chip copies
 * it into a lower ChipView and switches it to type 2. The volume keys resize the upper chips' text
 * in steps of 10. Both views share the same TagS objects, and actualizarChips must run after any
 * change to the lists or the size to redraw them.
 */
package com.example.vale.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.ChipView;
import com.plumillonforge.android.chipview.ChipViewAdapter;
import com.plumillonforge.android.chipview.OnChipClickListener;

import java.util.ArrayList;
import java.util.List;

public class SegundaPantalla extends AppCompatActivity implements OnChipClickListener{
    public ChipView chipDefault;
    public ChipView chipDown;
    public List<Chip> chipList;
    public List<Chip> chipTouched;
    /**
     * Current text size of the upper chips; starts at 50 and stays within MIN_TAM and MAX_TAM.
     */
    public int tamano = 50;
    public int MAX_TAM = 150;
    public int MIN_TAM = 10;

    public void setearChipList(List<Chip> chpLst){
        chipList = chpLst;
    }

    public void setearChipTouched(List<Chip> chpLst){
        chipTouched = chpLst;
    }

    public void actualizarChips(){
        chipDefault.setChipTextSize(tamano);
        chipDefault.setChipList(chipList);
        chipDown.setChipList(chipTouched);
    }

    public void aumentarTagText() {
        // Grows only while below 150, so from 50 it reaches exactly 150 after ten steps (60, 70 …
        // 150) and then stops.
        if(tamano<MAX_TAM) {tamano+=10;}
        actualizarChips();
    }

    public void disminuirTagText() {
        // Shrinks only while above 10; from 50, four steps give 40, 30, 20 and 10.
        if(tamano>MIN_TAM) tamano-=10;
        actualizarChips();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segunda_pantalla);

        Intent intent = getIntent();
        String tagsRecibidos = intent.getStringExtra(MainActivity.EXTRA_MESSAGE);

        List<Chip> chips = new ArrayList<>();
        List<Chip> chTouch = new ArrayList<>();
        // The message ends with a space, so "mar sol " splits into ["mar","sol"], because split
        // drops trailing empty strings; each word becomes a type 1 chip.
        String[] words = tagsRecibidos.split(" ");

        for (int i = 0; i < words.length; i++) {
            chips.add(new TagS(words[i], 1));
        }

        chipDefault = findViewById(R.id.chipview);
        ChipViewAdapter adapterDefault = new MainChipViewAdapter(this);
        chipDefault.setAdapter(adapterDefault);

        chipDown = findViewById(R.id.chipview2);
        // The lower view gets no custom adapter, only a fixed text size of 45.
        chipDown.setChipTextSize(45);

        setearChipList(chips);
        setearChipTouched(chTouch);
        actualizarChips();

        chipDefault.setOnChipClickListener(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            // Returning true consumes the volume keys, so they change the text size instead of
            // passing on to the default handling.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                disminuirTagText();
                actualizarChips();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                aumentarTagText();
                actualizarChips();
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onChipClick(Chip chip){
        TagS tag = (TagS) chip;
        chipList.indexOf(chip);
        // Only a type 1 chip is copied down, and it then becomes type 2, so clicking the same chip
        // again adds no duplicate to chipTouched.
        if(tag.getType() == 1) {
            chipTouched.add(chip);
        }
        tag.changeType(2);
        actualizarChips();
    }
}
