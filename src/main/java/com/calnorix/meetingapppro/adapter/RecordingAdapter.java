/*
 * Shows recording files as rows with a name and a play or pause icon. In play mode one MediaPlayer
 * is shared by the whole list: starting a row stops any other row first, and each row's isPlaying
 * flag drives its icon through a full rebind. In attach mode a tap reads the whole file,
 * Base64-encodes it and saves it as an attachmentslists row.
 */
package com.calnorix.meetingapppro.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorix.meetingapppro.R;
import com.calnorix.meetingapppro.model.Recording;
import com.calnorix.meetingapppro.model.attachmentslists;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A row per recording. A tap plays or stops it; when the list was opened for attaching
 * (records set), a tap attaches the recording to the meeting instead.
 */
public class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Recording> recordingArrayList;
    /**
     * Non-null selects attach mode; its value is never read beyond that test.
     */
    private final String records;
    /**
     * The one player for all rows; null when no row is playing.
     */
    private MediaPlayer mPlayer;

    public RecordingAdapter(Context context, ArrayList<Recording> recordingArrayList, String records) {
        this.context = context;
        this.recordingArrayList = recordingArrayList;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recording_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Recording recording = recordingArrayList.get(position);
        holder.textViewName.setText(recording.getFileName());
        holder.imageViewPlay.setImageResource(recording.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The listener is replaced on each bind, so it acts on the recording now shown at this
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (records != null) {
                    attach(recording);
                } else if (recording.isPlaying()) {
                    stopPlaying(recording);
                } else {
                    startPlaying(recording);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return recordingArrayList.size();
    }

    private void attach(Recording recording) {
        File file = new File(recording.getUri());
        // Reads the whole file into one array sized from its length.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        } catch (IOException e) {
            Log.e("RecordingAdapter", "Cannot read " + file, e);
            // A read failure logs and returns before anything is saved or announced.
            return;
        }
        String name = recording.getFileName();
        attachmentslists attachment = new attachmentslists();
        // NO_WRAP gives one unbroken Base64 string with no newline characters.
        attachment.setIMAGEAUDIOSTRING(Base64.encodeToString(bytes, Base64.NO_WRAP));
        // The extension is the text after the last dot, e.g. Recording_12.m4a gives m4a; a name
        // with no dot gives the whole name, since -1 + 1 is 0.
        attachment.setEXTENSION(name.substring(name.lastIndexOf('.') + 1));
        attachment.setFILENAME(name);
        // One row per file: attaching the same file again replaces its row.
        attachment.setUNTNXID(recording.getUri().hashCode());
        attachment.save();
        Toast.makeText(context, name + " attached", Toast.LENGTH_SHORT).show();
    }

    private void startPlaying(final Recording recording) {
        // Stopping other rows first keeps one row playing at a time and releases the shared player
        // before a new one is made.
        for (Recording other : recordingArrayList) {
            if (other.isPlaying()) {
                stopPlaying(other);
            }
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(recording.getUri());
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            Log.e("RecordingAdapter", "Cannot play " + recording.getUri(), e);
            mPlayer.release();
            mPlayer = null;
            return;
        }
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the clip ends on its own, this row's icon goes back to play.
                stopPlaying(recording);
            }
        });
        recording.setPlaying(true);
        // notifyDataSetChanged rebinds every row so each icon matches its flag.
        notifyDataSetChanged();
    }

    private void stopPlaying(Recording recording) {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        recording.setPlaying(false);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewName;
        final ImageView imageViewPlay;

        ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewName);
            imageViewPlay = itemView.findViewById(R.id.imageViewPlay);
        }
    }
}
