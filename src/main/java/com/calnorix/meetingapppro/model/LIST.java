/*
 * Persists one contact row (name, e-mail, phone, signature) keyed by a unique integer id, and
 * converts it to and from JSON. Static helpers save a batch, read every row, delete one row or
 * empty the table. Saving does not clear the table first, so rows accumulate and are replaced only
 * when an id matches.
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

@Table(name = "model")
public class LIST extends Model implements Serializable {

    /**
     * Unique with REPLACE: saving a row whose id is already stored overwrites that row, so saving
     * ids 3, 3 and 7 leaves two rows. An id never set stays 0, so all such rows replace one
     * another.
     */
    @Column(name = "UNTNlistXID", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @Expose
    private int UNTNlistXID;
    @Column(name = "")
    @Expose
    private String NAME;
    @Column(name = "")
    @Expose
    private String EMAIL;
    @Column(name = "")
    @Expose
    private String PHONENUMER;
    @Column(name = "")
    @Expose
    private String SIGNATURE;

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

    public int getUNTNlistXID() {
        return this.UNTNlistXID;
    }

    public void setUNTNlistXID(int value) {
        this.UNTNlistXID = value;
    }

    public String serialize() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.toJson(this);
    }

    /**
     * The result carries no database id, so saving it inserts a row unless its UNTNlistXID matches
     * a stored one.
     */
    public static LIST deSerialize(String str) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.fromJson(str, LIST.class);
    }

    /**
     * This method saves the information of the employessList to the database
     */
    public static void saverowslistDataIntoDB(List<LIST> srRep) {

        // A null list is ignored; each element is saved by its own call, in list order.
        if (srRep != null) {
            for (LIST obj : srRep) {

                obj.save();
            }
        }
    }

    /**
     * This method fetches the information of the employesssList  from the Database
     */
    public static List<LIST> getSavedrowsListFromDB() {
        return new Select().from(LIST.class).execute();
    }


    /**
     * This method removes the item from the Database
     */
    public static void removeItemFromDB(LIST obj) {
        obj.delete();
    }

    /**
     * This method removes the employeesList data from the database
     */
    public static void clearsvaedlistInfoFromDB() {
        List<LIST> employeesList = getSavedrowsListFromDB();
        // Rows are read only to see whether any exist; the delete runs only when at least one was
        // found.
        if (employeesList != null && employeesList.size() > 0) {
            new Delete().from(LIST.class).execute();
        }
    }


}
