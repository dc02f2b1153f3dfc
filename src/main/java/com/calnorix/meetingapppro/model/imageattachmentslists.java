/*
 * Describes an image attachment by its encoded content, image URI, extension, file name and a
 * unique id, persisted in its own table.
 */
package com.calnorix.meetingapppro.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Table(name = "imageattachmentslists")
public class imageattachmentslists extends Model implements Serializable {

    /**
     * The column name IMAGEAUDIOSTRING is shared with the audio and generic attachment classes,
     * though each of them uses its own table.
     */
    @Column(name = "IMAGEAUDIOSTRING")
    @Expose
    private String IMAGEAUDIOSTRING;
    @Column(name = "IMAGEURI")
    @Expose
    private String IMAGEURI;
    @Column(name = "EXTENSION")
    @Expose
    private String EXTENSION;
    @Column(name = "FILENAME")
    @Expose
    private String FILENAME;
    /**
     * Unique with REPLACE: a save that reuses a stored id overwrites that row, so of two images
     * both left at id 0 only the later one stays.
     */
    @Column(name = "UNTNXID", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @Expose
    private int UNTNXID;

    public int getUNTNXID() {
        return UNTNXID;

    }

    public void setUNTNXID(int UNTNXID) {
        this.UNTNXID = UNTNXID;
    }

    public String getIMAGEAUDIOSTRING() {
        return IMAGEAUDIOSTRING;

    }

    public void setIMAGEAUDIOSTRING(String IMAGEAUDIOSTRING) {
        this.IMAGEAUDIOSTRING = IMAGEAUDIOSTRING;
    }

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

    public String getIMAGEURI() {
        return IMAGEURI;

    }

    public void setIMAGEURI(String IMAGEURI) {
        this.IMAGEURI = IMAGEURI;
    }


}
