/*
 * Records microphone audio into m4a files in one folder on external storage and plays back the
 * latest take with a seek bar. It also lists every file in that folder, deletes them all, or opens
 * the list for attaching. The record and stop icons swap while mRecorder holds a recorder, and the
 * play button chooses start or stop by whether mPlayer is set. A main-thread handler moves the
 * seek bar every 100 ms during playback. After a recording stops or a delete runs, the list is
 * rebuilt through fetchRecordings.
 */
package com.calnorix.meetingapppro;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.meetingapppro.adapter.RecordingAdapter;
import com.calnorix.meetingapppro.model.Recording;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioRecordingActivity extends BaseActivity {
    @BindView(R.id.chronometerTimer)
    Chronometer chronometerTimer;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.imageViewRecord)
    ImageView imageViewRecord;
    @BindView(R.id.imageViewStop)
    ImageView imageViewStop;
    @BindView(R.id.imageViewPlay)
    ImageView imageViewPlay;
    @BindView(R.id.linearLayoutRecorder)
    LinearLayout linearLayoutRecorder;
    @BindView(R.id.linearLayoutPlay)
    LinearLayout linearLayoutPlay;
    @BindView(R.id.chk_select_all)
    CheckBox chk_select_all;
    @BindView(R.id.btn_delete_all)
    Button btn_delete_all;
    @BindView(R.id.attacthing_records)
    Button attacthing_records;
    @BindView(R.id.textViewNoRecordings)
    TextView textViewNoRecordings;
    @BindView(R.id.recording_list_title)
    TextView recording_list_title;
    @BindView(R.id.record_now_title)
    TextView record_now_title;
    @BindView(R.id.recording_txt)
    TextView recording_txt;
    @BindView(R.id.recyclerViewRecordings)
    RecyclerView recyclerViewRecordings;
    @BindView(R.id.deleteall_ll)
    RelativeLayout deleteall_ll;

    /**
     * Set while a take is being recorded; startRecording's failure path and stopRecording both
     * release it and set it back to null.
     */
    MediaRecorder mRecorder;
    /**
     * Player for the in-screen preview; null when nothing plays, which is what the play button
     * tests to choose start or stop.
     */
    private MediaPlayer mPlayer;
    /**
     * Absolute path of the last take started on this screen; startPlaying reads only this file.
     */
    private String fileName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Copies the playback position in milliseconds into the seek bar and reposts itself 100 ms
     * later; it stops by itself once mPlayer is null, and stopPlaying also removes it.
     */
    private final Runnable seekUpdation = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null) {
                seekBar.setProgress(mPlayer.getCurrentPosition());
                mHandler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recording);
        ButterKnife.bind(this);
        setUpToolbar();
        toolbarworking();
        poweredtextstyle();
        record_now_title.setTypeface(font);
        recording_list_title.setTypeface(font);
        recording_txt.setTypeface(font2);
        recyclerViewRecordings.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        imageViewRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecording();
            }
        });
        imageViewStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();
            }
        });
        imageViewPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    stopPlaying();
                } else {
                    startPlaying();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps the runnable's own setProgress calls from seeking the player back
                // to where it already is.
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        chk_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btn_delete_all.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        btn_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every file in the folder, not a chosen subset; listFiles gives null when
                // the folder does not exist yet, and then nothing is deleted.
                File[] files = recordingsFolder().listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                chk_select_all.setChecked(false);
                fetchRecordings();
            }
        });
        attacthing_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AudioRecordingActivity.this, RecordingListActivity.class);
                intent.putExtra("AtachingRecords", "AtachingRecords");
                startActivity(intent);
            }
        });
        fetchRecordings();
    }

    /** The folder RecordingListActivity reads. */
    private static File recordingsFolder() {
        return new File(Environment.getExternalStorageDirectory(), "MeetingNotesRecordings/Audios");
    }

    private void startRecording() {
        // Stops any preview first so the player is not running while the microphone records.
        stopPlaying();
        File folder = recordingsFolder();
        folder.mkdirs();
        // The current time in milliseconds gives each take a new name, e.g. Recording_1000.m4a at
        // time 1000.
        fileName = new File(folder, "Recording_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mRecorder = new MediaRecorder();
        // MediaRecorder needs the source set before the output format, and the format before the
        // output file and encoder; other orders throw IllegalStateException.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(fileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e("AudioRecording", "Recording failed", e);
            mRecorder.release();
            mRecorder = null;
            showToastMsg("Recording failed");
            return;
        }
        chronometerTimer.setBase(SystemClock.elapsedRealtime());
        chronometerTimer.start();
        imageViewRecord.setVisibility(View.GONE);
        imageViewStop.setVisibility(View.VISIBLE);
        linearLayoutPlay.setVisibility(View.GONE);
        recording_txt.setText("Recording...");
    }

    private void stopRecording() {
        try {
            // stop throws RuntimeException when no valid audio was captured, for example when Stop
            // follows Start almost at once; the recorder is released either way.
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e("AudioRecording", "Nothing was recorded", e);
        }
        mRecorder.release();
        mRecorder = null;
        chronometerTimer.stop();
        imageViewStop.setVisibility(View.GONE);
        imageViewRecord.setVisibility(View.VISIBLE);
        linearLayoutPlay.setVisibility(View.VISIBLE);
        recording_txt.setText("Recording saved");
        fetchRecordings();
    }

    private void startPlaying() {
        mPlayer = new MediaPlayer();
        try {
            // Any IOException or RuntimeException while setting up the player goes through
            // stopPlaying, which releases it and resets the controls.
            mPlayer.setDataSource(fileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            Log.e("AudioRecording", "Cannot play " + fileName, e);
            stopPlaying();
            return;
        }
        // When playback ends on its own, the same cleanup runs, so the button shows play again.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });
        // The seek bar range is the clip length in milliseconds, e.g. 0 to 5000 for a 5 s take,
        // matching getCurrentPosition and seekTo.
        seekBar.setMax(mPlayer.getDuration());
        imageViewPlay.setImageResource(android.R.drawable.ic_media_pause);
        mHandler.post(seekUpdation);
    }

    private void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Removing the callback stops the 100 ms updates at once instead of waiting for the
        // runnable to see null.
        mHandler.removeCallbacks(seekUpdation);
        seekBar.setProgress(0);
        imageViewPlay.setImageResource(android.R.drawable.ic_media_play);
    }

    private void fetchRecordings() {
        // Every file in the folder becomes a row, in the order listFiles returns them, which File
        // does not promise to be sorted.
        ArrayList<Recording> recordingArraylist = new ArrayList<>();
        File[] files = recordingsFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                Recording recording = new Recording();
                recording.setFileName(file.getName());
                recording.setUri(file.getAbsolutePath());
                recordingArraylist.add(recording);
            }
        }
        textViewNoRecordings.setVisibility(recordingArraylist.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh adapter each time, with records null so a tap plays the file rather than
        // attaching it.
        recyclerViewRecordings.setAdapter(new RecordingAdapter(this, recordingArraylist, null));
    }

    @Override
    protected void onDestroy() {
        // Releases the player and any recorder still running so the microphone and player are
        // freed when the screen goes away.
        stopPlaying();
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        super.onDestroy();
    }
}
