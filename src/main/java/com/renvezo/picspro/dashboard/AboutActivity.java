/*
 * Shows the installed version name of this package in a bound text view.
 */
package com.renvezo.picspro.dashboard;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.picspro.R;

/**
 * Shows the app's name and its installed version.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version_code)
    TextView versionCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        try {
            // If the package lookup fails, the stack trace is printed and the text keeps its
            // layout value.
            versionCode.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
