package com.valtaza.picselect.entity;

/**
 * A picture or video of the device's media store, as the picture choices list it.
 */
public class SelectMediaEntity {
    private String path;
    private String uri;
    private String mediaName;
    private long size;
    private boolean video;
    private String androidQPath;

    public SelectMediaEntity(String path, String uri, String mediaName, long size, boolean video) {
        this.path = path;
        this.uri = uri;
        this.mediaName = mediaName;
        this.size = size;
        this.video = video;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getSize() {
        return size;
    }

    public boolean isVideo() {
        return video;
    }

    /** The private copy of this item, made when a selection is handed on. */
    public String getAndroidQPath() {
        return androidQPath;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }
}
