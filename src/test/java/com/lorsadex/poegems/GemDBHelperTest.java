/*
 * Checks GemDBHelper's database under Robolectric's SQLite. A first open builds the two gem tables
 * with fixed row counts and an empty pin table QA3. An upgrade from version 1 replaces the gem
 * tables but keeps the rows already pinned in QA3. Every gem row must also carry a name Gem can
 * look up and stat lists long enough for its shown columns.
 */
package com.lorsadex.poegems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GemDBHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static long count(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void firstOpenCreatesAllTables() {
        SQLiteDatabase db = new GemDBHelper(context).getReadableDatabase();
        // Robolectric starts each test with fresh app storage, so this open runs the helper's
        // create path, and the counts are the rows it seeds.
        assertEquals(155, count(db, "QA"));
        assertEquals(88, count(db, "QA2"));
        assertEquals(0, count(db, "QA3"));
        assertEquals(2, db.getVersion());
        db.close();
    }

    @Test
    public void upgradeRebuildsGemTablesAndKeepsPinnedGems() {
        // Writes a version-1 file named gems. The asserts below show that GemDBHelper opens that
        // same file at version 2 and so runs its upgrade. onUpgrade stays empty because this
        // helper never meets an older version.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "gems", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE QA (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT)");
                db.execSQL("INSERT INTO QA (NAME) VALUES ('Old Gem')");
                db.execSQL("CREATE TABLE QA3 (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, TOOLTIP INTEGER, REQ_STAT TEXT)");
                ContentValues pinned = new ContentValues();
                pinned.put("NAME", "Arc");
                pinned.put("TOOLTIP", R.drawable.arc);
                pinned.put("REQ_STAT", "INTELLIGENCE");
                db.insert("QA3", null, pinned);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening writable forces onCreate to run now, and closing lets the next helper open the
        // file itself.
        old.getWritableDatabase().close();
        old.close();

        SQLiteDatabase db = new GemDBHelper(context).getReadableDatabase();
        assertEquals(2, db.getVersion());
        assertEquals(155, count(db, "QA"));
        assertEquals(88, count(db, "QA2"));
        // The seeded Old Gem is gone, so QA was replaced rather than added to, while the pinned
        // Arc survives.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "QA", "NAME = ?", new String[]{"Old Gem"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "QA3", "NAME = ?", new String[]{"Arc"}));
        db.close();
    }

    /**
     * Every row must open: its name must be one Gem knows (the details popup looks its icon up by
     * name), and each shown stat list needs an entry for every row that the first list makes.
     */
    @Test
    public void everyRowHasAKnownNameAndFullStatLists() {
        SQLiteDatabase db = new GemDBHelper(context).getReadableDatabase();
        for (String table : new String[]{"QA", "QA2"}) {
            Cursor c = db.query(table, new String[]{"NAME", "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B",
                    "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D", "SPECIAL_STAT", "SPECIAL_STAT_B",
                    "SPECIAL_STAT_C", "SPECIAL_STAT_D"}, null, null, null, null, "_id");
            while (c.moveToNext()) {
                String name = c.getString(0);
                // Only the lookup by name matters here; its result is not used.
                Gem.active_gems[0].getSpecificGemIcon(name);
                // The level count is how many comma-separated values SPECIAL_STAT holds, e.g.
                // "5,6,7" gives 3.
                int levels = c.getString(5).split(",").length;
                for (int i = 1; i <= 4; i++) {
                    // Columns 1 to 4 are headers and i + 4 is each header's list, so column 2
                    // pairs with SPECIAL_STAT_B at 6. An empty header shows no column and is
                    // skipped. Column 1 pairs with SPECIAL_STAT itself and always passes.
                    if (!c.getString(i).isEmpty()) {
                        assertTrue(name + " column " + i, c.getString(i + 4).split(",").length >= levels);
                    }
                }
            }
            c.close();
        }
        db.close();
    }
}
