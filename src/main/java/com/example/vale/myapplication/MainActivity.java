/*
 * Collects words typed into a text field and shows each one as a removable chip, then opens
 * SegundaPantalla with the words shuffled. The text watcher turns a trailing space or newline into
 * a new word, which it stores both as a string in palabras and as a TagS in chipList. Clicking a
 * chip removes the word from both lists. cambiarDePantalla is reached from the button, or from a
 * lone space typed after at least one word, and joins the words into one space-separated extra.
 */
package com.example.vale.myapplication;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.ChipView;
import com.plumillonforge.android.chipview.OnChipClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity implements OnChipClickListener {
    /**
     * Key under which the joined words are sent; SegundaPantalla reads the words back with this
     * same constant.
     */
    public static final String EXTRA_MESSAGE = "com.example.vale.MESSAGE";
    /**
     * Holds the same words as chipList, in entry order until cambiarDePantalla shuffles it in
     * place; it is not emptied after the second screen starts.
     */
    private List<String> palabras  = new ArrayList();

    private EditText editMsg;
    public ChipView chipDefault;
    public List<Chip> chipList;

    /**
     * Pushes chipList to the view again; called after each add or remove so the view matches the
     * list.
     */
    public void actualizarChiplist(){
        chipDefault.setChipList(chipList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        chipList  = new ArrayList<>();
        chipDefault = findViewById(R.id.chipview1);
        chipDefault.setChipLayoutRes(R.layout.chip_close);
        chipDefault.setOnChipClickListener(this);

        editMsg = findViewById(R.id.edit_message);

        editMsg.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                // A lone space or newline in an empty field means finish when words exist, and is
                // simply discarded otherwise; clearing the field re-enters this watcher with empty
                // text, which matches no branch.
                if(s != null && s.length() == 1 && (s.charAt(s.length() - 1) == ' ' || s.charAt(s.length() - 1) == '\n') && palabras.size()>0) {
                    editMsg.getText().clear();
                    cambiarDePantalla();
                }
                else if(s != null && s.length() == 1 && (s.charAt(s.length()-1) == ' ' || s.charAt(s.length()-1)=='\n')){
                    editMsg.getText().clear();
                }
                else if(s!= null && s.length() > 0 && (s.charAt(s.length() - 1) == ' ' || s.charAt(s.length()-1)=='\n')){

                   palabras.add(editMsg.getText().toString().substring(0,editMsg.getText().toString().length()-1));
                   chipList.add(new TagS(editMsg.getText().toString().substring(0,editMsg.getText().toString().length()-1)));
                    actualizarChiplist();
                   editMsg.getText().clear();
                }
            }
        });
    }

    public void popupError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Debe ingresar números/letras/frases para iniciar.");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Aceptar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    public void cambiarDePantalla(){
        // Text still in the field counts as a word, so typing "sol" with no space is enough to
        // proceed.
        if(palabras.size()>0 || editMsg.getText().length()>0){
            Intent intent = new Intent(this, SegundaPantalla.class);
            if(editMsg.getText().toString() != null && editMsg.getText().toString().length()>0){
                palabras.add(editMsg.getText().toString());
                editMsg.getText().clear();
            }
            // Example: the words ["sol","mar"] may become "mar sol ", with a space after every
            // word; split(" ") on the other screen drops the trailing space.
            Collections.shuffle(palabras);
            String mensaje = "";
            for (String s: palabras) {
                mensaje = mensaje + s;
                mensaje = mensaje + " ";
            }
            intent.putExtra(EXTRA_MESSAGE, mensaje);
            startActivity(intent);
        }
        else{
            popupError();
        }
    }

    public void comenzarBoton(View view) {
        cambiarDePantalla();
    }

    @Override
    public void onChipClick(Chip chip) {
        // Removes only the first equal string, so with duplicate words just one copy goes;
        // chipList.remove matches this chip object itself, since TagS does not override equals.
        palabras.remove(chip.getText());
        chipList.remove(chip);
        actualizarChiplist();
    }
}
