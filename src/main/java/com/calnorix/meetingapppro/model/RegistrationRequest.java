/*
 * Keeps registered users in the database and checks logins against them without storing the plain
 * password. saveRegDataIntoDB derives a hash from each record's e-mail and password before saving.
 * checklogin and findUsingIterator recompute that hash from the supplied password and compare it
 * with the stored one. The plain password travels only in JSON, while the hash is kept only in the
 * table.
 */
package com.calnorix.meetingapppro.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.calnorix.meetingapppro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Table(name = "RegistrationRequest")
public class RegistrationRequest extends Model implements Serializable {

    @Column(name = "")
    @Expose
    private String KEY;
    @Column(name = "")
    @Expose
    private String REGNAME;
    @Column(name = "")
    @Expose
    private String REGEMAIL;
    /**
     * Exposed but not a column: it appears in serialize output and is filled by deSerialize, but
     * it is not persisted, so rows loaded from the table have it null.
     */
    @Expose
    private String REGPASSWORD;
    /** The database keeps only this hash of the password, salted with the e-mail. */
    @Column(name = "REGPASSWORD")
    private String REGPASSWORDHASH;
    @Column(name = "")
    @Expose
    private String REGPHONENUMBER;

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public String getREGNAME() {
        return REGNAME;
    }

    public void setREGNAME(String REGNAME) {
        this.REGNAME = REGNAME;
    }

    public String getREGEMAIL() {
        return REGEMAIL;
    }

    public void setREGEMAIL(String REGEMAIL) {
        this.REGEMAIL = REGEMAIL;
    }

    public String getREGPASSWORD() {
        return REGPASSWORD;

    }

    public void setREGPASSWORD(String REGPASSWORD) {
        this.REGPASSWORD = REGPASSWORD;
    }

    public String getREGPHONENUMBER() {
        return REGPHONENUMBER;

    }

    public void setREGPHONENUMBER(String REGPHONENUMBER) {
        this.REGPHONENUMBER = REGPHONENUMBER;
    }

    public String serialize() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.toJson(this);
    }

    public static RegistrationRequest deSerialize(String str) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.fromJson(str, RegistrationRequest.class);
    }

    /**
     * This method fetches the registration data from the db
     */
    public static List<RegistrationRequest> getregdataFromDB() {
        return new Select().from(RegistrationRequest.class).execute();
    }

    /**
     * This method removes the registration data from the database
     */
    public static void clearregDatafromDB() {
        List<RegistrationRequest> employeesList = getregdataFromDB();
        // The delete runs only when at least one row was read.
        if (employeesList != null && employeesList.size() > 0) {
            new Delete().from(RegistrationRequest.class).execute();
        }
    }

    /**
     * This method saves the registration data to the database
     */
    public static void saveRegDataIntoDB(List<RegistrationRequest> srRep) {

        if (srRep != null) {
            for (RegistrationRequest obj : srRep) {
                // The hash is computed from the e-mail and password just before each save, so both
                // must be set on every record first; rows are added without clearing existing
                // ones.
                obj.REGPASSWORDHASH = Utils.hashPassword(obj.REGEMAIL, obj.REGPASSWORD);
                obj.save();
            }
        }
    }

    //finding data
    public static RegistrationRequest findUsingIterator(String name, String password, List<RegistrationRequest> registrations) {
        // Linear search for the first record whose name matches and whose stored hash equals the
        // hash of the given password salted with that record's own e-mail, returning null when
        // none match. The registrations list must not be null, and a record with a null name
        // throws NullPointerException.
        for (Iterator<RegistrationRequest> it = registrations.iterator(); it.hasNext(); ) {
            RegistrationRequest item = it.next();
            if (item.getREGNAME().equals(name) && Utils.hashPassword(item.getREGEMAIL(), password).equals(item.REGPASSWORDHASH)) {
                return item;
            }
        }
        return null;
    }

    // Returns false when a stored row matches the e-mail and password, true otherwise
    public static boolean checklogin(String username, String password) {
        // The username serves both as the REGEMAIL match and as the hash salt, so it must be the
        // registered e-mail; the REGPASSWORD column holds the hash.
        List<RegistrationRequest> datainfo = new Select()
                .from(RegistrationRequest.class)
                .where("REGEMAIL = ? AND REGPASSWORD =?", username, Utils.hashPassword(username, password))
                .execute();
        if (datainfo != null && !datainfo.isEmpty()) {
            return false;
        }
        return true;
    }

}
