/*
 * Shows a gem's stat table in a separate activity built from intent extras. onCreate reads the
 * extras, builds the headings and rows, then sets the title, and this order matters. There are
 * four heading texts whose spaces become line breaks, and four comma-separated value lists, one
 * for each column. An empty heading hides its column, and a flag then stops addTableTextView from
 * adding cells for that column. Each row has a 1-based number followed by the values from the
 * shown columns at that row's index.
 */
package com.lorsadex.poegems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class TableActivity extends Activity {

    private String[] specialStat;
    private String[] specialStatB;
    private String[] specialStatC;
    private String[] specialStatD;
    private String specialStatText;
    private String specialStatTextB;
    private String specialStatTextC;
    private String specialStatTextD;
    private String name;
    /**
     * Set by addTableHeading when a column's heading is empty; every value read later depends on
     * these being set first.
     */
    private boolean removeA;
    private boolean removeB;
    private boolean removeC;
    private boolean removeD = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);

        //Extract information from intent data
        extractData();
        // updateTable runs addTableHeading before adding any rows, so the remove flags are set
        // before cells are built.
        updateTable();
        changeTitle();
    }

    private void extractData() {
        //Extract information from intent data
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // Spaces become line breaks so a heading wraps onto several lines; for example, "Damage
        // Bonus" shows on two lines.
        specialStatText = intent.getStringExtra("specialStatText").replaceAll(" ", "\n");
        specialStatTextB = intent.getStringExtra("specialStatTextB").replaceAll(" ", "\n");
        specialStatTextC = intent.getStringExtra("specialStatTextC").replaceAll(" ", "\n");
        specialStatTextD = intent.getStringExtra("specialStatTextD").replaceAll(" ", "\n");
        // The row count comes from specialStat alone. An empty extra still splits into one empty
        // item, so it gives one row.
        specialStat = intent.getStringExtra("specialStat").split(",");
        specialStatB = intent.getStringExtra("specialStatB").split(",");
        specialStatC = intent.getStringExtra("specialStatC").split(",");
        specialStatD = intent.getStringExtra("specialStatD").split(",");
    }

    public void customBackTable(View view) {
        finish();
    }

    private void changeTitle() {
        TextView titleView = findViewById(R.id.title);
        titleView.setText(name);
    }

    private void addTableHeading() {
        //Add maximum of 4 tableHeadings based on the no. of columns
        TextView specialStatTextView = findViewById(R.id.specialStatText);
        if (!specialStatText.isEmpty()) {
            specialStatTextView.setText(specialStatText);
        }
        else {
            removeA = true;
            specialStatTextView.setVisibility(View.GONE);
        }
        TextView specialStatTextViewB = findViewById(R.id.specialStatTextB);
        if (!specialStatTextB.isEmpty()) {
            specialStatTextViewB.setText(specialStatTextB);
        }
        else {
            removeB = true;
            specialStatTextViewB.setVisibility(View.GONE);
        }
        TextView specialStatTextViewC = findViewById(R.id.specialStatTextC);
        if (!specialStatTextC.isEmpty()) {
            specialStatTextViewC.setText(specialStatTextC);
        }
        else {
            removeC = true;
            specialStatTextViewC.setVisibility(View.GONE);
        }
        TextView specialStatTextViewD = findViewById(R.id.specialStatTextD);
        if (!specialStatTextD.isEmpty()) {
            specialStatTextViewD.setText(specialStatTextD);
        }
        else {
            removeD = true;
            specialStatTextViewD.setVisibility(View.GONE);
        }
    }

    private void addTableRow(int currentRow) {
        TableLayout tl = findViewById(R.id.table);
        TableRow tr = new TableRow(this);
        // row height 就配合字型大小自行定義吧
        TableRow.LayoutParams params =
                new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT);
        tr.setLayoutParams(params);
        tr.setGravity(Gravity.CENTER);
        tr.setBackgroundResource(R.drawable.table_row_bg);
        // Add the TableRow to the TableLayout
        tl.addView(tr);

        addTableTextView(tr, currentRow);
    }

    private void addTableTextView(TableRow tr, int currentRow) {
        // Column 0 is the row number and columns 1 to 4 come from specialStat to specialStatD; the
        // other arrays must have at least as many items as specialStat for each shown column.
        for (int i=0; i < 5; i++) {
            //fill all columns in 1 row
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normalTextSize));
            tv.setPadding(2,2,2,2);

            switch (i) {
                case 0:
                    // Example: currentRow 0 shows "1".
                    tv.setText(Integer.toString(currentRow+1));
                    break;
                case 1:
                    if (!removeA) {
                        tv.setText(specialStat[currentRow]);
                    }
                    else continue;
                    break;
                case 2:
                    if (!removeB) {
                        tv.setText(specialStatB[currentRow]);
                    }
                    else continue;
                    break;
                case 3:
                    if (!removeC) {
                        tv.setText(specialStatC[currentRow]);
                    }
                    else continue;
                    break;
                case 4:
                    if (!removeD) {
                        tv.setText(specialStatD[currentRow]);
                    }
                    else continue;
                    break;
            }

            tr.addView(tv);
        }
    }

    private void updateTable() {

        addTableHeading();

        // Example: specialStat "10,20,30" gives three rows, numbered 1 to 3.
        for (int j =0; j < specialStat.length; j++) {
            //fill all contents
            addTableRow(j);
        }
    }
}
