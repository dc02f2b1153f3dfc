/*
 * Holds one recording's file name, URI and two flags, playing and selected, each set through a
 * plain setter; nothing here checks the values or ties them to each other.
 */
package com.calnorix.meetingapppro.model;

/**
 * A recording file in the recordings folder, as the lists show it.
 */
public class Recording {

    private String fileName;
    private String uri;
    /**
     * The field is named isPlaying, so its accessors drop the prefix: isPlaying() and
     * setPlaying().
     */
    private boolean isPlaying;
    private boolean selected;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
