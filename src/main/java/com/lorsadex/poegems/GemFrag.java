/*
 * Builds a scrolling list of gem names and images for one of eight categories named by the gemType
 * argument, taken from the static arrays in Gem. onCreateView copies the chosen array's names and
 * image resource ids into two parallel arrays. It hands them to CaptionedImagesAdapter with a
 * LinearLayoutManager, and forwards each tap to the hosting MainActivity together with gemType.
 * The index passed on is the position within the chosen category, so the receiver must read it
 * against that same category.
 */
package com.lorsadex.poegems;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GemFrag extends Fragment{

    /**
     * Parallel arrays: index i holds the caption and drawable id of the same gem, so both are
     * sized from the same source array.
     */
    String[] gemNames;
    int[] gemImages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        //Creating RecyclerView Object from fragment_gem.xml
        RecyclerView gemRecycler = (RecyclerView) inflater.inflate(
                R.layout.fragment_gem, container, false);

        //Recover gem type label
        final String gemType = getArguments().getString("gemType");

        //Recovering data from gem class to prepare it for adapter
        if(gemType.equals("Active Gem All")) {
            // Each branch fills both arrays from one Gem array in the same order, so captions and
            // images stay aligned. A gemType matching none of the eight labels leaves both fields
            // as they were before this call.
            gemNames = new String[Gem.active_gems.length];
            for (int i = 0; i < gemNames.length; i++) {
                gemNames[i] = Gem.active_gems[i].getName();
            }


            gemImages = new int[Gem.active_gems.length];
            for (int i = 0; i < gemImages.length; i++) {
                gemImages[i] = Gem.active_gems[i].getImageResourceId();
            }
        }
        else if (gemType.equals("Active Gem Strength")){
            gemNames = new String[Gem.active_gems_strength.length];
            for (int i = 0; i < gemNames.length; i++) {
                gemNames[i] = Gem.active_gems_strength[i].getName();
            }


            gemImages = new int[Gem.active_gems_strength.length];
            for (int i = 0; i < gemImages.length; i++) {
                gemImages[i] = Gem.active_gems_strength[i].getImageResourceId();
            }
        }
        else if (gemType.equals("Active Gem Dexterity")){
            gemNames = new String[Gem.active_gems_dexterity.length];
            for (int i = 0; i < gemNames.length; i++) {
                gemNames[i] = Gem.active_gems_dexterity[i].getName();
            }


            gemImages = new int[Gem.active_gems_dexterity.length];
            for (int i = 0; i < gemImages.length; i++) {
                gemImages[i] = Gem.active_gems_dexterity[i].getImageResourceId();
            }
        }
        else if (gemType.equals("Active Gem Intelligence")){
            gemNames = new String[Gem.active_gems_intelligence.length];
            for (int i = 0; i < gemNames.length; i++) {
                gemNames[i] = Gem.active_gems_intelligence[i].getName();
            }


            gemImages = new int[Gem.active_gems_intelligence.length];
            for (int i = 0; i < gemImages.length; i++) {
                gemImages[i] = Gem.active_gems_intelligence[i].getImageResourceId();
            }
        }
        else if(gemType.equals("Support Gem All")) {
            gemNames = new String[Gem.support_gems.length];
            for (int i = 0; i < gemNames.length; i++) {
                gemNames[i] = Gem.support_gems[i].getName();
            }

            gemImages = new int[Gem.support_gems.length];
            for (int i = 0; i < gemImages.length; i++) {
                gemImages[i] = Gem.support_gems[i].getImageResourceId();
            }
        }
        else if(gemType.equals("Support Gem Strength")) {
            gemNames = new String[Gem.support_gems_strength.length];
            for (int i = 0; i < gemNames.length; i++) {
                gemNames[i] = Gem.support_gems_strength[i].getName();
            }


            gemImages = new int[Gem.support_gems_strength.length];
            for (int i = 0; i < gemImages.length; i++) {
                gemImages[i] = Gem.support_gems_strength[i].getImageResourceId();
            }
        }
        else if (gemType.equals("Support Gem Dexterity")) {
            gemNames = new String[Gem.support_gems_dexterity.length];
            for (int i = 0; i < gemNames.length; i++) {
                gemNames[i] = Gem.support_gems_dexterity[i].getName();
            }

            gemImages = new int[Gem.support_gems_dexterity.length];
            for (int i = 0; i < gemImages.length; i++) {
                gemImages[i] = Gem.support_gems_dexterity[i].getImageResourceId();
            }
        }
        else if (gemType.equals("Support Gem Intelligence")) {
            gemNames = new String[Gem.support_gems_intelligence.length];
            for (int i = 0; i < gemNames.length; i++) {
                gemNames[i] = Gem.support_gems_intelligence[i].getName();
            }

            gemImages = new int[Gem.support_gems_intelligence.length];
            for (int i = 0; i < gemImages.length; i++) {
                gemImages[i] = Gem.support_gems_intelligence[i].getImageResourceId();
            }
        }


        //Feeding our caption and image data to adapter
        CaptionedImagesAdapter adapter = new CaptionedImagesAdapter(gemNames, gemImages);

        //Setting adapter of RecyclerView to one that will handle gems
        gemRecycler.setAdapter(adapter);

        //Layout manager controls placement on text/image views
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A RecyclerView lays out no items until it has a layout manager.
        gemRecycler.setLayoutManager(layoutManager);

        // gemType is final so this listener can capture it. The click position indexes the
        // filtered list built above: position 0 under Active Gem Dexterity is the first dexterity
        // gem, not the first active gem.
        adapter.setListener(new CaptionedImagesAdapter.Listener() {
            @Override
            public void onClick(int position) {
                //Show details of the selected gem
                MainActivity activity = (MainActivity) getActivity();
                // The cast requires the hosting activity to be a MainActivity; any other host
                // throws ClassCastException on the first tap.
                activity.loadGemDetail(
                        position, gemType
                );
            }
        });
        // The inflated RecyclerView is the fragment's root view, so fragment_gem's root element
        // must be a RecyclerView for the earlier cast to succeed.
        return gemRecycler;
    }
}
