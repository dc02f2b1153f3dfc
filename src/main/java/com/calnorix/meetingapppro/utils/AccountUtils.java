/*
 * Stores the app's login, registration and meeting data in Android SharedPreferences through
 * static methods; every accessor reads applicationContext, so initWithApplicationContext must run
 * before any other call. Strings and flags are stored as they are, while model objects go through
 * Gson, which writes and reads only fields marked @Expose. Most data sits in the default
 * preferences file. setROWLIST and getROWLIST use the file named by PREF_NAME, and the numbered
 * meeting entries use the file named by LIST. Each write uses commit, which saves synchronously;
 * its result is ignored.
 */
package com.calnorix.meetingapppro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calnorix.meetingapppro.model.Loginregistereddetails;
import com.calnorix.meetingapppro.model.MeetingSubmissionRequest;
import com.calnorix.meetingapppro.model.RegistrationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AccountUtils {
    /**
     * Null until initWithApplicationContext runs.
     */
    public static Context applicationContext;

    public static String PASSWORD = "password";
    public static String USERNAME = "username";
    public static String LOGINRESPONSE = "loginresponse";
    public static String DIESELLOGINFORESPONSE = "dieselloginfo";
    public static String GETVENDORDRIVERVEHICLESRESPONSE = "getvendordrivervehiclesresponse";
    public static String SUBMITRESPONSE = "submitresponse";
    public static String BACKCLICK = "backclick";
    /**
     * LIST and ROWLIST hold the same text, but LIST is used as a preferences file name and ROWLIST
     * as a key inside a file, so the two don't clash.
     */
    public static String LIST = "rowslist";
    public static String MEETINGSUBMISSIONREQUEST = "meetingsubmissionrequest";
    public static String REGISTRATIONREQUEST = "registrationrequest";

    private static String ENABLE = "enable";

    public static String Loginregistereddetails = "loginregistereddetails";
    public static String ROWLIST = "rowslist";

    public static String SubmitLevel = "submitlevel";

    public static String PREF_NAME = "ROW";

    public static void initWithApplicationContext(Context context) {
        // Taking getApplicationContext lets any Context, such as an Activity, be passed in without
        // that Activity being held by this static field.
        AccountUtils.applicationContext = context.getApplicationContext();
    }

    public static void setenable(boolean enable) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putBoolean(ENABLE, enable).commit();
    }

    public static boolean getenable() {
        // Returns false until setenable has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(ENABLE, false);
    }

    public static void setUsername(String username) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString(USERNAME, username).commit();
    }

    public static String getUsername() {
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(USERNAME, null);
    }

    /** Keeps only a salted hash of the password, as "salt:hash", never the password itself. */
    public static void setPassword(String password) {
        // Each call makes a new random UUID salt, so checking a password needs the salt read back
        // from the stored string.
        String salt = UUID.randomUUID().toString();
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString(PASSWORD, salt + ":" + Utils.hashPassword(salt, password)).commit();
    }

    /** The "salt:hash" that setPassword kept. */
    public static String getPassword() {
        // A UUID holds no colon, so the first colon in the value separates salt from hash; returns
        // null if setPassword never ran.
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(PASSWORD, null);
    }

    public static void setLoginregistereddetails(Loginregistereddetails user) {
        // Only @Expose fields go into the JSON, and getLoginregistereddetails reads with the same
        // setting, so any other field comes back at its default.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(user);
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString(Loginregistereddetails, json).commit();
    }

    public static Loginregistereddetails getLoginregistereddetails() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(Loginregistereddetails, "");

        // With nothing stored the read falls back to an empty string, for which Gson returns null,
        // so callers get null before the first save.
        return gson.fromJson(json, Loginregistereddetails.class);
    }

    public static void setREGISTRATIONREQUEST(RegistrationRequest data) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(data);
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString(REGISTRATIONREQUEST, json).commit();
    }

    public static RegistrationRequest getREGISTRATIONREQUEST() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(REGISTRATIONREQUEST, "");

        return gson.fromJson(json, RegistrationRequest.class);
    }

    public static void setROWLIST(MeetingSubmissionRequest user) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(user);
        // Written to the PREF_NAME file, while the ROWLIST key that updaterowlist and
        // removeFromSharedPreferences use is in the default file, so these are two separate
        // copies.
        applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(ROWLIST, json).commit();
    }

    public static MeetingSubmissionRequest getROWLIST() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(ROWLIST, "");

        return gson.fromJson(json, MeetingSubmissionRequest.class);
    }

    public static void setDataFromSharedPreferences(MeetingSubmissionRequest user) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(user);
        // Context.MODE_PRIVATE = file will be visible only to the app
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(LIST, Context.MODE_PRIVATE);
        // The key is the current entry count plus one, e.g. 3 entries gives key "4". If an entry
        // is ever removed, a later key can match an existing one and overwrite it.
        // getDataFromSharedPreferences then misses the newest entry; nothing removes entries.
        String key = "" + (sharedPreferences.getAll().size() + 1);
        sharedPreferences.edit().putString(key, json).commit();
    }

    public static MeetingSubmissionRequest getDataFromSharedPreferences() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // Reads the newest entry of the "rowslist" file: setDataFromSharedPreferences numbers its
        // keys from "1" and nothing removes them, so the newest key is the entry count.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(LIST, Context.MODE_PRIVATE);
        // Example: after three saves the keys are "1", "2" and "3", so the size is 3 and key "3"
        // is read; with an empty file the key is "0", the read gives "" and the method returns
        // null.
        String json = sharedPreferences.getString("" + sharedPreferences.getAll().size(), "");

        return gson.fromJson(json, MeetingSubmissionRequest.class);
    }

    public static void removeFromSharedPreferences() {
        // Edit and commit
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        // Removes the value updaterowlist writes to the default file.
        editor.remove(ROWLIST);
        editor.commit();
    }

    public static void updaterowlist(Context context, MeetingSubmissionRequest meetingSubmissionRequest) {
        // A null request is ignored and leaves any stored value in place.
        if (meetingSubmissionRequest != null) {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson.toJson(meetingSubmissionRequest);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
            editor.putString(ROWLIST, json);
            editor.commit();
        }

    }

    public static void removeFavorite(Context context, MeetingSubmissionRequest meetingSubmissionRequest) {
        ArrayList<MeetingSubmissionRequest> favorites = getFavorites(applicationContext);
        if (favorites != null) {
            favorites.clear();
        }
    }

    public static ArrayList<MeetingSubmissionRequest> getFavorites(Context context) {
        SharedPreferences settings;
        List<MeetingSubmissionRequest> favorites;

        // Reads the file named "rowlist" and expects the ROWLIST value there to be a JSON array of
        // requests; returns null when the key is absent.
        settings = context.getSharedPreferences("rowlist",
                Context.MODE_PRIVATE);

        if (settings.contains(ROWLIST)) {
            String jsonFavorites = settings.getString(ROWLIST, null);
            // Uses a plain Gson here, not the @Expose-only one, so every field present in the JSON
            // is read.
            Gson gson = new Gson();
            MeetingSubmissionRequest[] favoriteItems = gson.fromJson(jsonFavorites,
                    MeetingSubmissionRequest[].class);

            // Arrays.asList gives a fixed-size list; copying it into an ArrayList makes it
            // resizable and lets the cast on return succeed.
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<MeetingSubmissionRequest>(favorites);
        } else
            return null;

        return (ArrayList<MeetingSubmissionRequest>) favorites;
    }
}
