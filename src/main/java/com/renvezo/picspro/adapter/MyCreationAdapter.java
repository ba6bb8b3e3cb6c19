package com.renvezo.picspro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Shows saved creations from file paths; paths must be set before the list is laid out, since the
 * count reads it directly.
 */
public final class MyCreationAdapter extends RecyclerView.e_2 {
    public final Context context;
    public ArrayList<String> paths;

    public MyCreationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int a() {
        return paths.size();
    }

    @Override
    public final void e(RecyclerView.b0_2 viewHolder, int position) {

        MyViewHolder holder = (MyViewHolder) viewHolder;
        com.bumptech.glide.b_2.f(context).k(paths.get(position)).d(l2.l_2.a).n().x(((MyViewHolder) holder).imageView);
        // Decodes the full file just to read its size; an unreadable path gives a null bitmap and
        // a NullPointerException here.
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Posted so the card is sized after the item view is laid out and its width is known.
        holder.a.post(new CardHeightRunnable(holder, height, width));
        // The click handler keeps the bind-time position, which can go stale if items move without
        // rebinding.
        holder.a.setOnClickListener(new MyCreationClickListener(this, position));

    }

    @Override
    public final RecyclerView.b0_2 f(RecyclerView parent, int viewType) {
        View inflate = t0_2.f(parent, R.layout.adapter_my_creation, parent, false);
        return new MyViewHolder(inflate);
    }

    public class MyViewHolder extends RecyclerView.b0_2 {
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.iv_image)
        RoundedImageView imageView;

        @BindView(R.id.cv_main_card)
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
