/*
 * Looks up a SplashActivity's title, please-wait and version text views through ButterKnife after
 * the base binding, and nulls them on unbind before the base fields.
 */
package com.calnorix.meetingapppro;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each view is required: a missing id, or a view there that is not a TextView, throws an error
    // naming the field.
    target.meeting_notestitle = Utils.findRequiredViewAsType(source, R.id.meeting_notestitle, "field 'meeting_notestitle'", TextView.class);
    target.pleasewait_txt = Utils.findRequiredViewAsType(source, R.id.pleasewait_txt, "field 'pleasewait_txt'", TextView.class);
    target.version_txt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'version_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meeting_notestitle = null;
    target.pleasewait_txt = null;
    target.version_txt = null;

    super.unbind();
  }
}
