/*
 * RecyclerView adapter with one swatch per entry of Utiles.textColorList: the item count is the
 * array length, and each row's inner card is tinted with the color at its position. Taps go to a
 * TextColorClickListener built with this adapter and the position. ButterKnife fills the holder's
 * two fields through the matching _ViewBinding class.
 */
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

public final class TextColorEffectAdapter extends RecyclerView.Adapter {
    public final Context context;

    public TextColorEffectAdapter(Context context){
        this.context = context;

    }
    

    @Override
    public int getItemCount() {
        return Utiles.textColorList.length;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_color_effect, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        myViewHolder.innerCardView.setCardBackgroundColor(Utiles.textColorList[position]);
        // A new listener is set on every bind, replacing the one left from the view's previous
        // position.
        myViewHolder.itemView.setOnClickListener(new TextColorClickListener(this,position));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_inner_card)
        CardView innerCardView;


        @BindView(R.id.selection_shape)
        RelativeLayout selectionShape;
        /**
         * ButterKnife.bind must run in the constructor so that both fields are set before
         * onBindViewHolder reads innerCardView.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
