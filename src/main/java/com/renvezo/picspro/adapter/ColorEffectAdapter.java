package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.picspro.R;
import com.renvezo.picspro.utils.Utiles;

import java.util.ArrayList;

/**
 * Shows one colored swatch for each entry of Utiles.colorCode and shows a selection shape on the
 * selected ones. The count comes from the color array, while the selection state comes from a
 * parallel Boolean list the caller supplies, so both must follow the same order. Each bind sets
 * the card color, shows or hides the shape, and installs a click listener holding the adapter and
 * the position.
 */
public final class ColorEffectAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The empty initializer is replaced by the constructor's list, so a null argument makes
     * binding throw NullPointerException.
     */
    public ArrayList<Boolean> selections = new ArrayList<>();

    public ColorEffectAdapter(Context context, ArrayList<Boolean> selectionlist) {
        this.context = context;
        this.selections = selectionlist;
    }

    @Override
    public final int getItemCount() {
        // The count follows the color table, not selections. With 10 flags against 12 colors,
        // binding position 10 throws IndexOutOfBoundsException.
        return Utiles.colorCode.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // colorCode holds color resource ids, which are resolved here to actual color values
        // through the context's resources.
        myViewHolder.innerCardView.setCardBackgroundColor(context.getResources().getColor(Utiles.colorCode[position]));

        // Both branches are needed because holders are recycled; without the GONE branch a reused
        // holder would keep the previous item's selection shape.
        if (selections.get(position)) {
            myViewHolder.selectionShape.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.selectionShape.setVisibility(View.GONE);
        }

        myViewHolder.itemView.setOnClickListener(new ColorEffectClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_color_effect, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.cv_inner_card)
        CardView innerCardView;

        @BindView(R.id.selection_shape)
        RelativeLayout selectionShape;
    }
}
