/*
 * Shows the pinned gems as a list of captioned images and opens a gem's detail screen on tap. It
 * reads the name and image lists that MainActivity.loadMyGemFrag puts in its arguments, copies
 * them into arrays for CaptionedImagesAdapter, and passes the tapped position and name back to
 * MainActivity.loadGemDetail.
 */
package com.lorsadex.poegems;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyGemFrag extends Fragment {

    private ArrayList<String> tempGemNames = new ArrayList<>();
    private ArrayList<Integer> tempGemImages = new ArrayList<>();
    private String[] gemNames;
    private int[] gemImages;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Define name/img for each gems
        RecyclerView gemRecycler = (RecyclerView) inflater.inflate(
                R.layout.fragment_gem, container, false);

        //retrieve the pinned gems from the arguments
        tempGemNames = getArguments().getStringArrayList("myGemName");
        tempGemImages = getArguments().getIntegerArrayList("myGemImage");
        //convert the tempGemNames back to string[] and image to int[]
        gemNames = new String[tempGemNames.size()];
        for (int i = 0; i < gemNames.length; i++) {
            gemNames[i] = tempGemNames.get(i);
        }
        gemImages = new int[tempGemImages.size()];
        for (int i = 0; i < gemImages.length; i++) {
            gemImages[i] = tempGemImages.get(i);
        }

        CaptionedImagesAdapter adapter = new CaptionedImagesAdapter (gemNames, gemImages);
        gemRecycler.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        gemRecycler.setLayoutManager(layoutManager);

        adapter.setListener(new CaptionedImagesAdapter.Listener() {
            @Override
            public void onClick(int position) {
                ((MainActivity)getActivity()).loadGemDetail(position, gemNames[position]);
            }
        });

        return gemRecycler;
    }
}
