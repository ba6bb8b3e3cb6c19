/*
 * Maps the three bottom-navigation items to the activity's showLayout, passing the drip,
 * background or colour panel.
 */
package com.renvezo.picspro.dashboard;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvezo.picspro.R;

/**
 * Bottom-navigation handler of the drip screen: shows the drip, background or colour panel.
 */
public final class DripEffectNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final DripEffectActivity activity;

    public DripEffectNavListener(final DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as selected in the bar; an unknown id returns false, so
        // the selection does not change.
        switch (item.getItemId()) {
            case R.id.menu_drip:
                // showLayout receives the panel view itself, taken from the activity's bound
                // fields, so those fields must already be bound.
                this.activity.showLayout(this.activity.dripEffectLayout);
                return true;
            case R.id.menu_background:
                this.activity.showLayout(this.activity.backgroundLayout);
                return true;
            case R.id.menu_color:
                this.activity.showLayout(this.activity.colorEffectLayout);
                return true;
            default:
                return false;
        }
    }
}
