/*
 * Pairs a load status with its line list, and toString prints only the status and size.
 */
package app.maps.repository

import app.maps.model.DataStatus
import app.maps.model.ParcelLineModel

class UserLineState(val status: DataStatus, val list: List<ParcelLineModel>){
    override fun toString(): String {
        return "status:$status, list size=${list.size}"
    }
}
