/*
 * Sets and clears BaseActivity's drawer, toolbar, navigation view and footer text fields for
 * ButterKnife; the screen-specific bindings call into it through super.
 */
package com.calnorix.meetingapppro;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

/**
 * Binds BaseActivity's drawer pieces; each is optional, since the splash, login and registration
 * screens have no drawer.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the layout lacks the id, instead of
    // failing.
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.activity_main, "field 'drawerLayout'", DrawerLayout.class);
    target.tool_bar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'tool_bar'", Toolbar.class);
    target.nv = Utils.findOptionalViewAsType(source, R.id.nv, "field 'nv'", NavigationView.class);
    target.powered_txt = Utils.findOptionalViewAsType(source, R.id.powered_txt, "field 'powered_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.tool_bar = null;
    target.nv = null;
    target.powered_txt = null;
  }
}
