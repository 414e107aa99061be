package app.model

import app.applink.prefs.CameraSecurityInfo
import dalritor.applink.base.model.ModelDataBase

/**
 * The account's HD status as the HD repository publishes it: either [HdStatusModelData] (the
 * known status) or [HdStatusDataModel] (no valid status).
 */
interface HdPackagesDataModel

/** A known HD status; [status] holds the photos left. */
class HdStatusModelData(val status: CameraSecurityInfo) :
    ModelDataBase.ModelData<CameraSecurityInfo>(status), HdPackagesDataModel

/** No valid HD status: the cached one was invalid and was dropped. */
class HdStatusDataModel : ModelDataBase<CameraSecurityInfo>(), HdPackagesDataModel
