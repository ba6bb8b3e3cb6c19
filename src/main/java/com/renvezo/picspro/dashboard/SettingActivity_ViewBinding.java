/*
 * Wires SettingActivity's views for the life of one binding. The constructor writes two looked-up
 * views into the activity's fields and sets a click listener on each of eight rows. It keeps every
 * row in its own field so unbind can detach it. Each listener is a DebouncingOnClickListener that
 * forwards to one no-argument handler on the target, ignoring clicks that come too fast after one
 * another. unbind may run once: it clears the target's two view fields, removes all eight
 * listeners and drops the references.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;

/**
 * Binds the version text, the banner and the click of every settings row of SettingActivity.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;
    public View backView;
    public View privacyPolicyView;
    public View rateAppView;
    public View shareAppView;
    public View moreAppsView;
    public View feedbackView;
    public View checkUpdateView;
    public View aboutAppView;

    /**
     * Each findRequired call fails at once if the id is missing or, for the typed lookups, names a
     * view of another class. The quoted text names the field or method in that error.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // One local is reused for every row. The row is saved to its field before the listener is
        // set, and that field is what unbind reads.
        View view;
        target.currentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'currentVersion'", TextView.class);
        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        // The anonymous listener holds target, so it keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onClickPrivacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rate_this_app, "method 'onClickRateApp'");
        rateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRateApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_this_app, "method 'onClickShareApp'");
        shareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_apps, "method 'onClickMoreApp'");
        moreAppsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMoreApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClickFeedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onClickCheckUpdate'");
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_app, "method 'onClickAboutApp'");
        aboutAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAboutApp();
            }
        });
    }

    @Override
    public final void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws, because the first one nulls target. The check runs before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two looked-up views are cleared on the target. The row handlers are methods, so
        // there is nothing of theirs to clear.
        target.currentVersion = null;
        target.bannerAdView = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous class and, through it, the activity.
        backView.setOnClickListener(null);
        backView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        rateAppView.setOnClickListener(null);
        rateAppView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        moreAppsView.setOnClickListener(null);
        moreAppsView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        aboutAppView.setOnClickListener(null);
        aboutAppView = null;
    }
}
