package com.lorsadex.poegems;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The home screen. Its buttons call MainActivity's loadActiveGem, loadSupportGem, loadMyGem and
 * launchContact through android:onClick in fragment_home.
 */
public class HomeFrag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
}
