/*
 * Holds one shared CameraSecurityInfo default, built from 0 and null.
 */
package app.hd;

import app.applink.prefs.CameraSecurityInfo;

public abstract class Constants {

    public static final CameraSecurityInfo DEFAULT_VALUE = new CameraSecurityInfo(0, null);

}
