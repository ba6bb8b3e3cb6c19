/*
 * ButterKnife binding for SaveActivity: the constructor finds each required view in the inflated
 * layout, sets the five field views on the activity and attaches one debouncing listener per
 * button, each forwarding to a SaveActivity method. The view fields keep those buttons so unbind
 * can detach every listener after nulling the activity's fields. unbind can run only once, because
 * it clears target and a second call throws IllegalStateException.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SaveActivity_ViewBinding implements Unbinder {
  public SaveActivity target;

  public View instagramView;

  public View moreView;

  public View myCreationView;

  public View backView;

  public View homeView;

  public View whatsAppView;

  public View facebookView;

  public View waterMarkView;

  public SaveActivity_ViewBinding(final SaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, so a layout that drops an id fails here at bind time.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'userImage'", RoundedImageView.class);
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);
    // ll_water_mark is both a field and a click target, so it is found once, cast for the field
    // and also given the listener; the message names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_water_mark, "field 'waterMarkLayout' and method 'onClickSavePhotoWithoutWaterMark'");
    target.waterMarkLayout = Utils.castView(view, R.id.ll_water_mark, "field 'waterMarkLayout'", LinearLayout.class);
    // Kept so unbind can clear this listener.
    waterMarkView = view;
    view.setOnClickListener(new SaveWithoutWaterMarkClick(target));
    target.loadUserImageLoader = Utils.findRequiredViewAsType(source, R.id.load_image, "field 'loadUserImageLoader'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.iv_instaGram, "method 'onClickInstagram'");
    instagramView = view;
    view.setOnClickListener(new InstagramClick(target));
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickMore'");
    moreView = view;
    view.setOnClickListener(new MoreClick(target));
    view = Utils.findRequiredView(source, R.id.ll_open_my_creation, "method 'onClickMyCreation'");
    myCreationView = view;
    view.setOnClickListener(new MyCreationClick(target));
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClick(target));
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onClickHome'");
    homeView = view;
    view.setOnClickListener(new HomeClick(target));
    view = Utils.findRequiredView(source, R.id.iv_whatsApp, "method 'onClickWhatsApp'");
    whatsAppView = view;
    view.setOnClickListener(new WhatsAppClick(target));
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClickFacebook'");
    facebookView = view;
    view.setOnClickListener(new FacebookClick(target));
  }

  @Override
  public final void unbind() {
    SaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind finds null and throws instead of running on
    // stale views.
    this.target = null;

    target.mainLayout = null;
    target.userImage = null;
    target.bannerAdView = null;
    target.waterMarkLayout = null;
    target.loadUserImageLoader = null;

    // Removing each listener means the views no longer reach the activity through them.
    waterMarkView.setOnClickListener(null);
    waterMarkView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    myCreationView.setOnClickListener(null);
    myCreationView = null;
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    whatsAppView.setOnClickListener(null);
    whatsAppView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
  }
}
