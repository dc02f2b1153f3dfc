/*
 * Resolves the thirteen view fields of a RegistrationActivity from its layout and clears them on
 * unbind, using ButterKnife's helpers. The base binding runs first in the constructor and last in
 * unbind, so the base-class views are bound before the subclass ones and cleared after them. The
 * id hide_show_android_edittext_password2 is bound to android_hide_show_edittext_password, a
 * ShowHidePasswordEditText, while reg_pass is a separate plain EditText.
 */
package com.calnorix.meetingapppro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public class RegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistrationActivity target;

  /**
   * Binds against the window's decor view, which holds the layout's views once setContentView has
   * run.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    super(target, source);
    this.target = target;

    // Any missing id or mismatched type throws at once with the quoted field name. The layout must
    // therefore contain all thirteen views with these types.
    target.meeting_notestitle = Utils.findRequiredViewAsType(source, R.id.meeting_notestitle, "field 'meeting_notestitle'", TextView.class);
    target.already_reg = Utils.findRequiredViewAsType(source, R.id.already_reg, "field 'already_reg'", TextView.class);
    target.reg_title = Utils.findRequiredViewAsType(source, R.id.reg_title, "field 'reg_title'", TextView.class);
    target.reg_name_title = Utils.findRequiredViewAsType(source, R.id.reg_name_title, "field 'reg_name_title'", TextView.class);
    target.reg_email_title = Utils.findRequiredViewAsType(source, R.id.reg_email_title, "field 'reg_email_title'", TextView.class);
    target.reg_pass_title = Utils.findRequiredViewAsType(source, R.id.reg_pass_title, "field 'reg_pass_title'", TextView.class);
    target.reg_number_title = Utils.findRequiredViewAsType(source, R.id.reg_number_title, "field 'reg_number_title'", TextView.class);
    target.reg_name = Utils.findRequiredViewAsType(source, R.id.reg_name, "field 'reg_name'", EditText.class);
    target.android_hide_show_edittext_password = Utils.findRequiredViewAsType(source, R.id.hide_show_android_edittext_password2, "field 'android_hide_show_edittext_password'", ShowHidePasswordEditText.class);
    target.reg_email = Utils.findRequiredViewAsType(source, R.id.reg_email, "field 'reg_email'", EditText.class);
    target.reg_pass = Utils.findRequiredViewAsType(source, R.id.reg_pass, "field 'reg_pass'", EditText.class);
    target.reg_mobile = Utils.findRequiredViewAsType(source, R.id.reg_mobile, "field 'reg_mobile'", EditText.class);
    target.reg_btn = Utils.findRequiredViewAsType(source, R.id.reg_btn, "field 'reg_btn'", Button.class);
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meeting_notestitle = null;
    target.already_reg = null;
    target.reg_title = null;
    target.reg_name_title = null;
    target.reg_email_title = null;
    target.reg_pass_title = null;
    target.reg_number_title = null;
    target.reg_name = null;
    target.android_hide_show_edittext_password = null;
    target.reg_email = null;
    target.reg_pass = null;
    target.reg_mobile = null;
    target.reg_btn = null;

    super.unbind();
  }
}
