/*
 * Connects a TemplateBackgroundFragment to its inflated layout. The constructor looks up each
 * required view, assigns it to the fragment's fields, and attaches debouncing listeners that call
 * the fragment's four click handlers. The binding keeps the clicked views itself, so unbind can
 * detach those listeners after it clears the fragment's fields. unbind may run once per binding; a
 * second call throws.
 */
package com.renvezo.picspro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.smarteist.autoimageslider.SliderView;

public class TemplateBackgroundFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TemplateBackgroundFragment target;

    /**
     * The four click targets are kept only so unbind can remove their listeners; two of them are
     * also fragment fields and two are not.
     */
    private View myCreativityView;

    private View backgroundView;

    private View templateView;

    private View internetConnectionView;

    /**
     * Each lookup throws if the id is missing from source or has the wrong type, and the quoted
     * description names the field or method in the error. spinKitCard is not bound here.
     */
    public TemplateBackgroundFragment_ViewBinding(final TemplateBackgroundFragment target, View source) {
        this.target = target;

        target.backgroundRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'backgroundRecyclerView'", RecyclerView.class);
        target.templateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_template_recy, "field 'templateRecyclerView'", RecyclerView.class);
        target.templateTop = Utils.findRequiredViewAsType(source, R.id.iv_templete_image_top, "field 'templateTop'", ImageView.class);
        target.backgroundTop = Utils.findRequiredViewAsType(source, R.id.iv_background_image_top, "field 'backgroundTop'", ImageView.class);
        target.templateTextView = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'templateTextView'", TextView.class);
        target.backgroundTextView = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'backgroundTextView'", TextView.class);
        // This view is both a field and a click target, so it is found once, cast for the field,
        // and then given its listener.
        View view = Utils.findRequiredView(source, R.id.ll_internet_connection, "field 'internetConnection' and method 'onClickConnection'");
        target.internetConnection = Utils.castView(view, R.id.ll_internet_connection, "field 'internetConnection'", LinearLayout.class);
        internetConnectionView = view;
        view.setOnClickListener(new ConnectionClickListener(target));
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
        target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
        View view1 = Utils.findRequiredView(source, R.id.ll_my_creativity, "field 'myCreativity' and method 'onClickMyCreativity'");
        target.myCreativity = Utils.castView(view1, R.id.ll_my_creativity, "field 'myCreativity'", LinearLayout.class);
        myCreativityView = view1;
        view1.setOnClickListener(new CreativityClickListener(target));
        // ll_background and ll_template are click targets only and have no fragment field.
        View view2 = Utils.findRequiredView(source, R.id.ll_background, "method 'onClickBackground'");
        backgroundView = view2;
        view2.setOnClickListener(new BackgroundClickListener(target));
        View view3 = Utils.findRequiredView(source, R.id.ll_template, "method 'onClickTemplate'");
        templateView = view3;
        view3.setOnClickListener(new TemplateClickListener(target));
    }

    @Override
    public void unbind() {
        TemplateBackgroundFragment target = this.target;
        // target is cleared first, so a second call fails here instead of touching fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backgroundRecyclerView = null;
        target.templateRecyclerView = null;
        target.templateTop = null;
        target.backgroundTop = null;
        target.templateTextView = null;
        target.backgroundTextView = null;
        target.internetConnection = null;
        target.dataLayout = null;
        target.sliderView = null;
        target.myCreativity = null;

        // Removing the listeners means these views no longer reach the fragment through them.
        this.internetConnectionView.setOnClickListener(null);
        this.internetConnectionView = null;
        this.myCreativityView.setOnClickListener(null);
        this.myCreativityView = null;
        this.backgroundView.setOnClickListener(null);
        this.backgroundView = null;
        this.templateView.setOnClickListener(null);
        this.templateView = null;
    }
}
