/*
 * Stores one meeting's client, title, attendees, date, start and end times, agenda and minutes,
 * together with its participant rows and attachments, and converts it to and from JSON. The static
 * helpers treat the table as holding only the current submissions. Both save methods delete every
 * stored row before writing, so each call replaces what was there. Reading returns all rows, and
 * removal works on a single row or on the whole table.
 */
package com.calnorix.meetingapppro.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

@Table(name = "MeetingSubmissionRequest")
public class MeetingSubmissionRequest extends Model implements Serializable {

    @Column(name = "CLIENTNAME")
    @Expose
    private String CLIENTNAME;

    /**
     * The nested lists are exposed, so serialize writes each participant row and attachment inside
     * the meeting's JSON.
     */
    @Column(name = "rowslists")
    @Expose
    private List<rowslists> rowslists;

    @Column(name = "attachmentslists")
    @Expose
    private List<attachmentslists> attachmentslists;


    @Column(name = "MEETINGTITLE")
    @Expose
    private String MEETINGTITLE;
    @Column(name = "MEMBERSATTENDED")
    @Expose
    private String MEMBERSATTENDED;
    @Column(name = "MEETINGDATE")
    @Expose
    private String MEETINGDATE;
    @Column(name = "MEETINGSTARTTIME")
    @Expose
    private String MEETINGSTARTTIME;
    @Column(name = "MEETINGENDTIME")
    @Expose
    private String MEETINGENDTIME;
    @Column(name = "MEETINGAGENDA")
    @Expose
    private String MEETINGAGENDA;
    @Column(name = "MINUTESOFMEETING")
    @Expose
    private String MINUTESOFMEETING;
    // Not unique: a boolean holds two values only, and saveDataIntoDB keeps every meeting it gets.
    @Column(name = "UNTNXID")
    @Expose
    private boolean UNTNXID;

    public boolean isUNTNXID() {
        return UNTNXID;

    }

    public void setUNTNXID(boolean value) {
        this.UNTNXID = value;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in later serialize
     * output.
     */
    public List<com.calnorix.meetingapppro.model.attachmentslists> getAttachmentslists() {
        return attachmentslists;
    }

    public void setAttachmentslists(List<com.calnorix.meetingapppro.model.attachmentslists> attachmentslists) {
        this.attachmentslists = attachmentslists;
    }

    public String getCLIENTNAME() {
        return CLIENTNAME;

    }

    public void setCLIENTNAME(String CLIENTNAME) {
        this.CLIENTNAME = CLIENTNAME;
    }

    public List<com.calnorix.meetingapppro.model.rowslists> getRowslists() {
        return rowslists;
    }

    public void setRowslists(List<com.calnorix.meetingapppro.model.rowslists> rowslists) {
        this.rowslists = rowslists;
    }

    public String getMEETINGTITLE() {
        return MEETINGTITLE;

    }

    public void setMEETINGTITLE(String MEETINGTITLE) {
        this.MEETINGTITLE = MEETINGTITLE;
    }

    public String getMEMBERSATTENDED() {
        return MEMBERSATTENDED;

    }

    public void setMEMBERSATTENDED(String MEMBERSATTENDED) {
        this.MEMBERSATTENDED = MEMBERSATTENDED;
    }

    public String getMEETINGDATE() {
        return MEETINGDATE;

    }

    public void setMEETINGDATE(String MEETINGDATE) {
        this.MEETINGDATE = MEETINGDATE;
    }

    public String getMEETINGSTARTTIME() {
        return MEETINGSTARTTIME;

    }

    public void setMEETINGSTARTTIME(String MEETINGSTARTTIME) {
        this.MEETINGSTARTTIME = MEETINGSTARTTIME;
    }

    public String getMEETINGENDTIME() {
        return MEETINGENDTIME;

    }

    public void setMEETINGENDTIME(String MEETINGENDTIME) {
        this.MEETINGENDTIME = MEETINGENDTIME;
    }

    public String getMEETINGAGENDA() {
        return MEETINGAGENDA;

    }

    public void setMEETINGAGENDA(String MEETINGAGENDA) {
        this.MEETINGAGENDA = MEETINGAGENDA;
    }

    public String getMINUTESOFMEETING() {
        return MINUTESOFMEETING;

    }

    public void setMINUTESOFMEETING(String MINUTESOFMEETING) {
        this.MINUTESOFMEETING = MINUTESOFMEETING;
    }

    /**
     * Exposed-only filtering keeps the database id and other inherited Model state out of the
     * JSON.
     */
    public String serialize() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.toJson(this);
    }

    /**
     * Nested rows and attachments are rebuilt as new objects without database ids.
     */
    public static MeetingSubmissionRequest deSerialize(String str) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.fromJson(str, MeetingSubmissionRequest.class);
    }

    /**
     * This method replaces the saved meeting submissions in the database with the given ones
     */
    public static void saveDataIntoDB(List<MeetingSubmissionRequest> srRep) {

        // Deleting first makes the table match the given list: with 5 rows stored, saving [A, B]
        // leaves 2 rows, and passing null leaves the table empty.
        clearsvaedemployessInfoFromDB();

        if (srRep != null) {
            for (MeetingSubmissionRequest obj : srRep) {

                obj.save();
            }
        }
    }

    /**
     * This method saves the meeting information to the database
     */
    public static void savemeetingDataIntoDB(MeetingSubmissionRequest srRep) {

        // The table ends with at most the one given meeting; passing null just empties it.
        clearmeetingInfoFromDB();

        if (srRep != null) {

            srRep.save();
        }
    }

    /**
     * This method fetches the saved meeting submissions from the Database
     */
    public static List<MeetingSubmissionRequest> getSavedmeetingsubmissionListFromDB() {
        return new Select().from(MeetingSubmissionRequest.class).execute();
    }

    /**
     * Returns a new, empty meeting request; nothing is read from the Database
     */
    public static MeetingSubmissionRequest getSavedmeetingdataFromDB() {
        return new MeetingSubmissionRequest();
    }

    /**
     * This method removes the item from the Database
     */
    public static void removeItemFromDB(MeetingSubmissionRequest obj) {
        obj.delete();
    }

    /**
     * This method removes the saved meeting submissions from the database
     */
    public static void clearsvaedemployessInfoFromDB() {
        // Rows are loaded only to test for emptiness; the delete runs when at least one exists.
        List<MeetingSubmissionRequest> svaedemployessInfo = getSavedmeetingsubmissionListFromDB();
        if (svaedemployessInfo != null && svaedemployessInfo.size() > 0) {
            new Delete().from(MeetingSubmissionRequest.class).execute();
        }
    }

    /**
     * This method removes the meeting data from the database
     */
    public static void clearmeetingInfoFromDB() {
        MeetingSubmissionRequest savedmeetingdataFromDB = getSavedmeetingdataFromDB();
        // getSavedmeetingdataFromDB always returns a new object, so this test always holds and the
        // method deletes every row, exactly as deleteAll does.
        if (savedmeetingdataFromDB != null) {
            new Delete().from(MeetingSubmissionRequest.class).execute();
        }
    }


    /**
     * Deletes all rows without checking first; on an empty table the delete removes nothing.
     */
    public static void deleteAll() {
        new Delete().from(MeetingSubmissionRequest.class).execute();
    }
}
