package app.hd;

import upload.HdUploadInfo;

public abstract class Constants {

    /**
     * A single shared default built from 0 and null. Every reader gets this same instance.
     */
    public static final HdUploadInfo DEFAULT_VALUE = new HdUploadInfo(0, null);

}
