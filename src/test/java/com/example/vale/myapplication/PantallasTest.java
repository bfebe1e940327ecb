/*
 * Drives the app's two screens under Robolectric and checks what a user would see and what gets
 * sent between them. Before every test, abrirDesdeElLanzador launches the launcher activity as
 * MainActivity and stores it and its text field in principal and campo, which all helpers share.
 * Helpers type into that field, press Comenzar and return the Intent it started, and may build
 * SegundaPantalla from that Intent. Chip words, colours and sizes are read back from each ChipView
 * child through its android.R.id.text1 TextView.
 */
package com.example.vale.myapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.plumillonforge.android.chipview.ChipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {
    private MainActivity principal;
    private EditText campo;

    @Before
    public void abrirDesdeElLanzador() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Takes the manifest's launcher intent instead of naming MainActivity, so the tests also
        // check which activity is launched first; if no launcher is declared the intent is null
        // and this throws, and another launcher activity fails the cast below.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> clase = Class.forName(intent.getComponent().getClassName());
        // setup() runs the lifecycle through resume and makes the window visible, which the
        // isShown() checks depend on.
        principal = (MainActivity) Robolectric.buildActivity(clase.asSubclass(Activity.class), intent).setup().get();
        campo = principal.findViewById(R.id.edit_message);
    }

    /**
     * Appends one character at a time rather than setting the whole string, so anything watching
     * the field sees each space or newline as it arrives; "uno dos\n" is eight separate appends.
     */
    private void escribir(String texto) {
        for (char c : texto.toCharArray()) {
            campo.append(String.valueOf(c));
        }
    }

    private View botonComenzar() {
        ArrayList<View> vistas = new ArrayList<>();
        // Matches views whose text contains "Comenzar", ignoring case, across the whole window; if
        // none matches, get(0) throws IndexOutOfBoundsException.
        principal.getWindow().getDecorView().findViewsWithText(vistas, "Comenzar", View.FIND_VIEWS_WITH_TEXT);
        return vistas.get(0);
    }

    private Intent comenzar() {
        // Idling the main looper after the click lets anything the click posted run before the
        // started activity is read.
        botonComenzar().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, as when the popup shows instead; each call
        // consumes the intent it returns, so a later call sees only newer starts.
        return shadowOf(principal).getNextStartedActivity();
    }

    private SegundaPantalla segundaPantalla(String palabras) {
        escribir(palabras);
        // Robolectric does not launch the next activity by itself, so SegundaPantalla is built
        // here from the Intent MainActivity started.
        return Robolectric.buildActivity(SegundaPantalla.class, comenzar()).setup().get();
    }

    private static TextView texto(ChipView chips, int i) {
        return chips.getChildAt(i).findViewById(android.R.id.text1);
    }

    private static List<String> textos(ChipView chips) {
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            textos.add(texto(chips, i).getText().toString());
        }
        return textos;
    }

    private static int fondo(ChipView chips) {
        // Reads only the first chip, and only the drawable it currently shows; the cast assumes
        // that drawable is a plain ColorDrawable.
        return ((ColorDrawable) chips.getChildAt(0).getBackground().getCurrent()).getColor();
    }

    @Test
    public void abreConCampoListaVaciaYComenzar() {
        assertTrue(campo.isShown() && botonComenzar().isShown());
        assertEquals(0, ((ChipView) principal.findViewById(R.id.chipview1)).getChildCount());
    }

    @Test
    public void espacioOEnterCierraUnaPalabraEnChip() {
        escribir("uno dos\n");
        assertEquals(Arrays.asList("uno", "dos"), textos(principal.findViewById(R.id.chipview1)));
        assertEquals("", campo.getText().toString());
    }

    @Test
    public void tocarUnChipLoQuitaConSuPalabra() {
        escribir("uno dos ");
        ChipView chips = principal.findViewById(R.id.chipview1);
        chips.getChildAt(0).performClick();
        assertEquals(Arrays.asList("dos"), textos(chips));
        // The extra holds each remaining chip word followed by a space, so the single word "dos"
        // is sent as "dos ".
        assertEquals("dos ", comenzar().getStringExtra(MainActivity.EXTRA_MESSAGE));
    }

    @Test
    public void comenzarOEspacioEnElCampoVacioAbreLaSegundaPantalla() {
        escribir("\n");
        // A lone newline in the empty field is expected to leave no text behind.
        assertEquals("", campo.getText().toString());
        escribir("uno dos tres ");
        Intent intent = comenzar();
        assertEquals(SegundaPantalla.class.getName(), intent.getComponent().getClassName());
        // split drops the trailing empty string, so "uno dos tres " gives three words; sorting
        // them makes the check accept any order.
        String[] enviadas = intent.getStringExtra(MainActivity.EXTRA_MESSAGE).split(" ");
        Arrays.sort(enviadas);
        assertArrayEquals(new String[] {"dos", "tres", "uno"}, enviadas);
        // A space typed into the now empty field is expected to start SegundaPantalla again
        // without the button, still with three words; comenzar() already consumed the earlier
        // intent.
        escribir(" ");
        assertEquals(3, shadowOf(principal).getNextStartedActivity().getStringExtra(MainActivity.EXTRA_MESSAGE).split(" ").length);
    }

    @Test
    public void comenzarSinPalabrasMuestraElPopup() {
        // With no chips the button starts nothing, so comenzar() returns null and the popup shows
        // instead.
        assertNull(comenzar());
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Debe ingresar números/letras/frases para iniciar.", shadowOf(popup).getMessage().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal run; afterwards a word typed without a closing space is still
        // sent, as "uno ".
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        escribir("uno");
        assertEquals("uno ", comenzar().getStringExtra(MainActivity.EXTRA_MESSAGE));
    }

    @Test
    public void segundaPantallaMuestraLasPalabrasRecibidas() {
        ChipView arriba = segundaPantalla("uno ").findViewById(R.id.chipview);
        assertEquals(Arrays.asList("uno"), textos(arriba));
        assertEquals(principal.getColor(R.color.yellow1), fondo(arriba));
        assertEquals(principal.getColor(R.color.blue_grey), texto(arriba, 0).getCurrentTextColor());
        // getTextSize() gives pixels; 50 assumes Robolectric's default density, where one sp is
        // one pixel.
        assertEquals(50f, texto(arriba, 0).getTextSize(), 0);
    }

    @Test
    public void tocarUnaPalabraLaMarcaYLaCopiaUnaVez() {
        SegundaPantalla segunda = segundaPantalla("uno ");
        ChipView arriba = segunda.findViewById(R.id.chipview);
        ChipView abajo = segunda.findViewById(R.id.chipview2);
        arriba.getChildAt(0).performClick();
        // The first click turns the upper chip white and copies its word below at size 45; the
        // second click on the same chip must not add another copy.
        assertEquals(principal.getColor(R.color.white), fondo(arriba));
        assertEquals(Arrays.asList("uno"), textos(abajo));
        assertEquals(45f, texto(abajo, 0).getTextSize(), 0);
        arriba.getChildAt(0).performClick();
        assertEquals(1, abajo.getChildCount());
    }

    private static float tecla(SegundaPantalla segunda, int codigo, int veces) {
        for (int i = 0; i < veces; i++) {
            // Sends only ACTION_DOWN events straight to the activity, veces times, then reads the
            // first upper chip's size.
            segunda.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, codigo));
        }
        return texto(segunda.findViewById(R.id.chipview), 0).getTextSize();
    }

    @Test
    public void volumenCambiaElTamanoDeDiezEnDiezEntre10Y150() {
        SegundaPantalla segunda = segundaPantalla("uno ");
        // Starting from 50: one up gives 60, two downs give 40, twenty ups would reach 240 but
        // stop at 150, and twenty downs would reach -50 but stop at 10.
        assertEquals(60f, tecla(segunda, KeyEvent.KEYCODE_VOLUME_UP, 1), 0);
        assertEquals(40f, tecla(segunda, KeyEvent.KEYCODE_VOLUME_DOWN, 2), 0);
        assertEquals(150f, tecla(segunda, KeyEvent.KEYCODE_VOLUME_UP, 20), 0);
        assertEquals(10f, tecla(segunda, KeyEvent.KEYCODE_VOLUME_DOWN, 20), 0);
    }
}
