/*
 * Runs the app's single-activity screen: it swaps fragments in a main container, shows or hides a
 * title bar hosted in a TitleFrag, and reads and writes pinned gems in the QA3 table through
 * GemDBHelper. The list screens (active, support, pinned) are put on the back stack under their
 * tag names, and customBack reads those names to restore the title. A shared popup menu handles
 * filtering on list screens and pin or unpin on the detail screen. The fields name, tooltip and
 * reqStat are filled by checkIfAlreadyMyGem before the pin popup opens, and PinMyGem and
 * UnPinMyGem then act on that gem. AccessMyGem refills myGemName and myGemImage, which
 * loadMyGemFrag copies into a bundle.
 */
package com.lorsadex.poegems;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Index 0 selects the active list and index 1 the support list; filterByGemType compares
     * tGemCategory against these exact strings.
     */
    private final String[] gemCategory = {"Active Gem", "Support Gem"};
    /**
     * Index 0 means no stat filter, and 1 to 3 each pick one REQ_STAT group in AccessMyGem; these
     * indexes also line up with selectedMenuItem.
     */
    private final String[] gemType = {"All", "Strength", "Dexterity", "Intelligence"};
    /**
     * Category and type joined with a space, such as "Active Gem Strength", passed to GemFrag as
     * its "gemType" argument.
     */
    private String tGem;
    /**
     * Remembers which gem list was last loaded, so a filter choice reloads the same category.
     */
    private String tGemCategory;
    /**
     * name, tooltip and reqStat hold the gem shown in GemDetailFrag; checkIfAlreadyMyGem sets them
     * and the pin and unpin handlers read them.
     */
    private String name;
    private int tooltip;
    private String reqStat;
    /**
     * Position of the checked item in the filter popup; it is reset to 0 on every list load and
     * set again after a filter choice.
     */
    private int selectedMenuItem = 0; //checked item in the filter popupMenu

    // ***** myGem *****
    private ArrayList<String> myGemName = new ArrayList<>();
    /**
     * Kept parallel to myGemName: index i of both lists describes the same pinned row, and
     * AccessMyGem always adds to both together.
     */
    private ArrayList<Integer> myGemImage = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Display HomeFrag on startup
        HomeFrag hFrag = new HomeFrag();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frag_container, hFrag, "HomeFrag");
        // The startup HomeFrag is not put on the back stack, so back-stack entries begin with the
        // first screen opened after it.
        fragmentTransaction.commit();
        //hide titlefrag from homepage
        hideTitleFrag();
    }

    @Override
    public void onBackPressed() {
        // System back closes the activity instead of popping fragments; stepping back inside the
        // app goes through customBack.
        finish(); //terminate the app
    }

    /**
     * Expects at least two back-stack entries, because it reads the name of the entry beneath the
     * top one to decide the title to show after popping.
     */
    public void customBack(View view) {
        // Example: with an active list and then a detail screen on the stack, the count is 2, the
        // index is 0, the name is "ActiveGemFrag", and the pop reveals that list titled "Active
        // Gems".
        int previousIndex = getSupportFragmentManager().getBackStackEntryCount() - 2; //the previous fragment
        FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(previousIndex);
        String tag = backEntry.getName();

        //Go back one fragment->(don't use the override onbackpressed)
        if (tag.equals("ActiveGemFrag")) {
            getSupportFragmentManager().popBackStack();
            showTitleFrag("Active Gems");
            hideBackButton();
        }
        else if (tag.equals("SupportGemFrag")) {
            getSupportFragmentManager().popBackStack();
            showTitleFrag("Support Gems");
            hideBackButton();
        }
        else if (tag.equals("MyGemFrag")) {
            getSupportFragmentManager().popBackStack();
            showTitleFrag("My Gems");
            hideBackButton();
        }
    }

    public void launchContact(View view) {
        // Sends a prefilled email through a chooser; the "plain/text" type limits the chooser to
        // apps that accept that type.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text"); //to filter email app
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Report Bugs & Suggestion");
        startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * Makes the title container visible before setting the text; this relies on a TitleFrag being
     * present under R.id.title_frag.
     */
    private void showTitleFrag(String title) {
        findViewById(R.id.title_frag_container).setVisibility(View.VISIBLE);
        TitleFrag tf = (TitleFrag) getSupportFragmentManager().findFragmentById(R.id.title_frag);
        tf.changeTitle(title);
    }

    private void hideTitleFrag() {
        // INVISIBLE keeps the title area's space in the layout while hiding it.
        findViewById(R.id.title_frag_container).setVisibility(View.INVISIBLE);
    }

    private void showBackButton() {
        TitleFrag tf = (TitleFrag) getSupportFragmentManager().findFragmentById(R.id.title_frag);
        tf.showBack();
    }

    private void hideBackButton() {
        TitleFrag tf = (TitleFrag) getSupportFragmentManager().findFragmentById(R.id.title_frag);
        tf.hideBack();
    }

    public void launchTableActivity(View view) {
        // Looked up by tag, so this works only while a GemDetailFrag is present.
        GemDetailFrag gdf = (GemDetailFrag) getSupportFragmentManager().findFragmentByTag("GemDetailFrag");
        gdf.startTableActivity();
    }

    //check if current gem is already pinned.
    private boolean checkIfAlreadyMyGem() {
        // Reloads every pinned gem, with no stat filter, so the name check covers all of QA3.
        AccessMyGem(gemType[0]);
        GemDetailFrag gdf = (GemDetailFrag) getSupportFragmentManager().findFragmentByTag("GemDetailFrag");
        // These values are stored in fields so the pin or unpin choice made afterwards in the
        // popup acts on this same gem.
        name = gdf.getName();
        tooltip = gdf.getIcon();
        reqStat = gdf.getReqStat();

        // Plain linear scan by name; the first match ends the search.
        for (int i=0; i < myGemName.size(); i++) {
            if (myGemName.get(i).equals(name)) {
                return true;
            }
        }
        return false;
    }

    private void filterByGemType(String category, String type) {
        // A category that matches neither entry, such as a null tGemCategory, loads nothing.
        if (category.equals(gemCategory[0])){
            loadActiveGemFrag(type);
        }
        else if (category.equals(gemCategory[1])){
            loadSupportGemFrag(type);
        }
    }

    public void loadMyGem(View view){
        loadMyGemFrag(gemType[0]);
    }

    private void loadMyGemFrag(String tGemType){
        // Reset so the next popup opens with "All" checked; a filter click sets the real index
        // after this call returns.
        selectedMenuItem = 0; //reset selected item
        //update myGemName and myGemImage
        AccessMyGem(tGemType);

        //save current gems to bundle
        Bundle bundle = new Bundle();
        // Bundles copies of the lists as they are right now, as AccessMyGem later clears and
        // refills them; MyGemFrag turns them into arrays each time it builds its view.
        bundle.putStringArrayList("myGemName", new ArrayList<>(myGemName));
        bundle.putIntegerArrayList("myGemImage", new ArrayList<>(myGemImage));

        MyGemFrag mgfrag = new MyGemFrag();
        mgfrag.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frag_container, mgfrag, "MyGemFrag");
        // The back-stack name must match the string customBack compares against to restore the "My
        // Gems" title.
        fragmentTransaction.addToBackStack("MyGemFrag");
        fragmentTransaction.commit();
        showTitleFrag("My Gems");
        hideBackButton();
    }

    /**
     * Picks one of three popups by which tagged fragment is visible: filter for active or support
     * lists, filter for pinned gems, or pin and unpin on the detail screen. If none is visible,
     * nothing is shown.
     */
    public void loadSettings(View view) {
        //click sortbar trigger popup menu based on current fragment
        Fragment activeFrag = getSupportFragmentManager().findFragmentByTag("ActiveGemFrag");
        Fragment supportFrag = getSupportFragmentManager().findFragmentByTag("SupportGemFrag");
        if ((activeFrag != null && activeFrag.isVisible()) || (supportFrag != null && supportFrag.isVisible())) {
            PopupMenu popup = new PopupMenu(this, view);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.showAll:
                            filterByGemType(tGemCategory, gemType[0]);
                            // Set after filterByGemType because the load inside it resets
                            // selectedMenuItem to 0. Example: choosing Dexterity resets it to 0,
                            // then this case sets it to 2, so the next popup checks item 2.
                            selectedMenuItem = 0;
                            return true;
                        case R.id.showStrength:
                            filterByGemType(tGemCategory, gemType[1]);
                            selectedMenuItem = 1;
                            return true;
                        case R.id.showDexterity:
                            filterByGemType(tGemCategory, gemType[2]);
                            selectedMenuItem = 2;
                            return true;
                        case R.id.showIntelligence:
                            filterByGemType(tGemCategory, gemType[3]);
                            selectedMenuItem = 3;
                            return true;
                        default:
                            return false;
                    }
                }
            });

            MenuInflater inflater = popup.getMenuInflater();
            // The checked item is picked by position, so the item order in the popup resource must
            // follow the gemType indexes.
            inflater.inflate(R.menu.popup, popup.getMenu());
            //Highlight the current menu item
            popup.getMenu().getItem(selectedMenuItem).setChecked(true);
            popup.show();
        }
        else {
            //check if Myfrag is showing.
            Fragment myFrag = getSupportFragmentManager().findFragmentByTag("MyGemFrag");
            if (myFrag != null && myFrag.isVisible()) {
                PopupMenu popup = new PopupMenu(this, view); //context and the view that need to show the menu.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.showAll:
                                // Pinned gems are filtered by rebuilding MyGemFrag from a fresh
                                // AccessMyGem query for the chosen stat.
                                loadMyGemFrag(gemType[0]);
                                selectedMenuItem = 0;
                                return true;
                            case R.id.showStrength:
                                loadMyGemFrag(gemType[1]);
                                selectedMenuItem = 1;
                                return true;
                            case R.id.showDexterity:
                                loadMyGemFrag(gemType[2]);
                                selectedMenuItem = 2;
                                return true;
                            case R.id.showIntelligence:
                                loadMyGemFrag(gemType[3]);
                                selectedMenuItem = 3;
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup, popup.getMenu());
                // Shares selectedMenuItem with the list popups, so it relies on each load
                // resetting it first.
                popup.getMenu().getItem(selectedMenuItem).setChecked(true);
                popup.show();
            }
            else {
                //check if in detailfrag
                Fragment detailFrag = getSupportFragmentManager().findFragmentByTag("GemDetailFrag");
                if (detailFrag != null && detailFrag.isVisible()) {
                    PopupMenu popup = new PopupMenu(this, view);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.pin:
                                    PinMyGem();
                                    return true;
                                case R.id.unpin:
                                    UnPinMyGem();
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });

                    MenuInflater inflater = popup.getMenuInflater();
                    // Must run before the menu is shown: it fills name, tooltip and reqStat for
                    // the pin handlers, and it picks the menu so a gem that is already pinned only
                    // offers unpin.
                    if (!checkIfAlreadyMyGem()) {
                        inflater.inflate(R.menu.pinup, popup.getMenu());
                    } else {
                        inflater.inflate(R.menu.unpin, popup.getMenu());
                    }

                    popup.show();
                }
            }
        }
    }

    //called from custom adapter
    public void loadGemDetail(int position, String _gemType){
        //Pass gem position to detail frag.
        AccessMyGem(gemType[0]); //NOTE:: need to filter from the entire gems

        //add the target gem pos
        Bundle bundle = new Bundle();
        // From MyGemFrag the second argument is the gem name at that position; both values are
        // handed to GemDetailFrag unchanged.
        bundle.putInt("position", position);
        bundle.putString("gemType", _gemType);

        GemDetailFrag gDFrag = new GemDetailFrag();
        gDFrag.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frag_container, gDFrag, "GemDetailFrag");
        // Added with a null name; customBack reads the named list entry beneath it.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        showTitleFrag("Gem Details");
        // The back button is shown only on the detail screen; every list load hides it again.
        showBackButton();
    }

    public void loadActiveGem(View view) {
        loadActiveGemFrag(gemType[0]);
    }

    private void loadActiveGemFrag(String tGemType) {
        selectedMenuItem = 0; //reset selected item
        //create bundle with the selected gem category&type
        tGemCategory = gemCategory[0];
        // Example: the "Strength" type gives "Active Gem Strength".
        tGem = tGemCategory + " " + tGemType;
        Bundle bundle = new Bundle();
        bundle.putString("gemType", tGem);

        GemFrag gFrag = new GemFrag();
        gFrag.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frag_container, gFrag, "ActiveGemFrag");
        // The name "ActiveGemFrag" is what customBack matches to restore this list's title.
        fragmentTransaction.addToBackStack("ActiveGemFrag");
        fragmentTransaction.commit();
        showTitleFrag("Active Gems");
        hideBackButton();
    }

    public void loadSupportGem(View view) {
        loadSupportGemFrag(gemType[0]);
    }

    private void loadSupportGemFrag(String tGemType) {
        selectedMenuItem = 0;
        tGemCategory = gemCategory[1];
        // Example: the "All" type gives "Support Gem All".
        tGem = tGemCategory + " " + tGemType;
        Bundle bundle = new Bundle();
        bundle.putString("gemType", tGem);

        GemFrag gFrag = new GemFrag();
        gFrag.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frag_container,gFrag, "SupportGemFrag");
        fragmentTransaction.addToBackStack("SupportGemFrag");
        fragmentTransaction.commit();
        showTitleFrag("Support Gems");
        hideBackButton();
    }

    public void loadHome(View view) {
        HomeFrag hFrag = new HomeFrag();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frag_container, hFrag, "HomeFrag");
        // Unlike the startup HomeFrag, this one goes on the back stack, with a null name.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        hideTitleFrag();
    }

    // ***** Databases Access (QA3 is the myGem table) *****
    //Remove from myGem database
    private void UnPinMyGem(){
        // Deletes every QA3 row with this NAME; an SQLiteException is caught and ignored, so the
        // screen is not told of a failure.
        try {
            SQLiteOpenHelper gemDBHelper = new GemDBHelper(this);
            SQLiteDatabase db = gemDBHelper.getWritableDatabase();
            // Updating the db
            db.delete("QA3", "NAME = ?", new String[]{name});
            db.close();
        } catch (SQLiteException e) {

        }
    }

    //add to myGem Database
    private void PinMyGem(){
        try {
            SQLiteOpenHelper gemDBHelper = new GemDBHelper(this);
            SQLiteDatabase db = gemDBHelper.getWritableDatabase();
            ContentValues cV = new ContentValues();
            cV.put("NAME", name);
            cV.put("TOOLTIP", tooltip);
            cV.put("REQ_STAT", reqStat);
            // No duplicate check is made here; a second row is avoided only because the popup
            // offers pin only when checkIfAlreadyMyGem finds no match.
            db.insert("QA3", null, cV);
            db.close();
        } catch (SQLiteException e) {

        }
    }

    //Get pinned gem from myGem Database
    private void AccessMyGem(String tGemType){
        //clear all previous element before pushing new one
        myGemName.clear();
        // Both lists are cleared before the query, so if the database cannot be opened they stay
        // empty.
        myGemImage.clear();
        try {
            SQLiteOpenHelper gemDBHelper = new GemDBHelper(this);
            SQLiteDatabase db = gemDBHelper.getReadableDatabase();
            String [] columns = {"NAME", "TOOLTIP", "REQ_STAT"};

            // Filter results by required stat
            String selection = "REQ_STAT = ? ";
            String[] selectionArgs = {"STRENGTH"};

            // How you want the results sorted in the resulting Cursor
            String sortOrder = "NAME ASC";

            //extract strength gem first
            Cursor cursorS = db.query("QA3", columns,selection, selectionArgs,null,null,sortOrder);
            //extract dexterity gem
            selection = "REQ_STAT = ? ";
            selectionArgs = new String [] {"DEXTERITY"};
            Cursor cursorD = db.query("QA3", columns,selection, selectionArgs,null,null,sortOrder);
            //extract intelligence gem
            selection = "REQ_STAT = ? ";
            selectionArgs = new String [] {"INTELLIGENCE"};
            Cursor cursorI = db.query("QA3", columns,selection, selectionArgs,null,null,sortOrder);

            //first pull the cursor that we need from database based on gem type then detect if all is needed first.
            if (tGemType.equals(gemType[0]) || tGemType.equals(gemType[1])) {
                while (cursorS.moveToNext()) {
                    myGemName.add(cursorS.getString(0));
                    myGemImage.add(cursorS.getInt(1));
                }
            }
            cursorS.close();

            if (tGemType.equals(gemType[0]) || tGemType.equals(gemType[2])) {
                while (cursorD.moveToNext()) {
                    myGemName.add(cursorD.getString(0));
                    myGemImage.add(cursorD.getInt(1));
                }
            }
            cursorD.close();

            if (tGemType.equals(gemType[0]) || tGemType.equals(gemType[3])) {
                while (cursorI.moveToNext()) {
                    myGemName.add(cursorI.getString(0));
                    myGemImage.add(cursorI.getInt(1));
                }
            }
            cursorI.close();
            // Each cursor is closed whether or not it was read, and the database is closed after
            // all three.
            db.close();
        } catch (SQLiteException e) {

        }
    }
}
