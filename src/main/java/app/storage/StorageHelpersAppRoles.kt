package app.storage

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import app.model.InvalidDataExceptions
import app.validation.ValueChecks as PowerSourceIndexUtil
import dalritor.applink.base.AppLinkFileProvider
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.profile.data.TerritoryDO
import dalritor.applink.profile.data.TerritoryListDO
import dalritor.applink.soldavik.data.SoldaVikDO
import dalritor.applink.soldavik.data.SoldaVikFilterDO
import java.io.File
import territory.Territory
import territory.TerritoryList

/**
 * The app's roles of the merged class in StorageHelpers.kt (left out of the build: its other roles are
 * library internals): the territory list and storage-plan checks, the web screen and file provider
 * entry points that its holders call. The bodies are those of StorageHelpers.kt.
 */
class StorageHelpers(private val kind: Int) {

    /** The storage-plan checks below, for the callers that hold this class as their plan validator. */
    fun isInvalidPlan(plan: SoldaVikDO): Boolean = Companion.isInvalidPlan(plan)

    @Throws(InvalidDataException::class)
    fun validatePlans(soldaVikDOs: List<SoldaVikDO>) = Companion.validatePlans(soldaVikDOs)

    /** A content URI for [file], for the share helper that holds this class as its file provider. */
    fun getUriForFile(context: Context, file: File): Uri = AppLinkFileProvider.getUriForFile(context, file)

    companion object {
        /**
         * kind 3 falls into the RawWeather branch of transform.
         */
        val DEFAULT = StorageHelpers(3)

        /** The web screen for [parcelable] (a BaseWebFragmentBundle), as the profile dispatch opens it. */
        fun newWebFragment(parcelable: Parcelable?): BaseWebFragment = BaseWebFragment.newWebFragment(parcelable)

        @Throws(InvalidDataException::class)
        fun buildTerritoryList(tldo: TerritoryListDO?): TerritoryList {
            // A null DO throws. A null territory list gives an empty TerritoryList, and a null iso
            // or name becomes "".
            if (tldo == null) {
                throw InvalidDataException("TerritoryListDO is null", 0)
            }
            val countryList = ArrayList<Territory>()
            val territories: List<TerritoryDO>? = tldo.territories
            if (territories != null) {
                for (territoryDO in territories) {
                    val iso: String? = territoryDO.iso
                    val iso2 = iso ?: ""
                    val name = territoryDO.name
                    countryList.add(Territory(iso2, name ?: ""))
                }
            }
            return TerritoryList(countryList)
        }

        fun isInvalidPlan(plan: SoldaVikDO): Boolean {
            val id = plan.id
            // The plan is rejected at the first failing rule.
            if (id == null || id.length == 0) return true

            val historyMonths = plan.historyMonths
            // historyMonths must lie in 1..12, and a price of 0.0 is allowed.
            if (historyMonths == null || historyMonths < 1 || historyMonths > 12) return true

            val price = plan.price
            if (price == null || price < 0.0) return true

            val favoriteLimit = plan.favoriteLimit
            if (PowerSourceIndexUtil.isInvalid(favoriteLimit)) return true

            if (plan.isFree == null) return true
            if (plan.isActive == null) return true

            val filters: SoldaVikFilterDO? = plan.filters
            if (filters == null || filters.species == null) return true

            val speciesArray = filters.species
            // An empty species list passes, but every entry in it must be non-empty.
            for (species in speciesArray) {
                if (species.length == 0) return true
            }
            return false
        }

        @Throws(InvalidDataException::class)
        fun validatePlans(soldaVikDOs: List<SoldaVikDO>) {
            // Throws on the first invalid plan, and an empty list passes.
            for (soldaVikDO in soldaVikDOs) {
                if (isInvalidPlan(soldaVikDO)) {
                    throw InvalidDataExceptions.create(
                        "soldaVikDO is invalid. soldaVikDO:$soldaVikDO",
                        SoldaVikDO::class.java,
                        soldaVikDO
                    )
                }
            }
        }
    }
}
