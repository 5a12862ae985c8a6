/*
 * Shows the details of one gem. The fragment's arguments name a list and a position in it, or a
 * gem name. An AsyncTask runs the matching SQLite query off the UI thread and copies the first
 * returned row into the fragment's fields. Back on the UI thread, it sets the tooltip image and
 * the comment text. onCreateView picks the query mode and returns the layout at once, so the views
 * are filled in later. The loaded fields are shared between the background task, the getters and
 * startTableActivity, which see null or zero until the query has completed.
 */
package com.lorsadex.poegems;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class GemDetailFrag extends Fragment{

    private String gemType;
    private String name;
    /**
     * Drawable resource id read from the TOOLTIP column as an int and passed straight to
     * setImageResource.
     */
    private int tooltip;
    private String comment;
    private String reqStat;
    private String specialStatText;
    private String specialStatTextB;
    private String specialStatTextC;
    private String specialStatTextD;
    private String specialStat;
    private String specialStatB;
    private String specialStatC;
    private String specialStatD;
    /**
     * Set only once doInBackground has read a row into the fields above; it stays false when the
     * query matched nothing or failed before a row was read.
     */
    private boolean cursorNotEmpty = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // position is the index within the list the user picked from, so its meaning depends on
        // gemType; both arguments are read here and must have been supplied when the fragment was
        // created.
        int position = getArguments().getInt("position");
        gemType = getArguments().getString("gemType");

        //Active gem lists
        if(gemType.equals("Active Gem All")
                || gemType.equals("Active Gem Strength")
                || gemType.equals("Active Gem Dexterity")
                || gemType.equals("Active Gem Intelligence")){
            // The second task parameter selects the query mode in doInBackground: 0 queries the
            // active-gem table QA, 1 queries the support-gem table QA2, and 2 looks a gem up by
            // name.
            new AccessDatabase().execute(position, 0);
        }
        //Support gem lists
        else if (gemType.equals("Support Gem All") || gemType.equals("Support Gem Strength") || gemType.equals("Support Gem Dexterity") ||
                gemType.equals("Support Gem Intelligence")){
            new AccessDatabase().execute(position, 1);
        }
        //Otherwise gemType holds the name of a specific gem, searched by name in QA and then QA2
        else{
            new AccessDatabase().execute(position, 2);
        }




        // The layout is returned before the task has finished; the tooltip and comment views are
        // filled in by onPostExecute once a row has been read.
        return inflater.inflate(R.layout.fragment_gem_detail, container, false);
    }


    /**
     * Runs with params[0] as the list position and params[1] as the query mode; its Boolean result
     * reports whether the database work threw, and no progress updates are published.
     */
    private class AccessDatabase extends AsyncTask<Integer, Boolean, Boolean> {
        // Taken when the task is made in onCreateView, as the fragment may have left its activity
        // by the time doInBackground runs.
        private final Context context = getActivity().getApplicationContext();

        @Override
        protected void onPreExecute(){

        }

        @Override
        protected Boolean doInBackground(Integer ... params){
            Boolean successfulQuery;

            try{
                // Opened on the background thread; the database is closed again before each normal
                // return below.
                SQLiteDatabase db = new GemDBHelper(context).getReadableDatabase();
                Cursor cursor;

                // The code treats _id as starting at 1 and running through strength, then
                // dexterity, then intelligence gems, so the position is shifted by one plus the
                // sizes of the lists that come before it.
                if(params[1] == 0){
                    if (gemType.equals("Active Gem Strength")){
                        cursor = db.query("QA", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                        "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D",
                                        "SPECIAL_STAT", "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"},
                                "_id = ? AND REQ_STAT = ?",
                                new String[] {Integer.toString(params[0] + 1), "STRENGTH"}, null, null, null);
                    }
                    else if (gemType.equals("Active Gem Dexterity")){
                        // Example: with 4 strength gems, position 0 in the dexterity list queries
                        // _id 5. If that row's REQ_STAT differs, the query returns no rows and
                        // cursorNotEmpty stays false.
                        cursor = db.query("QA", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                        "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D",
                                        "SPECIAL_STAT", "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"},
                                "_id = ? AND REQ_STAT = ?",
                                new String[] {Integer.toString(params[0] + 1 + Gem.active_gems_strength.length), "DEXTERITY"}, null, null, null);
                    }
                    else if (gemType.equals("Active Gem Intelligence")){
                        // Skips both the strength and dexterity blocks, e.g. 4 strength and 6
                        // dexterity gems put position 2 at _id 2 + 1 + 4 + 6 = 13.
                        cursor = db.query("QA", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                        "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D",
                                        "SPECIAL_STAT", "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"},
                                "_id = ? AND REQ_STAT = ?",
                                new String[] {Integer.toString(params[0] + 1 + Gem.active_gems_strength.length + Gem.active_gems_dexterity.length), "INTELLIGENCE"}, null, null, null);
                    }
                    else {
                        //Retrieve all
                        cursor = db.query("QA", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                        "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D",
                                        "SPECIAL_STAT", "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"},
                                "_id = ?",
                                new String[]{Integer.toString(params[0] + 1)}, null, null, null);
                    }
                }
                else if (params[1] == 1){
                    //Retrieve Support attributes of requested supp gem
                    if(gemType.equals("Support Gem Strength")){
                        // Same id scheme as the active branch, applied to the support lists and
                        // the QA2 table.
                        cursor = db.query("QA2", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                        "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D",
                                        "SPECIAL_STAT", "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"},
                                "_id = ? AND REQ_STAT = ?",
                                new String[]{Integer.toString(params[0] + 1), "STRENGTH"}, null, null, null);
                    }
                    else if (gemType.equals("Support Gem Dexterity")){
                        cursor = db.query("QA2", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                        "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D",
                                        "SPECIAL_STAT", "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"},
                                "_id = ? AND REQ_STAT = ?",
                                new String[]{Integer.toString(params[0] + 1 + Gem.support_gems_strength.length), "DEXTERITY"}, null, null, null);
                    }
                    else if (gemType.equals("Support Gem Intelligence")) {
                        cursor = db.query("QA2", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                        "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D",
                                        "SPECIAL_STAT", "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"},
                                "_id = ? AND REQ_STAT = ?",
                                new String[]{Integer.toString(params[0] + 1 + Gem.support_gems_strength.length + Gem.support_gems_dexterity.length), "INTELLIGENCE"}, null, null, null);
                    }
                    else {
                        //Retrieve all
                        cursor = db.query("QA2", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                        "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D",
                                        "SPECIAL_STAT", "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"},
                                "_id = ?",
                                new String[]{Integer.toString(params[0] + 1)}, null, null, null);
                    }
                }
                else{
                    //We are searching for special gem
                    //Check QA table first
                    cursor = db.query("QA", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                                "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D", "SPECIAL_STAT",
                                "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"}, "NAME = ?", new String[] {gemType}, null, null, null);

                    // An empty QA result is closed before the variable is replaced by the QA2
                    // query, so only one cursor is left open.
                    if(cursor.getCount() == 0){
                        //If that fails check QA2 table
                        cursor.close();
                        cursor = db.query("QA2", new String[]{"NAME", "TOOLTIP", "COMMENT", "REQ_STAT",
                            "SPECIAL_STAT_TEXT", "SPECIAL_STAT_TEXT_B", "SPECIAL_STAT_TEXT_C", "SPECIAL_STAT_TEXT_D", "SPECIAL_STAT",
                            "SPECIAL_STAT_B", "SPECIAL_STAT_C", "SPECIAL_STAT_D"}, "NAME = ?", new String[] {gemType}, null, null, null);
                    }

                    //Check that our query returned gem from one of the tables
                    if (cursor.getCount() == 0){
                        // Neither table has a row with this name; returning false here also leaves
                        // cursorNotEmpty false, so onPostExecute changes no view.
                        cursor.close();
                        db.close();
                        return false;
                    }
                }

                // Only the first row is read; column indexes follow the projection order, and
                // TOOLTIP is the only column read as an int.
                if (cursor.moveToFirst()) {
                    extractData( cursor.getString(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                            cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10), cursor.getString(11));
                    cursorNotEmpty = true;
                }
                cursor.close();
                db.close();
                // Reports true even when modes 0 and 1 matched no row; only cursorNotEmpty tells
                // whether data was loaded.
                successfulQuery = true;

            } catch (SQLiteException e){
                // An SQLiteException from opening or querying the database ends the work here with
                // false as the result.
                successfulQuery = false;
            }

            return successfulQuery;
        }

        protected void onProgressUpdate(Boolean successfulQuery){
        }

        @Override
        protected void onPostExecute(Boolean successfulQuery){


            // This runs on the UI thread. It ignores successfulQuery and only checks whether a row
            // was actually read, and that the fragment still has its view.
            if( ! cursorNotEmpty || getView() == null) {
                return;
            }
            else {
                // Both views are looked up through the activity, so they must be in its current
                // view hierarchy when this runs.
                updateToolTip(tooltip);
                updateComment(comment);
            }
        }
    }

    /**
     * Copies one row's columns into the fragment's fields; it is called on the background thread
     * from doInBackground, before cursorNotEmpty is set.
     */
    private void extractData(String name, int tooltip, String comment, String reqStat,
                             String specialStatText, String specialStatTextB,
                             String specialStatTextC, String specialStatTextD,
                             String specialStat, String specialStatB, String specialStatC,
                             String specialStatD){
        this.name = name;
        this.tooltip = tooltip;
        this.comment = comment;
        this.reqStat = reqStat;
        this.specialStatText = specialStatText;
        this.specialStatTextB = specialStatTextB;
        this.specialStatTextC = specialStatTextC;
        this.specialStatTextD = specialStatTextD;
        this.specialStat = specialStat;
        this.specialStatB = specialStatB;
        this.specialStatC = specialStatC;
        this.specialStatD = specialStatD;
    }


    /**
     * Hands the gem name and the four text and value pairs to TableActivity as extras; if this is
     * called before the query has filled the fields, every extra is null.
     */
    public void startTableActivity(){
        Intent intent = new Intent(getContext(), TableActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("specialStatText", specialStatText);
        intent.putExtra("specialStatTextB", specialStatTextB);
        intent.putExtra("specialStatTextC", specialStatTextC);
        intent.putExtra("specialStatTextD", specialStatTextD);
        intent.putExtra("specialStat", specialStat);
        intent.putExtra("specialStatB", specialStatB);
        intent.putExtra("specialStatC", specialStatC);
        intent.putExtra("specialStatD", specialStatD);
        startActivity(intent);
    }

    private void updateToolTip(int tooltip){
        ImageView i = getActivity().findViewById(R.id.tooltip);
        i.setImageResource(tooltip);
    }

    private void updateComment(String s){
        TextView t = getActivity().findViewById(R.id.comments);
        t.setText(s);
    }

    /**
     * Returns null until the background task has read a row.
     */
    public String getName() { return name; }

    //Look up the icon of this gem by its name
    public int getIcon(){
        // Delegates through the first active gem to find the icon for name, so active_gems must be
        // non-empty; name is null before the query has completed.
        return Gem.active_gems[0].getSpecificGemIcon(name);
    }

    public String getReqStat() { return reqStat; }

}
