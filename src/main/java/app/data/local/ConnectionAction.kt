package app.data.local

import A3.a_2
import F5.f0_2
import android.content.Context
import android.text.Html
import android.widget.TextView
import q1.B_2
import q1.d
import q1.e
import q1.f
import q1.g
import q1.x_2

// Runs the database statement or semantics update selected by type, using value as its argument.
class ConnectionAction(val value: String, val type: Int) :
    Function1<Any?, Any?> {
    /**
     * The expected type of p1 depends on type: a_2 for SQL statements, B_2 for semantics updates,
     * and Context for type 4. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                p1 as a_2
                val statement = p1.h0("DELETE FROM custom_tags WHERE id = ?")
                // The finally block closes the statement even when binding or stepping throws.
                try {
                    statement.g(1, value)
                    statement.e0()
                } finally {
                    statement.close()
                }
            }

            1 -> {
                p1 as a_2
                val statement = p1.h0("SELECT * FROM custom_tags WHERE id = ?")

                var entity: CustomTagEntity? = null
                try {
                    statement.g(1, value)
                    // Column indexes are looked up by name before stepping, so the order of
                    // columns in SELECT * does not matter.
                    val idIndex =
                        f0_2.d(
                            statement,
                            "id"
                        )
                    val nameIndex =
                        f0_2.d(
                            statement, "name"
                        )
                    // When no row matches, entity stays null and null is returned.
                    if (statement.e0()) {
                        val id = statement.U(idIndex)
                        var name: String? = null
                        // A NULL name column leaves name null instead of reading it.
                        if (!statement.j(nameIndex)) {
                            name = statement.U(nameIndex)
                        }

                        entity = CustomTagEntity(id, name)
                    }
                } finally {
                    statement.close()
                }

                return entity
            }

            2 -> {
                p1 as a_2
                val statement = p1.h0("UPDATE notifications SET read = ? WHERE id = ?")

                try {
                    // Binds 1 to the read column, marking the notification with id value as read.
                    statement.a(1, 1L)
                    statement.g(2, value)
                    statement.e0()
                } finally {
                    statement.close()
                }
            }

            3 -> {
                p1 as B_2
                p1.d(value)
                p1.g(5)
            }

            4 -> {
                p1 as Context
                return TextView(p1)
                    .apply {
                        // style resource for the message text
                        setTextAppearance(2132017467)
                        // Line breaks become <br/> because HTML collapses raw newlines. \r\n is
                        // tried first, so "a\r\nb" gives "a<br/>b" with a single break.
                        text = Html.fromHtml(value.replace("(\r\n|\n)".toRegex(), "<br/>"), 0)
                    }
            }

            5 -> {
                p1 as B_2
                p1.d(value)
            }

            6 -> {
                p1 as B_2
                p1.d(value)
            }

            7 -> {
                p1 as B_2
                p1.f(value)
            }

            8 -> {
                p1 as B_2
                p1.d(value)
                p1.g(5)
            }

            9 -> {
                p1 as B_2
                p1.f(value)
                p1.b(x_2.u, 0.0f)
            }

            10 -> {
                p1 as a_2
                val statement = p1.h0("DELETE FROM GalleryPhotoEntity WHERE photoId  = ?")

                try {
                    statement.g(1, value)
                    statement.e0()
                } finally {
                    statement.close()
                }
            }

            // Types 10 to 13 run the same delete.
            11 -> {
                p1 as a_2
                val statement = p1.h0("DELETE FROM GalleryPhotoEntity WHERE photoId  = ?")

                try {
                    statement.g(1, value)
                    statement.e0()
                } finally {
                    statement.close()
                }
            }

            12 -> {
                p1 as a_2
                val statement = p1.h0("DELETE FROM GalleryPhotoEntity WHERE photoId  = ?")

                try {
                    statement.g(1, value)
                    statement.e0()
                } finally {
                    statement.close()
                }
            }

            13 -> {
                p1 as a_2
                val statement = p1.h0("DELETE FROM GalleryPhotoEntity WHERE photoId  = ?")

                try {
                    statement.g(1, value)
                    statement.e0()
                } finally {
                    statement.close()
                }
            }

            14 -> {
                p1 as B_2
                p1.e(1)
                p1.f(value)
            }

            15 -> {
                p1 as B_2
                p1.b(x_2.M, value)
            }

            else -> {
                p1 as a_2
                val statement = p1.h0("DELETE FROM LocalCacheEntity WHERE url == ?")

                try {
                    statement.g(1, value)
                    statement.e0()
                } finally {
                    statement.close()
                }
            }
        }
        // Every branch except types 1 and 4 returns Unit.
        return Unit
    }
}
