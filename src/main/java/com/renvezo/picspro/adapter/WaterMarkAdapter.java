/*
 * RecyclerView adapter listing the watermark images passed to the constructor. Each row inflates
 * adapter_watermark and uses Glide to load the model's image URL into its ImageView. Taps go to a
 * WaterMarkClickListener that holds this adapter and the row's model. ButterKnife fills the
 * holder's field through the matching _ViewBinding class.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.ImageEditorActivity;
import com.renvezo.picspro.model.WaterMarkModel;

import java.util.ArrayList;

public final class WaterMarkAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The empty list is replaced by the constructor argument, which must not be null because
     * getItemCount calls size() on it.
     */
    public ArrayList<WaterMarkModel> items = new ArrayList<>();

    public WaterMarkAdapter(ImageEditorActivity context, ArrayList list) {
        this.context = context;
        items = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With attachToRoot false, the parent supplies the layout params but RecyclerView does the
        // attaching.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_watermark, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        WaterMarkModel model = items.get(position);
        // Glide.with(context) binds the request to the activity's lifecycle, and
        // DiskCacheStrategy.ALL caches both the original and the resized image.
        Glide.with(context).load(model.getImage_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(myViewHolder.watermarkImage);
        // The listener is replaced on every bind, so a recycled row sends the model for its
        // current position.
        myViewHolder.itemView.setOnClickListener(new WaterMarkClickListener(this,model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_water_mark_image)
        ImageView watermarkImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
