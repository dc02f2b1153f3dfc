package com.calnorix.meetingapppro;

import android.app.Application;

import com.calnorix.meetingapppro.config.Configuration;
import com.calnorix.meetingapppro.utils.AccountUtils;
import com.calnorix.meetingapppro.webservice.ApiWebservice;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class MeetingApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AccountUtils.initWithApplicationContext(this);
    }

    /**
     * The web service on Configuration.BASE_URL as it is at the time of the call; only @Expose
     * fields go into the JSON.
     */
    public static ApiWebservice getApiWebservice() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Configuration.BASE_URL)
                .setConverter(new GsonConverter(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build();
        return restAdapter.create(ApiWebservice.class);
    }
}
