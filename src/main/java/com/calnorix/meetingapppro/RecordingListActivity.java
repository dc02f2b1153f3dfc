/*
 * Lists the files in the MeetingNotesRecordings/Audios folder on external storage and shows them
 * in a vertical RecyclerView through RecordingAdapter. onCreate sets up the toolbar, reads the
 * "AtachingRecords" extra, looks up the views and then scans the folder once. The list, the
 * adapter and the views are shared fields, so the lookups must finish before the scan and before
 * the listeners are attached. Ticking the select-all box reveals a delete icon; clicking it
 * deletes the folder's files and empties the list.
 */
package com.calnorix.meetingapppro;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calnorix.meetingapppro.adapter.RecordingAdapter;
import com.calnorix.meetingapppro.model.Recording;

import java.io.File;
import java.util.ArrayList;

public class RecordingListActivity extends BaseActivity {

    private RecyclerView recyclerViewRecordings;
    private RecordingAdapter recordingAdapter;
    private TextView textViewNoRecordings;
    private ArrayList<Recording> recordingArraylist;
    private ImageView delete_icon;
    private RelativeLayout deleteall_ll;
    private CheckBox select_all_checkbox;
    /**
     * Holds the "AtachingRecords" intent extra, which is handed unchanged to the adapter;
     * getStringExtra gives null when the starting intent lacks it.
     */
    String records;
    private TextView seleect_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_list);
        ButterKnife.bind(this);


        setUpToolbar();
        toolbarworking();
        records = getIntent().getStringExtra("AtachingRecords");
        initViews();
        fetchRecordings();
        // The box only toggles the delete icon's visibility; nothing here changes the selected
        // flags on the Recording objects.
        select_all_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    delete_icon.setVisibility(View.VISIBLE);

                } else {
                    delete_icon.setVisibility(View.GONE);

                }

            }
        });
        delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete is attempted on every entry in the folder, whatever rows are shown. If
                // the folder is missing, listFiles returns null and the click does nothing.
                String ExternalStorage =
                        Environment.getExternalStorageDirectory().getAbsolutePath() + "/MeetingNotesRecordings/Audios";
                Log.d("Files", "Path: " + ExternalStorage);
                File f = new File(ExternalStorage);
                File file[] = f.listFiles();
                if (file != null) {
                    Log.d("Files", "Size: " + file.length);
                    for (int i = 0; i < file.length; i++) {
                        file[i].delete();
                        // Emptying the list and notifying the adapter removes the shown rows along
                        // with the files.
                        recordingArraylist.clear();
                        recordingAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * The backing list is created before any lookup, so fetchRecordings and the delete listener
     * find it non-null.
     */
    private void initViews() {
        recordingArraylist = new ArrayList<>();

        recyclerViewRecordings = findViewById(R.id.recyclerViewRecordings);
        deleteall_ll = findViewById(R.id.deleteall_ll);
        seleect_all = findViewById(R.id.seleect_all);
        recyclerViewRecordings.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewRecordings.setHasFixedSize(true);
        textViewNoRecordings = findViewById(R.id.textViewNoRecordings);
        delete_icon = findViewById(R.id.delete_icon);
        select_all_checkbox = findViewById(R.id.select_all_checkbox);
    }

    /**
     * Builds one Recording per directory entry, named after the file and pointing at its full
     * path, and starts each one neither playing nor selected. A null from listFiles (folder absent
     * or unreadable) shows the "no recordings" text instead. An empty folder gives a zero-length
     * array: the list is then shown, and setAdaptertoRecyclerView takes its empty branch.
     */
    private void fetchRecordings() {
        File root = android.os.Environment.getExternalStorageDirectory();
        String ExternalStorage =
                root.getAbsolutePath() + "/MeetingNotesRecordings/Audios";
        Log.d("Files", "Path: " + ExternalStorage);
        File f = new File(ExternalStorage);
        File file[] = f.listFiles();
        if (file != null) {
            Log.d("Files", "Size: " + file.length);
            for (int i = 0; i < file.length; i++) {
                Log.d("Files", "FileName:" + file[i].getName());
                String recordingName = file[i].getName();
                // For example, a file named a.mp3 gets the uri <storage
                // root>/MeetingNotesRecordings/Audios/a.mp3, which is its absolute path as a
                // string.
                String recordingPath = root.getAbsolutePath() + "/MeetingNotesRecordings/Audios" + "/" + file[i].getName();
                Recording recording = new Recording();
                recording.setFileName(recordingName);
                recording.setUri(recordingPath);
                recording.setPlaying(false);
                recording.setSelected(false);
                recordingArraylist.add(recording);
            }
            textViewNoRecordings.setVisibility(View.GONE);
            recyclerViewRecordings.setVisibility(View.VISIBLE);

            setAdaptertoRecyclerView();

        } else {
            textViewNoRecordings.setVisibility(View.VISIBLE);
            recyclerViewRecordings.setVisibility(View.GONE);
        }
    }

    /**
     * With at least one recording, the delete bar is shown and a new adapter is set. With none,
     * the bar still shows, but its label becomes a red "No records found" and the select-all box
     * is hidden. In that case the delete icon can't be revealed and no adapter is set.
     */
    private void setAdaptertoRecyclerView() {
        if (recordingArraylist.size() > 0) {
            deleteall_ll.setVisibility(View.VISIBLE);
            recordingAdapter = new RecordingAdapter(RecordingListActivity.this, recordingArraylist,records);
            recyclerViewRecordings.setAdapter(recordingAdapter);

        } else {
            deleteall_ll.setVisibility(View.VISIBLE);
            seleect_all.setText("No records found");
            seleect_all.setTextSize(18);
            seleect_all.setTextColor(getResources().getColor(R.color.merunred));
            select_all_checkbox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
