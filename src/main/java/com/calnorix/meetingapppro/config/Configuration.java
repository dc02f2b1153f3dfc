/*
 * Holds the server base address and app version as static strings that any code can reassign.
 */
package com.calnorix.meetingapppro.config;

public class Configuration {

    public static String BASE_URL = "http://apps.example/meetingNotes";

    public static String VERSION = "1.4";

}
