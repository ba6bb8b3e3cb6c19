/*
 * Click handler that switches the editor's shared panel to the thumbnail list. firstList gets
 * thumbAdapter and becomes visible, secondList is hidden, and the first icon is tinted blue while
 * the second is tinted white. The colour-panel handler puts colorAdapter into the same firstList,
 * so whichever was clicked last decides what it shows.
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

public final class FirstPanelClickListener implements View.OnClickListener {
    public final ImageEditorActivity activity;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public FirstPanelClickListener(ImageEditorActivity activity, RecyclerView first, RecyclerView second, ImageView firstIcon, ImageView secondIcon) {
        this.activity = activity;
        this.firstList = first;
        this.secondList = second;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public final void onClick(View view) {
        // A new manager is set on every click.
        firstList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        firstList.setAdapter(activity.thumbAdapter);
        // Both lists are set on every click, so the result does not depend on their previous
        // visibility.
        firstList.setVisibility(View.VISIBLE);
        secondList.setVisibility(View.GONE);
        // ColorStateList.valueOf gives one colour for every state, so the tint stays the same on
        // press or focus. The colours are resolved through the application context.
        firstIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity.getApplicationContext(), R.color.blue)));
        secondIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity.getApplicationContext(), R.color.white)));
    }
}
