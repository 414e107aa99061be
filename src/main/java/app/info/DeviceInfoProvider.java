package app.info;

import app.messaging.client.RetrofitBuilder;

/**
 * Base of a chain of providers. Each getter delegates to the parent when one is set, and otherwise
 * returns "unknown".
 */
public abstract class DeviceInfoProvider {

    /**
     * May be null, which ends the chain. A provider must not be its own ancestor, because every
     * getter recurses up the parent links without a limit.
     */
    public DeviceInfoProvider parent;

    /**
     * Information about the application, taken from the parent if there is one.
     *
     * @return the parent's information, or "unknown" for every value if there is no parent
     */
    public RetrofitBuilder getSdkInfo() {
        if (this.parent != null) {
            return parent.getSdkInfo();
        } else {
            String unknown = "unknown";
            // All four fields get the same placeholder.
            return new RetrofitBuilder(unknown,unknown,unknown,unknown);
        }
    }

    /**
     * Query your device about the locale.
     *
     * @return device locale as language tag, returns "unknown" if not specified
     */
    public String getLocale() {
        if (this.parent != null) {
            return parent.getLocale();
        } else {
            return "unknown";
        }
    }

    /**
     * Query your device about the manufacturer.
     *
     * @return the manufacturer, returns "unknown" if not specified
     */
    public String getManufacturer() {
        if (this.parent != null) {
            return parent.getManufacturer();
        } else {
            return "unknown";
        }
    }

    /**
     * Query your device about the model.
     *
     * @return the model, returns "unknown" if not specified
     */
    public String getModel() {
        if (this.parent != null) {
            return parent.getModel();
        } else {
            return "unknown";
        }
    }

    /**
     * Query your device about the operating system.
     *
     * @return e.g. "Android", returns "unknown" if not specified
     */
    public String getOsName() {
        if (this.parent != null) {
            return parent.getOsName();
        } else {
            return "unknown";
        }
    }

    /**
     * Query your device about the operating system version
     *
     * @return e.g. "Android29", returns "unknown" if not specified
     */
    public String getOsVersion() {
        if (this.parent != null) {
            return parent.getOsVersion();
        } else {
            return "unknown";
        }
    }

    /**
     * Query your device about the operating system release as string
     *
     * @return the release, returns "unknown" if not specified
     */
    public String getOsRelease() {
        if (this.parent != null) {
            return parent.getOsRelease();
        } else {
            return "unknown";
        }
    }
}
