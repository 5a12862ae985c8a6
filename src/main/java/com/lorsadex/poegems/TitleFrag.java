/*
 * Hosts the title bar, which holds a title text and a back control; MainActivity finds it by id
 * and calls its methods to change the title and show or hide back. Each method looks up its view
 * through the activity, so it needs the fragment to be attached and its layout inflated.
 */
package com.lorsadex.poegems;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TitleFrag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_title, container, false);
    }

    public void changeTitle(String title) {
        TextView titleView = getActivity().findViewById(R.id.title);
        titleView.setText(title);
    }

    public void hideBack() {
        TextView backView = getActivity().findViewById(R.id.back);
        // GONE removes the back view from the layout, so it takes no space.
        backView.setVisibility(View.GONE);
    }

    public void showBack() {
        TextView backView = getActivity().findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
    }
}
