/*
 * Drives MainActivity through Robolectric as a user would: it clicks views by id, opens the sort
 * bar's popup and fires its listener, and taps list rows. After each step it idles the main looper
 * so fragment transactions and posted work finish. It then asserts on which tagged fragment is
 * visible, the title text, and the rows' captions and icons. Row taps depend on rows() laying the
 * RecyclerView out tall enough to create every child. Several tests open GemDBHelper's database
 * directly to compare the details screen and the pin table QA3 with what the UI did.
 */
package com.lorsadex.poegems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // GemDetailFrag reads its row in an AsyncTask: run the background part at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() can leave fragment transactions queued on the main looper, and idling runs them
        // before any test looks.
        idle();
    }

    private static void idle() {
        // With a paused main looper nothing posted runs until this is called, so every helper that
        // triggers UI work ends with it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private boolean visible(String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    /** Lays the shown list out tall enough for every row, and returns its rows. */
    private List<View> rows() {
        RecyclerView list = activity.findViewById(R.id.gem_recycler);
        // A RecyclerView only creates children for the space it is given, so a 100000-pixel height
        // is needed to hold all 155 active rows. Child i is then the row at position i, which
        // tapRow relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String caption(View row) {
        return ((TextView) row.findViewById(R.id.info_text)).getText().toString();
    }

    private List<String> captions() {
        List<String> names = new ArrayList<>();
        for (View row : rows()) {
            names.add(caption(row));
        }
        return names;
    }

    private static List<String> names(Gem[] gems) {
        List<String> names = new ArrayList<>();
        for (Gem gem : gems) {
            names.add(gem.getName());
        }
        return names;
    }

    private void tapRow(int position) {
        rows().get(position).performClick();
        idle();
    }

    private GemDetailFrag details() {
        return (GemDetailFrag) activity.getSupportFragmentManager().findFragmentByTag("GemDetailFrag");
    }

    /** Opens the popup of the sort bar, as a tap on it does. */
    private PopupMenu popup() {
        // Clearing the last popup first makes the assert below fail if the tap opened none,
        // instead of passing on a popup left from an earlier step.
        ShadowPopupMenu.setLatestPopupMenu(null);
        click(R.id.sort_bar);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        assertTrue(shadowOf(popup).isShowing());
        return popup;
    }

    private void choose(PopupMenu popup, int itemId) {
        // Calls the popup's listener directly with the menu item, as a selection would. assertTrue
        // checks that the listener reported the item as handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId)));
        idle();
    }

    private Cursor qa3(SQLiteDatabase db) {
        return db.query("QA3", new String[]{"NAME", "REQ_STAT"}, null, null, null, null, null);
    }

    @Test
    public void startShowsHomeWithTitleBarHidden() {
        assertTrue(visible("HomeFrag"));
        // The title bar stays hidden on the home screen and is shown on list screens.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.title_frag_container).getVisibility());
        assertEquals("Active Gems", ((TextView) activity.findViewById(R.id.active_gems)).getText().toString());
    }

    @Test
    public void activeGemsListShowsEveryActiveGem() {
        click(R.id.active_gems);
        assertTrue(visible("ActiveGemFrag"));
        assertEquals("Active Gems", title());
        assertEquals(View.GONE, activity.findViewById(R.id.back).getVisibility());
        List<View> rows = rows();
        // 155 matches the QA row count checked in GemDBHelperTest.
        assertEquals(155, rows.size());
        assertEquals(names(Gem.active_gems), captions());
        ImageView icon = rows.get(0).findViewById(R.id.info_image);
        // Compares by the drawable's resource id, which Robolectric records when the drawable is
        // created.
        assertEquals(Gem.active_gems[0].getImageResourceId(), shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void supportGemsListShowsEverySupportGem() {
        click(R.id.support_gems);
        assertTrue(visible("SupportGemFrag"));
        assertEquals("Support Gems", title());
        assertEquals(names(Gem.support_gems), captions());
    }

    @Test
    public void filterPopupListsOneAttributeAndChecksTheChoice() {
        click(R.id.active_gems);
        PopupMenu popup = popup();
        Menu menu = popup.getMenu();
        // All comes first and Intelligence fourth. After choosing Strength, index 1 is the checked
        // item and All no longer is.
        assertEquals(R.id.showAll, menu.getItem(0).getItemId());
        assertEquals(R.id.showIntelligence, menu.getItem(3).getItemId());
        assertTrue(menu.getItem(0).isChecked());

        choose(popup, R.id.showStrength);
        assertEquals(names(Gem.active_gems_strength), captions());
        menu = popup().getMenu();
        assertTrue(menu.getItem(1).isChecked());
        assertFalse(menu.getItem(0).isChecked());

        // The support list keeps its own category when filtered.
        openList(false);
        choose(popup(), R.id.showIntelligence);
        assertTrue(visible("SupportGemFrag"));
        assertEquals(names(Gem.support_gems_intelligence), captions());
    }

    /** Opens the active or the support list, as the home screen's buttons do from anywhere. */
    private void openList(boolean isActive) {
        if (isActive) {
            activity.loadActiveGem(null);
        } else {
            activity.loadSupportGem(null);
        }
        idle();
    }

    @Test
    public void tappingARowOfAnyListOpensThatGemsDetails() {
        int[] filters = {R.id.showAll, R.id.showStrength, R.id.showDexterity, R.id.showIntelligence};
        Gem[][] active = {Gem.active_gems, Gem.active_gems_strength, Gem.active_gems_dexterity, Gem.active_gems_intelligence};
        Gem[][] support = {Gem.support_gems, Gem.support_gems_strength, Gem.support_gems_dexterity, Gem.support_gems_intelligence};
        SQLiteDatabase db = new GemDBHelper(activity).getReadableDatabase();
        for (int f = 0; f < filters.length; f++) {
            for (boolean isActive : new boolean[]{true, false}) {
                Gem[] gems = isActive ? active[f] : support[f];
                // The last row is the one farthest down, so this also checks that rows() built
                // every child.
                int position = gems.length - 1;
                // Each round reopens the list, because the previous round left the details screen
                // showing.
                openList(isActive);
                choose(popup(), filters[f]);
                tapRow(position);

                String name = gems[position].getName();
                assertEquals(name, details().getName());
                assertEquals("Gem Details", title());
                assertEquals(View.VISIBLE, activity.findViewById(R.id.back).getVisibility());
                // Active gems come from QA and support gems from QA2. The details must show that
                // row's COMMENT text and its TOOLTIP image.
                Cursor row = db.query(isActive ? "QA" : "QA2", new String[]{"COMMENT", "TOOLTIP"},
                        "NAME = ?", new String[]{name}, null, null, null);
                assertTrue(row.moveToFirst());
                assertEquals(row.getString(0), ((TextView) activity.findViewById(R.id.comments)).getText().toString());
                ImageView tooltip = activity.findViewById(R.id.tooltip);
                assertEquals(row.getInt(1), shadowOf(tooltip.getDrawable()).getCreatedFromResId());
                row.close();
            }
        }
        db.close();
    }

    @Test
    public void statTableShowsOneRowPerLevelAndCloses() {
        openList(true);
        // This gem's stat headers, checked below, leave the fourth column hidden.
        tapRow(names(Gem.active_gems).indexOf("Devouring Totem"));
        click(R.id.stat_table);
        // Robolectric records a started activity instead of launching it, so TableActivity is
        // built from the captured intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TableActivity.class.getName(), intent.getComponent().getClassName());

        TableActivity table = Robolectric.buildActivity(TableActivity.class, intent).setup().get();
        assertEquals("Devouring Totem", ((TextView) table.findViewById(R.id.title)).getText().toString());
        assertEquals("Mana\nCost", ((TextView) table.findViewById(R.id.specialStatText)).getText().toString());
        assertEquals("Life\nLeeched\nper\nCorpse", ((TextView) table.findViewById(R.id.specialStatTextB)).getText().toString());
        assertEquals(View.VISIBLE, table.findViewById(R.id.specialStatTextC).getVisibility());
        assertEquals(View.GONE, table.findViewById(R.id.specialStatTextD).getVisibility());

        TableLayout tl = table.findViewById(R.id.table);
        // One header row plus one row per level, 30 here, so child 30 is the last level.
        assertEquals(1 + 30, tl.getChildCount());
        TableRow last = (TableRow) tl.getChildAt(30);
        // The four cells are the level and the three shown stat columns, since specialStatTextD is
        // gone.
        assertEquals(4, last.getChildCount());
        String[] cells = new String[4];
        for (int i = 0; i < 4; i++) {
            cells[i] = ((TextView) last.getChildAt(i)).getText().toString();
        }
        assertEquals(Arrays.asList("30", "51", "652", "96"), Arrays.asList(cells));

        table.findViewById(R.id.back).performClick();
        assertTrue(table.isFinishing());
    }

    /** Pins or unpins the shown gem through the popup of the details, and says which it offered. */
    private int togglePin() {
        PopupMenu popup = popup();
        // The details popup offers a single item, pin or unpin, depending on whether the gem is
        // already pinned.
        assertEquals(1, popup.getMenu().size());
        int offered = popup.getMenu().getItem(0).getItemId();
        choose(popup, offered);
        return offered;
    }

    @Test
    public void detailsPopupPinsAndThenUnpinsTheGem() {
        openList(false);
        tapRow(names(Gem.support_gems).indexOf("Power Charge on Critical Support"));

        // A gem not yet pinned is offered pin, and the row written keeps the gem's name and its
        // attribute.
        assertEquals(R.id.pin, togglePin());
        SQLiteDatabase db = new GemDBHelper(activity).getReadableDatabase();
        Cursor pinned = qa3(db);
        assertEquals(1, pinned.getCount());
        pinned.moveToFirst();
        assertEquals("Power Charge on Critical Support", pinned.getString(0));
        assertEquals("INTELLIGENCE", pinned.getString(1));
        pinned.close();

        // The same gem is now offered unpin, which removes its row.
        assertEquals(R.id.unpin, togglePin());
        pinned = qa3(db);
        assertEquals(0, pinned.getCount());
        pinned.close();
        db.close();
    }

    private void pin(boolean isActive, String name) {
        openList(isActive);
        tapRow(names(isActive ? Gem.active_gems : Gem.support_gems).indexOf(name));
        assertEquals(R.id.pin, togglePin());
    }

    @Test
    public void myGemsListsPinnedGemsByAttributeAndOpensThemByName() {
        // The expected order in My Gems below differs from this pin order.
        pin(true, "Spark");
        pin(false, "Added Fire Damage Support");
        pin(true, "Arc");
        pin(true, "Cleave");

        click(R.id.home);
        click(R.id.my_gems);
        assertTrue(visible("MyGemFrag"));
        assertEquals("My Gems", title());
        assertEquals(Arrays.asList("Added Fire Damage Support", "Cleave", "Arc", "Spark"), captions());

        choose(popup(), R.id.showIntelligence);
        // The Intelligence filter keeps Arc and Spark in the same relative order.
        assertEquals(Arrays.asList("Arc", "Spark"), captions());
        assertTrue(popup().getMenu().getItem(3).isChecked());

        // Position 1 is Spark. A tooltip image on the details shows that its row was found by
        // name.
        tapRow(1);
        assertEquals("Spark", details().getName());
        ImageView tooltip = activity.findViewById(R.id.tooltip);
        assertNotNull(tooltip.getDrawable());

        click(R.id.back);
        // Back restores My Gems with the Intelligence filter still applied.
        assertTrue(visible("MyGemFrag"));
        assertEquals("My Gems", title());
        assertEquals(Arrays.asList("Arc", "Spark"), captions());
    }

    @Test
    public void backButtonReturnsFromDetailsToTheList() {
        click(R.id.active_gems);
        choose(popup(), R.id.showDexterity);
        tapRow(0);
        assertTrue(visible("GemDetailFrag"));

        click(R.id.back);
        assertTrue(visible("ActiveGemFrag"));
        assertEquals("Active Gems", title());
        assertEquals(View.GONE, activity.findViewById(R.id.back).getVisibility());
        // The list comes back still filtered to Dexterity.
        assertEquals(names(Gem.active_gems_dexterity), captions());

        // Going back before the details' query has run leaves the list as it is.
        List<Runnable> queries = new ArrayList<>();
        // Queues the details' background query instead of running it, so back can be pressed
        // before the query has run.
        ShadowPausedAsyncTask.overrideExecutor(queries::add);
        tapRow(0);
        click(R.id.back);
        // Running the queued queries late must not replace the list that back restored.
        for (Runnable query : queries) {
            query.run();
        }
        idle();
        assertTrue(visible("ActiveGemFrag"));
    }

    @Test
    public void homeButtonReturnsToTheHomeScreen() {
        click(R.id.support_gems);
        click(R.id.home);
        assertTrue(visible("HomeFrag"));
        // Home hides the title bar again.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.title_frag_container).getVisibility());
    }

    @Test
    public void contactOpensAnEmailChooser() {
        click(R.id.contact);
        // The contact button starts a chooser that wraps an ACTION_SEND mail intent with a fixed
        // address and subject.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("contact@mail.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Report Bugs & Suggestion", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void systemBackClosesTheApp() {
        click(R.id.active_gems);
        // Back does not step through fragments: even from a list, it finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
