/*
 * Groups a list of registration records and a list of LIST rows into one persisted, serializable
 * object. Only the two @Expose fields take part in Gson output when exposed-only filtering is
 * used. The getters and setters hand back and store the same list references without copying.
 */
package com.calnorix.meetingapppro.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

@Table(name = "EmployeesList")
public class EmployeesList extends Model implements Serializable {

    @Column(name = "RegistrationRequest")
    @Expose
    private List<RegistrationRequest> RegistrationRequest;
    @Column(name = "LIST")
    @Expose
    private List<LIST> LIST;


    public List<RegistrationRequest> getRegistrationRequest() {
        return this.RegistrationRequest;

    }

    public void setRegistrationRequest(List<RegistrationRequest> RegistrationRequest) {
        this.RegistrationRequest = RegistrationRequest;

    }

    public List<com.calnorix.meetingapppro.model.LIST> getLIST() {
        return this.LIST;

    }

    public void setLIST(List<com.calnorix.meetingapppro.model.LIST> LIST) {
        this.LIST = LIST;

    }


}
