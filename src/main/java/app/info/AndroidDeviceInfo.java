/*
 * Supplies device and application facts from the Android Application and Build values, and
 * overrides every getter of DeviceInfoProvider instead of deferring to a parent. getSdkInfo
 * gathers the package name, version code, label and version name, then normalises and validates
 * each one. It falls back to the base implementation when the package name is unusable. getLocale
 * reads the first locale of the current resource configuration.
 */
package app.info;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.messaging.client.RetrofitBuilder;

import com.launchdarkly.sdk.android.NamedLogger;
import com.launchdarkly.sdk.android.ValueValidator;

import logging.FloatList;

import reporting.DeviceReporter;

import support.ProfileLanguageHelper;

public final class AndroidDeviceInfo extends DeviceInfoProvider {

    public final Application application;

    public AndroidDeviceInfo(Application application) {
        this.application = application;
    }

    @Override
    public RetrofitBuilder getSdkInfo() {
        ProfileLanguageHelper logAdapter = new ProfileLanguageHelper(22);
        // Validation problems are logged through a NamedLogger tagged with DeviceReporter's simple
        // name.
        FloatList logger = new NamedLogger(logAdapter, DeviceReporter.class.getSimpleName());
        Context context = application;

        // Each value gets its spaces replaced by dashes; a value that fails validation is logged and dropped.
        String refinedApplicationIdentifier = context.getPackageName();
        // The null check keeps a missing package name away from replace. An id that ends up null
        // later triggers the fallback to the base provider.
        if (refinedApplicationIdentifier != null) {
            // Only spaces change: "My App" becomes "My-App" before validation.
            refinedApplicationIdentifier = refinedApplicationIdentifier.replace(' ', '-');
            String issue = ValueValidator.validate(refinedApplicationIdentifier);
            // A non-null result from ValueValidator.validate is the problem text. It is logged at
            // level 3, and the value is set to null instead of being kept invalid.
            if (issue != null) {
                logger.log(3, "Issue setting {} value '{}'. {}", "applicationId", refinedApplicationIdentifier, issue);
                refinedApplicationIdentifier = null;
            }
        }

        // The version code is the long from getLongVersionCode written in decimal, so 42 becomes
        // "42". It is null if the package lookup fails.
        String refinedApplicationVersionCode = getApplicationVersionCode(context);
        if (refinedApplicationVersionCode != null) {
            refinedApplicationVersionCode = refinedApplicationVersionCode.replace(' ', '-');
            String issue = ValueValidator.validate(refinedApplicationVersionCode);
            if (issue != null) {
                logger.log(3, "Issue setting {} value '{}'. {}", "applicationVersion", refinedApplicationVersionCode, issue);
                refinedApplicationVersionCode = null;
            }
        }

        // If the label lookup fails, this is the base provider's name, which is "unknown" when no
        // parent is set.
        String refinedApplicationName = getApplicationName(context);
        if (refinedApplicationName != null) {
            refinedApplicationName = refinedApplicationName.replace(' ', '-');
            String issue = ValueValidator.validate(refinedApplicationName);
            if (issue != null) {
                logger.log(3, "Issue setting {} value '{}'. {}", "applicationName", refinedApplicationName, issue);
                refinedApplicationName = null;
            }
        }

        String refinedApplicationVersionName = getApplicationVersionName(context);
        if (refinedApplicationVersionName != null) {
            refinedApplicationVersionName = refinedApplicationVersionName.replace(' ', '-');
            String issue = ValueValidator.validate(refinedApplicationVersionName);
            if (issue != null) {
                logger.log(3, "Issue setting {} value '{}'. {}", "applicationVersionName", refinedApplicationVersionName, issue);
                refinedApplicationVersionName = null;
            }
        }

        RetrofitBuilder application = new RetrofitBuilder(refinedApplicationIdentifier, refinedApplicationVersionCode, refinedApplicationName, refinedApplicationVersionName);
        // Only the application id decides the fallback. With a valid id, the result keeps any
        // other values that came back null. A null id discards all four values and returns the
        // base provider's info.
        if (refinedApplicationIdentifier == null) {
            return super.getSdkInfo();
        }
        return application;
    }

    @Override
    public String getLocale() {
        // get(0) is the first locale in the user's preference list, and toLanguageTag gives a form
        // such as "en-US".
        return this.application.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getOsName() {
        return "Android";
    }

    @Override
    public String getOsVersion() {
        // No space is inserted, so SDK level 33 gives "Android33".
        return "Android" + Build.VERSION.SDK_INT;
    }

    @Override
    public String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * This method is not static because its failure path calls super.getSdkInfo.
     */
    private String getApplicationName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return (String) super.getSdkInfo().userFacingName;
        }
    }

    private static String getApplicationVersionCode(Context context) {
        try {
            // getLongVersionCode needs API level 28 or higher and combines the major and minor
            // version codes into one long.
            long code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            return String.valueOf(code);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String getApplicationVersionName(Context context) {
        try {
            // versionName can be null when the package declares none; getSdkInfo's null check then
            // skips validation for it.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
