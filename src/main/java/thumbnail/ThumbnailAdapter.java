/*
 * Binds one font sample row per entry of the given asset path array and passes taps back to the
 * selection callback as positions.
 */
package thumbnail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvezo.picspro.R;

import callback.ItemSelectionCallback;

/**
 * The text dialog's font list: one "Aa" sample per font file in the assets; a tap reports the
 * font's position.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.FontHolder> {
    private final Context context;
    private final String[] fonts;
    private final ItemSelectionCallback callback;

    public ThumbnailAdapter(Context context, String[] fonts, ItemSelectionCallback callback) {
        this.context = context;
        this.fonts = fonts;
        this.callback = callback;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // Each path is relative to the assets folder; a new Typeface is loaded on every bind.
        holder.sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        // The position is read at tap time rather than captured at bind time, so it stays right
        // after items shift; it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> callback.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    static class FontHolder extends RecyclerView.ViewHolder {
        final TextView sample;

        FontHolder(View itemView) {
            super(itemView);
            // The sample text view from the adapter_font row.
            sample = itemView.findViewById(R.id.tv_font_sample);
        }
    }
}
