/*
 * Stores one participant row of a meeting (name, e-mail, phone, signature, position and timestamp)
 * keyed by a unique id in the table rowslist. Static helpers read every row, clear the table and
 * save a batch. Saving does not clear the table first, so new ids are added and repeated ids
 * overwrite.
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

@Table(name = "rowslist")
public class rowslists extends Model implements Serializable {

    /**
     * Unique with REPLACE: saving ids 1, 2 and then 2 again leaves two rows, and the last save of
     * id 2 wins.
     */
    @Column(name = "UNTNXID", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @Expose
    private int UNTNXID;
    @Column(name = "NAME")
    @Expose
    private String NAME;
    @Column(name = "EMAIL")
    @Expose
    private String EMAIL;
    @Column(name = "PHONENUMER")
    @Expose
    private String PHONENUMER;
    @Column(name = "SIGNATURE")
    @Expose
    private String SIGNATURE;
    @Column(name = "POSITION")
    @Expose
    private String POSITION;
    /**
     * The timestamp is kept as a string; nothing here parses or checks its format.
     */
    @Column(name = "TIMESTAMP")
    @Expose
    private String TIMESTAMP;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getPHONENUMER() {
        return PHONENUMER;

    }

    public void setPHONENUMER(String PHONENUMER) {
        this.PHONENUMER = PHONENUMER;
    }

    public String getSIGNATURE() {
        return SIGNATURE;

    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    public String getPOSITION() {
        return POSITION;

    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public int getUNTNXID() {
        return UNTNXID;
    }

    public void setUNTNXID(int UNTNXID) {
        this.UNTNXID = UNTNXID;
    }

    public String getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(String TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    /**
     * This method fetches the information of the rowsList  from the Database
     */
    public static List<rowslists> getSavedrowListFromDB() {
        return new Select().from(rowslists.class).execute();
    }

    /**
     * This method removes the rowsList data from the database
     */
    public static void clearsvaedrowsInfoFromDB() {
        // The rows are read only to test for emptiness; the delete runs when at least one exists.
        List<rowslists> employeesList = getSavedrowListFromDB();
        if (employeesList != null && employeesList.size() > 0) {
            new Delete().from(rowslists.class).execute();
        }
    }

    public static void saverowsDataIntoDB(List<rowslists> srRep) {

        // A null list is ignored; each element is saved by its own call, in list order.
        if (srRep != null) {
            for (rowslists obj : srRep) {

                obj.save();
            }
        }
    }

}
