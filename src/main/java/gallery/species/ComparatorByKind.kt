/*
 * A single comparator picks one of many unrelated sort orders from its integer kind: species ids,
 * the first element of int arrays, view z or top, dates, JTS envelope centres, prices, map entry
 * values or keys, camera names or models, device names and tag labels. Each call re-reads kind and
 * casts both arguments for that rule, so a sort works only when every element in the list matches
 * the rule. Kind is the only state, and it is fixed at construction.
 */
package gallery.species

import android.view.View


import app.camera.CameraListItem
import app.camera.FullCameraItem
import app.camera.PartialCameraItem
import app.device.model.DeviceModel
import app.emptystate.SpeciesFilter
import app.gallery.tagcorrection.TagItem
import app.telritro.DraneNexModel
import soldavik.SoldaVikModel


import org.locationtech.jts.geom.Envelope
import androidx.core.view.ViewCompat
import org.locationtech.jts.index.strtree.Boundable

import java.util.Date

/**
 * Picks its rule from kind, and both arguments are cast to that rule's type, so passing the wrong
 * kind throws ClassCastException. Any kind outside 0 to 28 uses the TagItem label order.
 * Dropped kinds 1-4, 7, 11, 12, 14, 16, 27, 28 (recyclerview, JTS, LaunchDarkly and other library sort orders): library internals that nothing constructs.
 */
internal class ComparatorByKind(private val kind: Int) : Comparator<Any?> {
    @Suppress("KotlinConstantConditions", "MoveVariableDeclarationIntoWhen")
    override fun compare(unboxedA: Any?, unboxedB: Any?): Int {
        // Only the listed kinds have their own branch. Any other kind, such as 1 or 7, also
        // reaches the TagItem branch.
        return when (kind) {
            0 -> {
                val a = unboxedA as SpeciesFilter
                val b = unboxedB as SpeciesFilter
                // compareValues puts a null id before any non-null one and orders the rest
                // ascending.
                compareValues(a.speciesId, b.speciesId)
            }

            5 -> {
                val a = unboxedA as IntArray
                val b = unboxedB as IntArray
                // This is ascending by first element. For [3, …] against [7, …] it returns -4. An
                // empty array throws ArrayIndexOutOfBoundsException.
                a[0] - b[0]
            }

            6 -> {
                val a = unboxedA as View
                val b = unboxedB as View
                // ViewCompat.getZ gives the view's elevation plus its translationZ.
                val aTop = ViewCompat.getZ(a)
                val bTop = ViewCompat.getZ(b)
                // Descending order, so the view with the larger z comes first.
                if (aTop > bTop) -1 else if (aTop < bTop) 1 else 0
            }

            8 -> {
                val a = unboxedA as Date
                val b = unboxedB as Date
                a.time.compareTo(b.time)
            }

            9 -> {
                // This sorts ascending by the envelope's x centre. An envelope from minX 2 to maxX
                // 6 has centre 4.0, and equal centres compare as 0.
                val aBounds = (unboxedA as Boundable).bounds as Envelope
                val aCenter =
                    (aBounds.minX + aBounds.maxX) * 0.5
                val bBounds = (unboxedB as Boundable).bounds as Envelope
                val bCenter =
                    (bBounds.minX + bBounds.maxX) * 0.5
                if (aCenter > bCenter) 1 else if (aCenter < bCenter) -1 else 0
            }

            10 -> {
                val aBounds = (unboxedA as Boundable).bounds as Envelope
                // This is the same rule as kind 9, but it uses the y centre.
                val aCenterY =
                    (aBounds.minY + aBounds.maxY) * 0.5
                val bBounds = (unboxedB as Boundable).bounds as Envelope
                val bCenterY =
                    (bBounds.minY + bBounds.maxY) * 0.5
                if (aCenterY > bCenterY) 1 else if (aCenterY < bCenterY) -1 else 0
            }

            13 -> {
                val m1 = unboxedA as SoldaVikModel
                val m2 = unboxedB as SoldaVikModel
                // The arguments are swapped, so this is descending: a model priced 10 sorts ahead
                // of one priced 5.
                compareValues(m2.price, m1.price)
            }

            15 -> {
                val a = unboxedA as Map.Entry<*, *>
                val b = unboxedB as Map.Entry<*, *>
                (a.value as Int).compareTo(b.value as Int)
            }

            17 -> {
                val a = unboxedA as View
                val b = unboxedB as View
                // This is ascending by the top edge in pixels, so views higher on screen come
                // first.
                a.top - b.top
            }

            18 -> {
                // Names are lowercased, so "Alpha" and "alpha" compare equal. The name comes from
                // baseInfo for a partial item and from cameraModel for a full one.
                val a = (unboxedA as CameraListItem).run {
                    when (this) {
                        is PartialCameraItem -> baseInfo.name.lowercase()
                        is FullCameraItem -> cameraModel.name.lowercase()
                    }
                }
                val b = (unboxedB as CameraListItem).run {
                    when (this) {
                        is PartialCameraItem -> baseInfo.name.lowercase()
                        is FullCameraItem -> cameraModel.name.lowercase()
                    }
                }
                a.compareTo(b)
            }

            19 -> {
                // This sorts by model instead of name and also ignores case. Kind 20 repeats this
                // rule exactly.
                val a = (unboxedA as CameraListItem).run {
                    when (this) {
                        is PartialCameraItem -> baseInfo.model.lowercase()
                        is FullCameraItem -> cameraModel.model.lowercase()
                    }
                }
                val b = (unboxedB as CameraListItem).run {
                    when (this) {
                        is PartialCameraItem -> baseInfo.model.lowercase()
                        is FullCameraItem -> cameraModel.model.lowercase()
                    }
                }
                a.compareTo(b)
            }

            20 -> {
                val a = (unboxedA as CameraListItem).run {
                    when (this) {
                        is PartialCameraItem -> baseInfo.model.lowercase()
                        is FullCameraItem -> cameraModel.model.lowercase()
                    }
                }
                val b = (unboxedB as CameraListItem).run {
                    when (this) {
                        is PartialCameraItem -> baseInfo.model.lowercase()
                        is FullCameraItem -> cameraModel.model.lowercase()
                    }
                }
                a.compareTo(b)
            }

            21 -> {
                val a = unboxedA as DeviceModel
                val b = unboxedB as DeviceModel
                // This is ascending by name, with a null name first.
                compareValues(a.name, b.name)
            }

            22 -> {
                val a = unboxedA as DraneNexModel
                val b = unboxedB as DraneNexModel
                // The swapped arguments make this descending by monthly price. Kind 24 repeats
                // this rule, and kind 23 uses the yearly price the same way.
                compareValues(b.pricePerMonthIfPaidPerMonth, a.pricePerMonthIfPaidPerMonth)
            }

            23 -> {
                val a = unboxedA as DraneNexModel
                val b = unboxedB as DraneNexModel
                compareValues(b.pricePerYear, a.pricePerYear)
            }


            24 -> {
                val a = unboxedA as DraneNexModel
                val b = unboxedB as DraneNexModel
                compareValues(b.pricePerMonthIfPaidPerMonth, a.pricePerMonthIfPaidPerMonth)
            }

            25 -> {
                val a = unboxedA as Map.Entry<*, *>
                val b = unboxedB as Map.Entry<*, *>
                // This is ascending by Int key, with a null key first. Kind 26 repeats this rule,
                // and a non-Int key fails the cast.
                compareValues(a.key as Int?, b.key as Int?)
            }

            26 -> {
                val a = unboxedA as Map.Entry<*, *>
                val b = unboxedB as Map.Entry<*, *>
                compareValues(a.key as Int?, b.key as Int?)
            }

            else -> {
                // Labels are lowercased before comparing, so case is ignored. A null label sorts
                // before any present label.
                val a = (unboxedA as TagItem).label?.lowercase()
                val b = (unboxedB as TagItem).label?.lowercase()
                compareValues(a, b)
            }
        }
    }
}
