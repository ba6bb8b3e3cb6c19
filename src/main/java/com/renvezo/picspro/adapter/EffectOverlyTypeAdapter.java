/*
 * Lists text labels, one row per entry of the labels array, drawn white at 16sp when the matching
 * selectionStates flag is true and grey at 14sp otherwise. The flag list comes from the caller and
 * is held by reference, so changes the caller makes appear on the next bind; it needs at least one
 * flag per label or binding fails with an index error. Taps go to EffectOverlyTypeClickListener
 * with the adapter and row position.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.picspro.R;

import java.util.ArrayList;

public final class EffectOverlyTypeAdapter extends RecyclerView.Adapter {
    public final String[] labels;
    public final Context context;
    /**
     * The empty list is only a default; the constructor always replaces it with the caller's list.
     */
    public ArrayList<Boolean> selectionStates = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView textView;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    public EffectOverlyTypeAdapter(Context mContext, String[] labels, ArrayList<Boolean> selectionStates) {
        this.context = mContext;
        this.labels = labels;
        this.selectionStates = selectionStates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_effect_overly, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;

        // Color and size are both set in each branch so a recycled row drops the style of its
        // previous label.
        if (selectionStates.get(position)) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            holder.textView.setTextSize(16);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.grey));
            holder.textView.setTextSize(14);
        }


        holder.textView.setText(labels[position]);
        holder.textView.setOnClickListener(new EffectOverlyTypeClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from labels alone, so selectionStates must be at least this long.
        return labels.length;
    }
}
