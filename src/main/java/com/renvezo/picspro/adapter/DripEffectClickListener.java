/*
 * Handles a tap on a drip effect. It makes this position the only selected flag and refreshes the
 * list. It records the effect path on DripEffectActivity, then reloads the activity's background
 * file as a bitmap into a DripBitmapCallback.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.dashboard.DripBitmapCallback;
import com.renvezo.picspro.dashboard.DripEffectActivity;

public final class DripEffectClickListener implements View.OnClickListener {
    public final DripEffectAdapter adapter;
    public final int position;

    public DripEffectClickListener(DripEffectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int index = 0;
        for (Object p : adapter.selections) {
            if (position == index) {
                adapter.selections.set(index, true);
            } else {
                adapter.selections.set(index, false);
            }
            index++;
        }
        adapter.notifyDataSetChanged();
        DripEffectActivity context = (DripEffectActivity) adapter.context;
        String str = adapter.paths.get(position);
        // This is set before the load call, so it is already in place whenever the callback fires,
        // even on a cache hit.
        context.selectedEffect = str;
        // The request loads backgroundFilePath, not the chosen effect path. DiskCacheStrategy.ALL
        // caches both the source data and the decoded result.
        Glide.with(context).asBitmap().load(context.backgroundFilePath).diskCacheStrategy(DiskCacheStrategy.ALL).into(new DripBitmapCallback(context));
    }
}
