/*
 * Fills the view fields of a MembersDetailsSubmitionActivity from its layout and clears them
 * again, using ButterKnife's lookup helpers. The two-argument constructor first lets
 * BaseActivity_ViewBinding bind the base-class views, then resolves one layout, four text views
 * and a button. unbind undoes this in reverse, nulling the subclass fields before the base ones.
 */
package com.calnorix.meetingapppro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

public class MembersDetailsSubmitionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MembersDetailsSubmitionActivity target;

  /**
   * With no source view given, the lookups search the window's decor view, so the activity's
   * content view must already be set.
   */
  public MembersDetailsSubmitionActivity_ViewBinding(MembersDetailsSubmitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembersDetailsSubmitionActivity_ViewBinding(MembersDetailsSubmitionActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.parent_details_layout = Utils.findRequiredViewAsType(source, R.id.parent_details_layout, "field 'parent_details_layout'", LinearLayout.class);
    target.title_of_details_txt = Utils.findRequiredViewAsType(source, R.id.title_of_details_txt, "field 'title_of_details_txt'", TextView.class);
    target.clientname_of_details_txt = Utils.findRequiredViewAsType(source, R.id.clientname_of_details_txt, "field 'clientname_of_details_txt'", TextView.class);
    target.title_date_txt = Utils.findRequiredViewAsType(source, R.id.title_date_txt, "field 'title_date_txt'", TextView.class);
    target.title_startendtime_txt = Utils.findRequiredViewAsType(source, R.id.title_startendtime_txt, "field 'title_startendtime_txt'", TextView.class);
    target.sub_btn = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'sub_btn'", Button.class);
  }

  @Override
  public void unbind() {
    MembersDetailsSubmitionActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_details_layout = null;
    target.title_of_details_txt = null;
    target.clientname_of_details_txt = null;
    target.title_date_txt = null;
    target.title_startendtime_txt = null;
    target.sub_btn = null;

    super.unbind();
  }
}
