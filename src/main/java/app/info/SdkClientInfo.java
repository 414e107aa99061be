/*
 * Reports a fixed SDK identity without asking any parent: the same id fills both name fields and
 * the same version fills both version fields.
 */
package app.info;

import app.messaging.client.RetrofitBuilder;

public final class SdkClientInfo extends DeviceInfoProvider {

    @Override
    public RetrofitBuilder getSdkInfo() {
        String id = "android-client-sdk";
        String version = "5.9.1";
        return new RetrofitBuilder(id,version,id,version);
    }
}
