/*
 * Connects the views of the audio recording screen to the matching fields of its activity, and
 * later releases them. The constructor runs the parent binding first with the same source view,
 * then looks up each id and assigns the typed view to the activity's field. unbind reverses that:
 * it clears this binding's own fields before handing over to the parent. Bindings can be cleared
 * only once.
 */
package com.calnorix.meetingapppro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class AudioRecordingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind. It is set to null at unbind so that a second unbind
   * can be detected.
   */
  private AudioRecordingActivity target;

  public AudioRecordingActivity_ViewBinding(AudioRecordingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AudioRecordingActivity_ViewBinding(final AudioRecordingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class. The quoted text
    // names the field in that error message.
    target.chronometerTimer = Utils.findRequiredViewAsType(source, R.id.chronometerTimer, "field 'chronometerTimer'", Chronometer.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.imageViewRecord = Utils.findRequiredViewAsType(source, R.id.imageViewRecord, "field 'imageViewRecord'", ImageView.class);
    target.imageViewStop = Utils.findRequiredViewAsType(source, R.id.imageViewStop, "field 'imageViewStop'", ImageView.class);
    target.imageViewPlay = Utils.findRequiredViewAsType(source, R.id.imageViewPlay, "field 'imageViewPlay'", ImageView.class);
    target.linearLayoutRecorder = Utils.findRequiredViewAsType(source, R.id.linearLayoutRecorder, "field 'linearLayoutRecorder'", LinearLayout.class);
    target.linearLayoutPlay = Utils.findRequiredViewAsType(source, R.id.linearLayoutPlay, "field 'linearLayoutPlay'", LinearLayout.class);
    target.chk_select_all = Utils.findRequiredViewAsType(source, R.id.chk_select_all, "field 'chk_select_all'", CheckBox.class);
    target.btn_delete_all = Utils.findRequiredViewAsType(source, R.id.btn_delete_all, "field 'btn_delete_all'", Button.class);
    target.attacthing_records = Utils.findRequiredViewAsType(source, R.id.attacthing_records, "field 'attacthing_records'", Button.class);
    target.textViewNoRecordings = Utils.findRequiredViewAsType(source, R.id.textViewNoRecordings, "field 'textViewNoRecordings'", TextView.class);
    target.recording_list_title = Utils.findRequiredViewAsType(source, R.id.recording_list_title, "field 'recording_list_title'", TextView.class);
    target.record_now_title = Utils.findRequiredViewAsType(source, R.id.record_now_title, "field 'record_now_title'", TextView.class);
    target.recording_txt = Utils.findRequiredViewAsType(source, R.id.recording_txt, "field 'recording_txt'", TextView.class);
    target.recyclerViewRecordings = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecordings, "field 'recyclerViewRecordings'", RecyclerView.class);
    target.deleteall_ll = Utils.findRequiredViewAsType(source, R.id.deleteall_ll, "field 'deleteall_ll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AudioRecordingActivity target = this.target;
    // A second unbind reaches this with target already null and fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chronometerTimer = null;
    target.seekBar = null;
    target.imageViewRecord = null;
    target.imageViewStop = null;
    target.imageViewPlay = null;
    target.linearLayoutRecorder = null;
    target.linearLayoutPlay = null;
    target.chk_select_all = null;
    target.btn_delete_all = null;
    target.attacthing_records = null;
    target.textViewNoRecordings = null;
    target.recording_list_title = null;
    target.record_now_title = null;
    target.recording_txt = null;
    target.recyclerViewRecordings = null;
    target.deleteall_ll = null;

    // The parent's fields are cleared last, after this subclass has released its own, which
    // reverses the order of construction.
    super.unbind();
  }
}
