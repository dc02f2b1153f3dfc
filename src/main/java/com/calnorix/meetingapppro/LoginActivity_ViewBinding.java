/*
 * Binds and clears LoginActivity's title, email, password, button and register views for
 * ButterKnife, after the base class binds its optional drawer views.
 */
package com.calnorix.meetingapppro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);
    this.target = target;

    target.meeting_notestitle = Utils.findRequiredViewAsType(source, R.id.meeting_notestitle, "field 'meeting_notestitle'", TextView.class);
    target.login_email = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'login_email'", EditText.class);
    // The lookup also checks the class, so the view must be a ShowHidePasswordEditText.
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", ShowHidePasswordEditText.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.register_txt = Utils.findRequiredViewAsType(source, R.id.register_txt, "field 'register_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; super.unbind afterwards clears the base
    // fields.
    this.target = null;

    target.meeting_notestitle = null;
    target.login_email = null;
    target.login_password = null;
    target.login_btn = null;
    target.register_txt = null;

    super.unbind();
  }
}
