package app.room.dao

import G.M0_2
import G.N0_2
import G.X0_2
import G0.m_2
import G0.o_2
import J.D_2
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.CameraIds
import app.notification.NotificationEntity
import app.weather2.WeatherDataset
import app.wrapper.DebugFlags
import c1.E_2
import com.jalrinex.mapsgl.style.ColorScale
import g1.l0
import i1.N_2
import j0.F1_2
import j1.h0_2
import q1.B_2
import q1.i_2
import q1.z_2
import s0.t_2

// One Function1 type whose behaviour is chosen by [kind].
class MultiActionFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The owner argument is ignored. Behaviour depends only on kind.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * Each branch casts value to the type it expects, so a mismatched argument throws
     * ClassCastException. Any kind outside 0..28 falls to the last branch, which expects a
     * Throwable.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { // Reads every row of the notifications table
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM notifications")
            try {
                // All column indexes are resolved once, before stepping. A column missing from the
                // result makes this throw before any row is read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val categoryIndex = getColumnIndexOrThrow(statement, "category")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val readIndex = getColumnIndexOrThrow(statement, "read")
                val levelIndex = getColumnIndexOrThrow(statement, "level")
                val iconIndex = getColumnIndexOrThrow(statement, "icon")
                val targetKindIndex = getColumnIndexOrThrow(statement, "targetKind")
                val targetIdIndex = getColumnIndexOrThrow(statement, "targetId")
                val result = mutableListOf<NotificationEntity>()
                // step() returns false after the last row, so an empty table yields an empty list.
                while (statement.step()) {
                    result += NotificationEntity(
                        id = statement.getText(idIndex),
                        title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                        content = if (statement.isNull(contentIndex)) null else statement.getText(contentIndex),
                        category = if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex),
                        createdAt = if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex),
                        read = statement.getLong(readIndex).toInt() != 0,
                        level = if (statement.isNull(levelIndex)) null else statement.getText(levelIndex),
                        icon = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex),
                        targetKind = if (statement.isNull(targetKindIndex)) null else statement.getText(targetKindIndex),
                        targetId = if (statement.isNull(targetIdIndex)) null else statement.getText(targetIdIndex).let { CameraIds.fromString(it) },
                    )
                }
                result
            } finally {
                // The statement is closed even when a column lookup or a row read throws.
                statement.close()
            }
        }

        1 -> {
            (value as N_2).a()
            Unit
        }

        2 -> {
            (value as l0)
            Unit
        }

        3 -> {
            (value as Long)
            Unit
        }

        4 -> {
            (value as t_2).run {
                G.x_2.a
                val context = d(LocalContext) as Context
                val flag = d(h0_2.h) as G1.c_2
                // With no location available, run returns null and w_2 is never called.
                val userLocation = d(N0_2.a) as M0_2? ?: return@run null
                G.w_2(context, flag, userLocation.a, userLocation.b)
            }
        }

        5 -> {
            (value as B_2).run {
                z_2.a[1]
                b(q1.x_2.c, i_2.d)
            }
            Unit
        }

        6 -> {
            X0_2(value as Int)
        }

        7 -> {
            // Notifies every registered observer under the shared lock
            synchronized(o_2.c) {
                o_2.i.let {
                    // Observers run in list order while the lock is held. Each element must be a
                    // Function1, or the cast throws.
                    for (i in 0 until it.size) (it[i] as Function1<Any?, Any?>).invoke(value)
                }
            }
            Unit
        }

        8 -> {
            (value as m_2)
            Unit
        }

        9 -> {
            (value as S8.h_2)
            S8.b_2.e
        }

        // This is true for every state except HalfExpanded, and kinds 11 and 12 behave the same
        // way.
        10 -> {
            (value as F1_2) != F1_2.HalfExpanded
        }

        11 -> {
            (value as F1_2) != F1_2.HalfExpanded
        }

        12 -> {
            (value as F1_2) != F1_2.HalfExpanded
        }

        // The input is halved, so 10f gives 5f.
        13 -> {
            (value as Float) / 2f
        }

        14 -> {
            (value as E_2)
            true
        }

        15 -> {
            (value as Int).javaClass
            Float.NaN
        }

        16 -> {
            true
        }

        17 -> {
            val context = (value as t_2).d(LocalContext) as Context
            val hasLeanback = context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            // Devices reporting the leanback (TV) feature get D_2.b, and all others get J.A_2.c.
            if (hasLeanback) D_2.b
            else J.A_2.c
        }

        18 -> {
            (value as O0.b_2)
            Unit
        }

        19 -> {
            (value as E_2)
            true
        }

        20 -> {
            (value as Long)
            Unit
        }

        21 -> {
            val type = value as E_2?
            !(if (type == null) false else E_2.a(type.a, 2))
        }

        22 -> {
            (value as Float)
            Unit
        }

        23 -> {
            (value as c1.w_2).let { it.d && it.h }
        }

        24 -> {
            (value as O0.b_2)
            true
        }

        25 -> {
            (value as c1.w_2)
            true
        }

        26 -> {
            (value as WeatherDataset).code
        }

        27 -> {
            (value as String)
            Unit
        }

        28 -> {
            ColorScale.a(value as Double)
        }

        else -> {
            (value as Throwable)
            DebugFlags.debugEnabled
            Unit
        }
    }
}
