/*
 * Holds a user's name, e-mail, password and phone number as a persisted row and converts it to and
 * from JSON. All four fields carry @Expose, so serialize writes each of them, password included,
 * while inherited Model fields stay out.
 */
package com.calnorix.meetingapppro.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Table(name = "Loginregistereddetails")
public class Loginregistereddetails extends Model implements Serializable {

    @Column(name = "")
    @Expose
    private String REGNAME;
    @Column(name = "")
    @Expose
    private String REGEMAIL;
    @Column(name = "")
    @Expose
    private String REGPASSWORD;
    @Column(name = "")
    @Expose
    private String REGPHONENUMBER;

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

    /**
     * deSerialize(x.serialize()) yields a new object with the same four values but no database id,
     * so saving it adds a separate row.
     */
    public String serialize() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.toJson(this);
    }

    public static Loginregistereddetails deSerialize(String str) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.fromJson(str, Loginregistereddetails.class);
    }
}
