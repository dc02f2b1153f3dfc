/*
 * Stores one meeting attachment as an encoded content string with its extension, file name and
 * unique id, and offers helpers that read or clear the whole table.
 */
package com.calnorix.meetingapppro.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

@Table(name = "attachmentslists")
public class attachmentslists extends Model implements Serializable {

    @Column(name = "IMAGEAUDIOSTRING")
    @Expose
    private String IMAGEAUDIOSTRING;
    @Column(name = "EXTENSION")
    @Expose
    private String EXTENSION;
    @Column(name = "FILENAME")
    @Expose
    private String FILENAME;
    /**
     * Unique with REPLACE: saving an attachment with an already stored id overwrites that row. Ids
     * never set are all 0, so such attachments replace one another.
     */
    @Column(name = "UNTNXID", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @Expose
    private int UNTNXID;

    public String getEXTENSION() {
        return EXTENSION;

    }

    public void setEXTENSION(String EXTENSION) {
        this.EXTENSION = EXTENSION;
    }

    public String getFILENAME() {
        return FILENAME;

    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getIMAGEAUDIOSTRING() {
        return IMAGEAUDIOSTRING;

    }

    public void setIMAGEAUDIOSTRING(String IMAGEAUDIOSTRING) {
        this.IMAGEAUDIOSTRING = IMAGEAUDIOSTRING;
    }

    public int getUNTNXID() {
        return UNTNXID;

    }

    public void setUNTNXID(int UNTNXID) {
        this.UNTNXID = UNTNXID;
    }

    /**
     * This method fetches the attachments saved for the meeting from the Database
     */
    public static List<attachmentslists> getSavedattachmentsFromDB() {
        // Returns every stored attachment, with no filter by meeting.
        return new Select().from(attachmentslists.class).execute();
    }

    /**
     * This method removes the saved attachments from the database
     */
    public static void clearsvaedattachmentsFromDB() {
        // Unlike the other clear helpers, this deletes at once without reading the rows first.
        new Delete().from(attachmentslists.class).execute();
    }
}
