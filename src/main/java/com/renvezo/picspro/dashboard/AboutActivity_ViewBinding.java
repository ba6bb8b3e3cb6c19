/*
 * Butter Knife binding for AboutActivity: the constructor finds the version-code TextView in the
 * given view and stores it in the activity, and unbind clears both that field and the stored
 * target. unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View view) {
        this.target = target;
        target.versionCode = Utils.findRequiredViewAsType(
                view, R.id.tv_version_code, "field 'versionCode'", TextView.class);
    }

    @Override
    public final void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.versionCode = null;
    }
}
