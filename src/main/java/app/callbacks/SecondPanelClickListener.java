/*
 * Click handler that points the editor's firstList at colorAdapter with a fresh horizontal
 * LinearLayoutManager, shows it, hides secondList, and tints firstIcon blue and secondIcon white.
 * It shares firstList with the thumbnail handler, which sets thumbAdapter instead, so the adapter
 * on screen is the one from the most recent click.
 */
package app.callbacks;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.ImageEditorActivity;

public final class SecondPanelClickListener implements View.OnClickListener {
    public final ImageEditorActivity activity;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public SecondPanelClickListener(ImageEditorActivity activity, RecyclerView first, RecyclerView second, ImageView firstIcon, ImageView secondIcon) {
        this.activity = activity;
        this.firstList = first;
        this.secondList = second;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public final void onClick(View view) {
        // A RecyclerView holds one LayoutManager, so setting a new one replaces the one left by
        // either panel handler.
        firstList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        firstList.setAdapter(activity.colorAdapter);
        secondList.setVisibility(View.GONE);
        firstList.setVisibility(View.VISIBLE);
        firstIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity.getApplicationContext(), R.color.blue)));
        secondIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity.getApplicationContext(), R.color.white)));
    }
}
