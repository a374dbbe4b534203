/*
 * A Serializable description of an available update: download link, text to show and newest
 * version, passed as Strings.
 */
package com.ixroto.qx.ui.home.model;

import java.io.Serializable;

/**
 * An offered app update.
 */
public class UpdateModel implements Serializable {

    private String downloadLink;
    private String description;
    /**
     * A string, so deciding whether it is newer than the installed version is left to the caller.
     */
    private String latestVersion;

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDescription() {
        return description;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
