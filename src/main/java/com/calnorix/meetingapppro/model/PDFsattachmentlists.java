/*
 * Describes one attachment by its encoded content, file extension, file name and a unique integer
 * id. The content field PDFSTRING is stored in the column named IMAGEAUDIOSTRING.
 */
package com.calnorix.meetingapppro.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PDFsattachmentlists extends Model implements Serializable {

    @Column(name = "IMAGEAUDIOSTRING")
    @Expose
    private String PDFSTRING;
    @Column(name = "EXTENSION")
    @Expose
    private String EXTENSION;
    @Column(name = "FILENAME")
    @Expose
    private String FILENAME;
    /**
     * Unique with REPLACE: a save with an id already stored overwrites that row instead of adding
     * one.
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

    public String getPDFSTRING() {
        return PDFSTRING;

    }

    public void setPDFSTRING(String PDFSTRING) {
        this.PDFSTRING = PDFSTRING;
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

}
