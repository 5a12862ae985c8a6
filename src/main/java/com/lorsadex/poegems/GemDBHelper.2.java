package com.lorsadex.poegems;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class GemDBHelper extends SQLiteOpenHelper {

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored row in QA and QA2 rather than migrating it. IF
        // EXISTS keeps the drop from failing when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS QA");
        db.execSQL("DROP TABLE IF EXISTS QA2");
        // Runs only after both drops, so onCreate starts with neither QA nor QA2 present.
        onCreate(db);
    }

    /**
     * Builds one QA row. A null String argument is stored as SQL NULL in its column. The stat
     * columns are filled in lettered order: plain, then B, C and D.
     */
    private static void insertActiveGem(SQLiteDatabase db, String name, int tooltip,
                                        String comment, String reqStat,
                                        String specialStatText, String specialStatTextB, String specialStatTextC, String specialStatTextD,
                                        String specialStat, String specialStatB, String specialStatC, String specialStatD) {
        ContentValues gemValues = new ContentValues();
        gemValues.put("NAME", name);
        gemValues.put("TOOLTIP", tooltip);
        gemValues.put("COMMENT", comment);
        gemValues.put("REQ_STAT", reqStat);
        gemValues.put("SPECIAL_STAT_TEXT", specialStatText);
        gemValues.put("SPECIAL_STAT_TEXT_B", specialStatTextB);
        gemValues.put("SPECIAL_STAT_TEXT_C", specialStatTextC);
        gemValues.put("SPECIAL_STAT_TEXT_D", specialStatTextD);
        gemValues.put("SPECIAL_STAT", specialStat);
        gemValues.put("SPECIAL_STAT_B", specialStatB);
        gemValues.put("SPECIAL_STAT_C", specialStatC);
        gemValues.put("SPECIAL_STAT_D", specialStatD);
        db.insert("QA", null, gemValues);
    }


    /**
     * Uses the same column set as insertActiveGem, but the row goes to QA2 instead of QA.
     */
    private static void insertSupportGem(SQLiteDatabase db, String name, int tooltip,
                                         String comment, String reqStat,
                                         String specialStatText, String specialStatTextB, String specialStatTextC, String specialStatTextD,
                                         String specialStat, String specialStatB, String specialStatC, String specialStatD) {
        ContentValues gemValues = new ContentValues();
        gemValues.put("NAME", name);
        gemValues.put("TOOLTIP", tooltip);
        gemValues.put("COMMENT", comment);
        gemValues.put("REQ_STAT", reqStat);
        gemValues.put("SPECIAL_STAT_TEXT", specialStatText);
        gemValues.put("SPECIAL_STAT_TEXT_B", specialStatTextB);
        gemValues.put("SPECIAL_STAT_TEXT_C", specialStatTextC);
        gemValues.put("SPECIAL_STAT_TEXT_D", specialStatTextD);
        gemValues.put("SPECIAL_STAT", specialStat);
        gemValues.put("SPECIAL_STAT_B", specialStatB);
        gemValues.put("SPECIAL_STAT_C", specialStatC);
        gemValues.put("SPECIAL_STAT_D", specialStatD);
        db.insert("QA2", null, gemValues);
    }


} // class GemDBHelper
