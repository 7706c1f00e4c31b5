/*
 * Full-screen, untitled activity that lists thirteen wind-category labels and marks one of them.
 * The index comes from the "speed" int extra of the starting intent. onCreate sets the layout,
 * binds the label views, and marks the chosen label by wrapping its text in "> " and " <". The
 * close control finishes the activity through CloseClickListener. Each launch inflates the layout
 * again, so the marking starts from the layout's own text.
 */
package com.pelmetra.gokovawindfree.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmetra.gokovawindfree.R;

public class ExplainWindCatDialogActivity extends Activity {

    /**
     * Used as the close control rather than for text; onCreate attaches CloseClickListener to it.
     */
    private TextView explainButton;
    private TextView windCatLabel0;
    private TextView windCatLabel1;
    private TextView windCatLabel2;
    private TextView windCatLabel3;
    private TextView windCatLabel4;
    private TextView windCatLabel5;
    private TextView windCatLabel6;
    private TextView windCatLabel7;
    private TextView windCatLabel8;
    private TextView windCatLabel9;
    private TextView windCatLabel10;
    private TextView windCatLabel11;
    private TextView windCatLabel12;
    /**
     * Index of the label to mark, expected 0 to 12; it stays 0 when the intent has no extras.
     */
    private int windCat = 0;

    /**
     * Must run after setContentView, because findViewById searches the layout set there; called
     * earlier, every field would be null.
     */
    private void bindViews() {
        explainButton = (TextView) findViewById(R.id.id_explain_windcat_btn);
        windCatLabel0 = (TextView) findViewById(R.id.id_windcat_tv_0);
        windCatLabel1 = (TextView) findViewById(R.id.id_windcat_tv_1);
        windCatLabel2 = (TextView) findViewById(R.id.id_windcat_tv_2);
        windCatLabel3 = (TextView) findViewById(R.id.id_windcat_tv_3);
        windCatLabel4 = (TextView) findViewById(R.id.id_windcat_tv_4);
        windCatLabel5 = (TextView) findViewById(R.id.id_windcat_tv_5);
        windCatLabel6 = (TextView) findViewById(R.id.id_windcat_tv_6);
        windCatLabel7 = (TextView) findViewById(R.id.id_windcat_tv_7);
        windCatLabel8 = (TextView) findViewById(R.id.id_windcat_tv_8);
        windCatLabel9 = (TextView) findViewById(R.id.id_windcat_tv_9);
        windCatLabel10 = (TextView) findViewById(R.id.id_windcat_tv_10);
        windCatLabel11 = (TextView) findViewById(R.id.id_windcat_tv_11);
        windCatLabel12 = (TextView) findViewById(R.id.id_windcat_tv_12);
    }

    /**
     * Wraps the current text of the label matching windCat: with index 3 and text "Breeze", that
     * label becomes "> Breeze <". A value outside 0 to 12 matches no case, so only an error is
     * logged and no label changes.
     */
    private void highlightWindCat() {
        String str;
        switch (this.windCat) {
            case 0: {
                str = windCatLabel0.getText().toString();
                windCatLabel0.setText("> " + str + " <");
            } break;
            case 1: {
                str = windCatLabel1.getText().toString();
                windCatLabel1.setText("> " + str + " <");
            } break;
            case 2: {
                str = windCatLabel2.getText().toString();
                windCatLabel2.setText("> " + str + " <");
            } break;
            case 3: {
                str = windCatLabel3.getText().toString();
                windCatLabel3.setText("> " + str + " <");
            } break;
            case 4: {
                str = windCatLabel4.getText().toString();
                windCatLabel4.setText("> " + str + " <");
            } break;
            case 5: {
                str = windCatLabel5.getText().toString();
                windCatLabel5.setText("> " + str + " <");
            } break;
            case 6: {
                str = windCatLabel6.getText().toString();
                windCatLabel6.setText("> " + str + " <");
            } break;
            case 7: {
                str = windCatLabel7.getText().toString();
                windCatLabel7.setText("> " + str + " <");
            } break;
            case 8: {
                str = windCatLabel8.getText().toString();
                windCatLabel8.setText("> " + str + " <");
            } break;
            case 9: {
                str = windCatLabel9.getText().toString();
                windCatLabel9.setText("> " + str + " <");
            } break;
            case 10: {
                str = windCatLabel10.getText().toString();
                windCatLabel10.setText("> " + str + " <");
            } break;
            case 11: {
                str = windCatLabel11.getText().toString();
                windCatLabel11.setText("> " + str + " <");
            } break;
            case 12: {
                str = windCatLabel12.getText().toString();
                windCatLabel12.setText("> " + str + " <");
            } break;
            default: {
                Log.e("ExplainWindCatDialogActivity", "invalid wind-cat: " + windCat);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView and throws if
        // they are requested later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_explain_windcat);
        // Stretches the window to fill the screen in both directions instead of keeping its
        // default size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews();
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without "speed" mark label 0.
            windCat = extras.getInt("speed");
            // Runs only when extras exist; without them no label is marked, even though windCat is
            // 0.
            highlightWindCat();
        }
        explainButton.setOnClickListener(new CloseClickListener(this));
    }

}
