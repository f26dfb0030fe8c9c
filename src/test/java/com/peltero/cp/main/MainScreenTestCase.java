package com.peltero.cp.main;

import android.view.ViewGroup;

import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;

/** Starts the app onto the main tabs (someone must be logged in) and works its tab bar. */
public abstract class MainScreenTestCase extends AppTestCase {
    /**
     * Positions in the shipped five-tab bar; a downloaded tab config can drop or reorder tabs, and
     * then these no longer match.
     */
    protected static final int HOME = 0;
    protected static final int ME = 4;

    protected MainActivity openMain() {
        MainActivity main = startApp();
        settle();
        return main;
    }

    protected void openTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_ll_parent)).getChildAt(index).performClick();
        settle();
    }
}
