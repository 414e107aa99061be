package app.applink.prefs

import com.google.gson.reflect.TypeToken
import dalritor.applink.base.firestore.model.DeviceModelRemoteConfig

/** Gson type token for a list of device model configs. */
class DeviceModelListType : TypeToken<List<DeviceModelRemoteConfig>>()
