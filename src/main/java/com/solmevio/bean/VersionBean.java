/*
 * Describes the newest release offered to the app: an integer version number, a numeric version
 * name and a download address.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Latest version of the application and where to download it.
 */
public class VersionBean implements Serializable {
    /**
     * The integer is the version number proper. versionName is only a float, so names such as 1.1
     * and 1.10 are stored as the same value.
     */
    public int version;
    public float versionName;
    public String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public float getVersionName() {
        return versionName;
    }

    public void setVersionName(float versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
