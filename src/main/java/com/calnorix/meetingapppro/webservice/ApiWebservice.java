package com.calnorix.meetingapppro.webservice;

import com.calnorix.meetingapppro.model.MeetingSubmissionRequest;
import com.calnorix.meetingapppro.model.RegistrationRequest;
import com.calnorix.meetingapppro.model.Status;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The meeting notes web service under Configuration.BASE_URL; each call posts its request as
 * JSON and is answered by a JSON Status.
 */
public interface ApiWebservice {

    @POST("/Registration")
    void Registration(@Body RegistrationRequest registrationRequest, Callback<Status> callback);

    @POST("/MeetingSubmission")
    void MeetingSubmission(@Body MeetingSubmissionRequest meetingSubmissionRequest, Callback<Status> callback);
}
