/*
 * Binds and clears HomeActivity's form views for ButterKnife, on top of the drawer views bound by
 * BaseActivity_ViewBinding. The constructor binds the base fields first through super, and unbind
 * clears this class's fields before handing over to the base unbind.
 */
package com.calnorix.meetingapppro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.calnorix.meetingapppro.utils.BulletEdittext;
import com.calnorix.meetingapppro.utils.CustomEdittextwithbullets;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's private target so each level checks and clears its own.
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);
    this.target = target;

    // A required lookup throws, naming the field, when the layout has no view with that id, so a
    // missing form view shows up at bind time.
    target.meeting_title_edt = Utils.findRequiredViewAsType(source, R.id.meeting_title_edt, "field 'meeting_title_edt'", EditText.class);
    target.client_name_edt = Utils.findRequiredViewAsType(source, R.id.client_name_edt, "field 'client_name_edt'", EditText.class);
    target.meeting_date_edt = Utils.findRequiredViewAsType(source, R.id.meeting_date_edt, "field 'meeting_date_edt'", EditText.class);
    target.start_time_edt = Utils.findRequiredViewAsType(source, R.id.start_time_edt, "field 'start_time_edt'", EditText.class);
    target.end_time_edt = Utils.findRequiredViewAsType(source, R.id.end_time_edt, "field 'end_time_edt'", EditText.class);
    target.members_attended_edt = Utils.findRequiredViewAsType(source, R.id.members_attended_edt, "field 'members_attended_edt'", EditText.class);
    target.agenda_edt = Utils.findRequiredViewAsType(source, R.id.agenda_edt, "field 'agenda_edt'", CustomEdittextwithbullets.class);
    target.minutes_edt = Utils.findRequiredViewAsType(source, R.id.minutes_edt, "field 'minutes_edt'", BulletEdittext.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a second unbind; the base unbind then runs the same check on its own target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meeting_title_edt = null;
    target.client_name_edt = null;
    target.meeting_date_edt = null;
    target.start_time_edt = null;
    target.end_time_edt = null;
    target.members_attended_edt = null;
    target.agenda_edt = null;
    target.minutes_edt = null;
    target.next_btn = null;

    super.unbind();
  }
}
