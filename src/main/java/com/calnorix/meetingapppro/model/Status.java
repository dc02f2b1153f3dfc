package com.calnorix.meetingapppro.model;

import com.google.gson.annotations.Expose;

/**
 * This object contains the values of the status field which
 * comes along with the response from the web server.
 */

public class Status {

    @Expose
    private String STATUS;

    /**
     *
     * @return
     * The STATUS
     */
    public String getSTATUS() {
        return STATUS;
    }

    /**
     *
     * @param STATUS
     * The STATUS
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

}
