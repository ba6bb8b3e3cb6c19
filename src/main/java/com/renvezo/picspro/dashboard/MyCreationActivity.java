/*
 * Shows saved creations from the SaveTable database table in a one-row horizontal list. onCreate
 * binds the views, opens CreationDbHelper and calls loadCreations. loadCreations rebuilds the
 * adapter, reads every row, deletes rows whose file is gone and hands the reversed path list to
 * the adapter. Returning from a request with code 100 runs loadCreations again, and an empty
 * result closes the screen.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.MyCreationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import database.CreationDbHelper;

public class MyCreationActivity extends BaseActivity {
    public CreationDbHelper dbHelper;
    @BindView(R.id.rv_my_creation)
    @SuppressLint("NonConstantResourceId")
    RecyclerView myCreationRecyclerView;
    @BindView(R.id.tv_no_creation)
    TextView noCreationFound;

    @BindView(R.id.av_banner)
    @SuppressLint("NonConstantResourceId")
    AdView bannerAdView;

    public MyCreationAdapter adapter;
    /**
     * The current adapter's paths field refers to this same list, so each reload clears and
     * refills the list in place.
     */
    public final ArrayList<String> creationPaths = new ArrayList<>();

    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        ButterKnife.bind(this);
        dbHelper = new CreationDbHelper(this);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL);
        myCreationRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new MyCreationAdapter(this);
        myCreationRecyclerView.setAdapter(adapter);
        loadCreations();
        loadBannerAd(bannerAdView);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            loadCreations();
        }
    }

    // Reloads the saved creations, dropping rows whose files no longer exist.
    public final void loadCreations() {
        // A fresh layout manager and adapter replace the ones from onCreate on every load, so no
        // adapter state carries over between loads.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL);
        myCreationRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new MyCreationAdapter(this);
        myCreationRecyclerView.setAdapter(adapter);
        creationPaths.clear();
        Cursor fetch = dbHelper.getReadableDatabase().rawQuery("Select * from SaveTable", null);
        while (fetch.moveToNext()) {
            // Column 1 holds the file path and column 0 the row id; a missing file deletes its
            // row, so later loads no longer see it.
            File file = new File(fetch.getString(1));
            if (file.exists()) {
                creationPaths.add(fetch.getString(1));
            } else {
                // The id text goes through Integer.parseInt, so a non-numeric id throws
                // NumberFormatException.
                dbHelper.getWritableDatabase().delete("SaveTable", "id=?",
                        new String[]{String.valueOf(Integer.parseInt(fetch.getString(0)))});
            }
        }
        fetch.close();
        // With no surviving paths the empty message is shown and finish() is called, but the
        // method still runs on and gives the adapter the empty list.
        if (creationPaths.size() == 0) {
            myCreationRecyclerView.setVisibility(View.GONE);
            noCreationFound.setVisibility(View.VISIBLE);
            finish();
        } else {
            myCreationRecyclerView.setVisibility(View.VISIBLE);
            noCreationFound.setVisibility(View.GONE);
        }
        // Reversing puts the last row the cursor returned first; rows A, B, C show as C, B, A.
        Collections.reverse(creationPaths);
        adapter.paths = creationPaths;
        adapter.notifyDataSetChanged();
    }
}
