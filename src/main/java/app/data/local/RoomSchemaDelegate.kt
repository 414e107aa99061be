/*
 * Runs Room's open callbacks for eight table layouts through one class, choosing the layout by
 * databaseIndex: 0 custom_tags, 1 notifications, 2 SpyLogItemEntity, 3 to 6 GalleryPhotoEntity,
 * and 7 or any other value LocalCacheEntity. Each secondary constructor fixes a version and a pair
 * of identity hashes for one layout. createAllTables and dropAllTables build or remove the table,
 * onValidateSchema compares the live table with an expected layout, and onOpen hands the
 * connection to the concrete database class. Every method switches on the same index, so adding a
 * schema needs a branch in each method plus a matching constructor.
 */
package app.data.local

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.settings.ui.DatabaseTransactions
import dalritor.applink.base.network.cache.LocalCacheDb_Impl
import dalritor.applink.component.customtags.db.CustomTagDatabase_Impl
import dalritor.applink.component.notifications.db.NotificationDatabase_Impl
import dalritor.applink.gallery.db.GalleryPhotoDatabase_Impl
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase_Impl
import dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase_Impl
import dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase_Impl
import dalritor.spykit.log.db.SpyLogDb_Impl

/**
 * Schema delegate shared by several databases; [databaseIndex] selects which schema is handled.
 */
class RoomSchemaDelegate private constructor(
    val databaseIndex: Int,
    val database: RoomDatabase,
    version: Int,
    identityHash: String,
    legacyIdentityHash: String
) : RoomOpenDelegate(version, identityHash, legacyIdentityHash) {

    /**
     * Each constructor fixes the index, version and two hashes for one schema. The identity hash
     * passed here must equal the value that createAllTables writes into room_master_table for the same index.
     * For example, indexes 3 to 6 all write 62e103ceb7528bb4fd1ff4ca8cb87cc2, the hash given here.
     * This constructor takes the index from the caller and gives version 7. Indexes 3 to 6 can
     * only arrive through it or the next one, since the other constructors fix 7, 0, 1 and 2.
     */
    constructor(database: RoomDatabase, databaseIndex: Int) : this(databaseIndex, database, version = 7, "62e103ceb7528bb4fd1ff4ca8cb87cc2", "ac7ec97493e720b7e31e817f0d106d9b")

    /**
     * Same hashes as the constructor above, with the index again taken from the caller, but the
     * version is 5 instead of 7. Room compares this version with the version stored in the opened
     * file, so the two constructors differ only in that comparison.
     */
    constructor(database: RoomDatabase, databaseIndex: Int, legacy: Boolean) : this(databaseIndex, database, version = 5, "62e103ceb7528bb4fd1ff4ca8cb87cc2", "ac7ec97493e720b7e31e817f0d106d9b")

    /**
     * Index 7 has no branch of its own. In every when below it falls to else, which handles
     * LocalCacheEntity and casts database to LocalCacheDb_Impl. The parameter type already ensures
     * that this cast succeeds.
     */
    constructor(database: LocalCacheDb_Impl) : this(databaseIndex = 7, database, version = 2, "8f49fc93aee8f57d316f11b9c7f4cc5a", "cf472516fd5e3fca54cd541877edf3b7")

    /**
     * Index 0 selects the custom_tags branch in every method. Because the parameter is a
     * CustomTagDatabase_Impl, the cast in branch 0 of onOpen always succeeds for a delegate built
     * here.
     */
    constructor(database: CustomTagDatabase_Impl) : this(databaseIndex = 0, database, version = 1, "af8f1195e1551ce52a7392652ec25dbb", "c74ceb80c2fa50528765c49ac6c98913")

    /**
     * Index 1 with version 2 selects the notifications branches. The parameter type matches the
     * NotificationDatabase_Impl cast in branch 1 of onOpen.
     */
    constructor(database: NotificationDatabase_Impl) : this(databaseIndex = 1, database, version = 2, "e60e7a9157cfb13ca8b411482c2dcdb5", "d2434ee90d4b2b38a75b6cbfd9a8b907")

    /**
     * Index 2 with version 1 selects the SpyLogItemEntity branches. The parameter type matches the
     * SpyLogDb_Impl cast in branch 2 of onOpen.
     */
    constructor(database: SpyLogDb_Impl) : this(databaseIndex = 2, database, version = 1, "0e6fcbd830f4c8ff62f34887b9d45fec", "50648a0debf2f6e60e41299df10ca6d2")

    /**
     * Builds the schema for this index in three steps: it creates the entity table, creates
     * room_master_table, then stores this layout's hash in the row with id 42. CREATE TABLE IF NOT
     * EXISTS and INSERT OR REPLACE let a second run on the same file leave one table and one hash
     * row instead of failing.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // else catches index 7 and also every value outside 0 to 7, such as -1 or 9. Those values
        // build the LocalCacheEntity table rather than raising an error.
        when (databaseIndex) {
            0 -> {
                // id is the only key and the only NOT NULL column, while name may be null. Branch
                // 0 of onValidateSchema expects exactly this: id with notNull true and key
                // position 1, name with false and 0.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_tags` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // With id fixed at 42, INSERT OR REPLACE overwrites the earlier hash row instead
                // of adding a second one. The table therefore holds one hash however often this
                // runs.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af8f1195e1551ce52a7392652ec25dbb')")
            }
            1 -> {
                // Only id and read are NOT NULL. The other eight TEXT columns accept null, which
                // is why branch 1 of onValidateSchema marks them notNull false.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT, `content` TEXT, `category` TEXT, `createdAt` TEXT, `read` INTEGER NOT NULL, `level` TEXT, `icon` TEXT, `targetKind` TEXT, `targetId` TEXT, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e60e7a9157cfb13ca8b411482c2dcdb5')")
            }
            2 -> {
                // uid is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so SQLite reports it
                // as nullable. For that reason branch 2 of onValidateSchema expects uid with
                // notNull false, even though it is the key. The other five columns are NOT NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SpyLogItemEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `priority` INTEGER NOT NULL, `category` TEXT NOT NULL, `date` INTEGER NOT NULL, `thread` TEXT NOT NULL, `message` TEXT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e6fcbd830f4c8ff62f34887b9d45fec')")
            }
            3 -> {
                // Indexes 3 to 6 create the identical GalleryPhotoEntity table and write the same
                // hash. They differ only in the database class that onOpen casts to.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GalleryPhotoEntity` (`photoId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `mediumThumbnailUrl` TEXT NOT NULL, `largeThumbnailUrl` TEXT NOT NULL, `fullscreenUrl` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `species` TEXT NOT NULL, `customTags` TEXT NOT NULL, `hdStatus` TEXT NOT NULL, `videoPreviewUrls` TEXT NOT NULL, `hdVideoStatus` TEXT NOT NULL, `hdVideoUrl` TEXT NOT NULL, `isStreamVideo` INTEGER NOT NULL, `streamVideoDuration` INTEGER NOT NULL, `streamVideoUrl` TEXT NOT NULL, PRIMARY KEY(`photoId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This string must stay equal to the identity hash in the two index-taking
                // constructors. Indexes 4, 5 and 6 repeat it.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e103ceb7528bb4fd1ff4ca8cb87cc2')")
            }
            4 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GalleryPhotoEntity` (`photoId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `mediumThumbnailUrl` TEXT NOT NULL, `largeThumbnailUrl` TEXT NOT NULL, `fullscreenUrl` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `species` TEXT NOT NULL, `customTags` TEXT NOT NULL, `hdStatus` TEXT NOT NULL, `videoPreviewUrls` TEXT NOT NULL, `hdVideoStatus` TEXT NOT NULL, `hdVideoUrl` TEXT NOT NULL, `isStreamVideo` INTEGER NOT NULL, `streamVideoDuration` INTEGER NOT NULL, `streamVideoUrl` TEXT NOT NULL, PRIMARY KEY(`photoId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e103ceb7528bb4fd1ff4ca8cb87cc2')")
            }
            5 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GalleryPhotoEntity` (`photoId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `mediumThumbnailUrl` TEXT NOT NULL, `largeThumbnailUrl` TEXT NOT NULL, `fullscreenUrl` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `species` TEXT NOT NULL, `customTags` TEXT NOT NULL, `hdStatus` TEXT NOT NULL, `videoPreviewUrls` TEXT NOT NULL, `hdVideoStatus` TEXT NOT NULL, `hdVideoUrl` TEXT NOT NULL, `isStreamVideo` INTEGER NOT NULL, `streamVideoDuration` INTEGER NOT NULL, `streamVideoUrl` TEXT NOT NULL, PRIMARY KEY(`photoId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e103ceb7528bb4fd1ff4ca8cb87cc2')")
            }
            6 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GalleryPhotoEntity` (`photoId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `mediumThumbnailUrl` TEXT NOT NULL, `largeThumbnailUrl` TEXT NOT NULL, `fullscreenUrl` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `species` TEXT NOT NULL, `customTags` TEXT NOT NULL, `hdStatus` TEXT NOT NULL, `videoPreviewUrls` TEXT NOT NULL, `hdVideoStatus` TEXT NOT NULL, `hdVideoUrl` TEXT NOT NULL, `isStreamVideo` INTEGER NOT NULL, `streamVideoDuration` INTEGER NOT NULL, `streamVideoUrl` TEXT NOT NULL, PRIMARY KEY(`photoId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e103ceb7528bb4fd1ff4ca8cb87cc2')")
            }
            else -> {
                // url is the key. lastQueried, updatedOn and obsolete are INTEGER and json is
                // TEXT, and all five are NOT NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `LocalCacheEntity` (`url` TEXT NOT NULL, `lastQueried` INTEGER NOT NULL, `updatedOn` INTEGER NOT NULL, `json` TEXT NOT NULL, `obsolete` INTEGER NOT NULL, PRIMARY KEY(`url`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash must match the identity hash in the LocalCacheDb_Impl constructor.
                // Every index that reaches else writes it, including values other than 7.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f49fc93aee8f57d316f11b9c7f4cc5a')")
            }
        }
    }

    /**
     * Drops only the entity table of this index. room_master_table and its hash row stay, and the
     * next run of createAllTables replaces that row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // Branches 3 to 6 drop the same table name. Whichever gallery database owns the
        // connection, the result is the same.
        when (databaseIndex) {
            0 -> {
                connection.execSQL("DROP TABLE IF EXISTS `custom_tags`")
            }
            1 -> {
                connection.execSQL("DROP TABLE IF EXISTS `notifications`")
            }
            2 -> {
                connection.execSQL("DROP TABLE IF EXISTS `SpyLogItemEntity`")
            }
            3 -> {
                connection.execSQL("DROP TABLE IF EXISTS `GalleryPhotoEntity`")
            }
            4 -> {
                connection.execSQL("DROP TABLE IF EXISTS `GalleryPhotoEntity`")
            }
            5 -> {
                connection.execSQL("DROP TABLE IF EXISTS `GalleryPhotoEntity`")
            }
            6 -> {
                connection.execSQL("DROP TABLE IF EXISTS `GalleryPhotoEntity`")
            }
            else -> {
                // As in createAllTables, index 7 and every value outside 0 to 6 drop
                // LocalCacheEntity.
                connection.execSQL("DROP TABLE IF EXISTS `LocalCacheEntity`")
            }
        }
    }

    /**
     * Every branch is empty, so nothing extra runs after the tables are created, whatever the
     * index.
     */
    override fun onCreate(connection: SQLiteConnection) {
        when (databaseIndex) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            else -> {}
        }
    }

    /**
     * Casts database to the class tied to this index and passes it the opened connection. The
     * database must really be that class. For example, a delegate built by an index-taking
     * constructor with index 4 but given a GalleryPhotoDatabase_Impl throws ClassCastException
     * here.
     */
    override fun onOpen(connection: SQLiteConnection) {
        when (databaseIndex) {
            // The typed constructor for index 0 guarantees a CustomTagDatabase_Impl, so this cast
            // succeeds for delegates built through it.
            0 -> {
                (database as CustomTagDatabase_Impl).onConnectionOpened(connection)
            }
            1 -> {
                (database as NotificationDatabase_Impl).onConnectionOpened(connection)
            }
            2 -> {
                (database as SpyLogDb_Impl).onConnectionOpened(connection)
            }
            // Index 3 is reached only through the two index-taking constructors. The caller must
            // pair it with a GalleryPhotoDatabase_Impl.
            3 -> {
                (database as GalleryPhotoDatabase_Impl).onConnectionOpened(connection)
            }
            // Index 4 requires a GallerySharedPhotoDatabase_Impl, although its table layout
            // matches index 3.
            4 -> {
                (database as GallerySharedPhotoDatabase_Impl).onConnectionOpened(connection)
            }
            // Index 5 requires an UnfilteredGalleryPhotoCacheDatabase_Impl.
            5 -> {
                (database as UnfilteredGalleryPhotoCacheDatabase_Impl).onConnectionOpened(connection)
            }
            // Index 6 requires an UnfilteredGallerySharedPhotoCacheDatabase_Impl.
            6 -> {
                (database as UnfilteredGallerySharedPhotoCacheDatabase_Impl).onConnectionOpened(connection)
            }
            else -> {
                (database as LocalCacheDb_Impl).onConnectionOpened(connection)
            }
        }
    }

    /**
     * Every branch is empty, so nothing runs after a migration for any index.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        when (databaseIndex) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            else -> {}
        }
    }

    /**
     * Every branch, including else, makes the same DatabaseTransactions.prepareConnection call on
     * the connection. The per-index split changes nothing here.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        when (databaseIndex) {
            0 -> DatabaseTransactions.prepareConnection(connection)
            1 -> DatabaseTransactions.prepareConnection(connection)
            2 -> DatabaseTransactions.prepareConnection(connection)
            3 -> DatabaseTransactions.prepareConnection(connection)
            4 -> DatabaseTransactions.prepareConnection(connection)
            5 -> DatabaseTransactions.prepareConnection(connection)
            6 -> DatabaseTransactions.prepareConnection(connection)
            else -> DatabaseTransactions.prepareConnection(connection)
        }
    }

    /**
     * Builds the expected columns for this index and compares them with what TableInfo.read reads
     * from the connection. When they differ, it returns false with both schemas in the message.
     * The expected map must stay in step with the CREATE statement in createAllTables for the same index;
     * editing one without the other makes this check fail.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each branch builds its own expected TableInfo and returns from inside the branch. The
        // when therefore always ends in a return.
        when (databaseIndex) {
            0 -> {
                val map = mutableMapOf<String, TableInfo.Column>()
                // The arguments are the column name, the declared type, whether it is NOT NULL,
                // and its primary key position. Position 1 marks the first key column and 0 marks
                // a column outside the key. Here id TEXT NOT NULL PRIMARY KEY becomes "TEXT",
                // true, 1.
                map["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
                map["name"] = TableInfo.Column("name", "TEXT", false, 0, null, 1)
                // The two empty sets state that the table has no foreign keys and no indices. The
                // expected layout is the column map alone.
                val expected = TableInfo("custom_tags", map, LinkedHashSet(), LinkedHashSet())
                // Reads the table's current columns, foreign keys and indices from the connection,
                // so the result reflects the file as it is.
                val information = TableInfo.read(connection, "custom_tags")
                // TableInfo equality covers the name, columns, foreign keys and indices. A
                // difference in any column's type, nullability or key position makes this branch
                // return false.
                return if (expected != information) {
                    // The text in parentheses names the entity class and appears only in the
                    // message.
                    ValidationResult(false, "custom_tags(dalritor.applink.component.customtags.db.CustomTagEntity).\n Expected:\n$expected\n Found:\n$information")
                } else {
                    // On a match the result carries no message.
                    ValidationResult(true, null)
                }
            }
            1 -> {
                val map = mutableMapOf<String, TableInfo.Column>()
                map["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
                map["title"] = TableInfo.Column("title", "TEXT", false, 0, null, 1)
                map["content"] = TableInfo.Column("content", "TEXT", false, 0, null, 1)
                map["category"] = TableInfo.Column("category", "TEXT", false, 0, null, 1)
                map["createdAt"] = TableInfo.Column("createdAt", "TEXT", false, 0, null, 1)
                // read is the only column besides id with notNull true, mirroring the NOT NULL in
                // the CREATE statement.
                map["read"] = TableInfo.Column("read", "INTEGER", true, 0, null, 1)
                map["level"] = TableInfo.Column("level", "TEXT", false, 0, null, 1)
                map["icon"] = TableInfo.Column("icon", "TEXT", false, 0, null, 1)
                map["targetKind"] = TableInfo.Column("targetKind", "TEXT", false, 0, null, 1)
                map["targetId"] = TableInfo.Column("targetId", "TEXT", false, 0, null, 1)
                val expected = TableInfo("notifications", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfo.read(connection, "notifications")
                // For example, if a note TEXT column were added to the notifications CREATE
                // statement but not to this map, read would return eleven columns against ten, and
                // validation would fail with both lists in the message.
                return if (expected != information) {
                    ValidationResult(false, "notifications(dalritor.applink.component.notifications.data.NotificationEntity).\n Expected:\n$expected\n Found:\n$information")
                } else {
                    ValidationResult(true, null)
                }
            }
            2 -> {
                val map = mutableMapOf<String, TableInfo.Column>()
                // notNull is false even though uid is the key, because the CREATE statement omits
                // NOT NULL and SQLite reports what was declared. Setting it to true would fail on
                // every existing file.
                map["uid"] = TableInfo.Column("uid", "INTEGER", false, 1, null, 1)
                map["priority"] = TableInfo.Column("priority", "INTEGER", true, 0, null, 1)
                map["category"] = TableInfo.Column("category", "TEXT", true, 0, null, 1)
                map["date"] = TableInfo.Column("date", "INTEGER", true, 0, null, 1)
                map["thread"] = TableInfo.Column("thread", "TEXT", true, 0, null, 1)
                // All five non-key columns here are NOT NULL, as in the CREATE statement for index
                // 2.
                map["message"] = TableInfo.Column("message", "TEXT", true, 0, null, 1)
                val expected = TableInfo("SpyLogItemEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfo.read(connection, "SpyLogItemEntity")
                return if (expected != information) {
                    ValidationResult(false, "SpyLogItemEntity(dalritor.spykit.log.db.SpyLogItemEntity).\n Expected:\n$expected\n Found:\n$information")
                } else {
                    ValidationResult(true, null)
                }
            }
            3 -> {
                val map = mutableMapOf<String, TableInfo.Column>()
                // These sixteen entries must match the GalleryPhotoEntity CREATE statement in createAllTables.
                // Branches 4, 5 and 6 repeat the same list and need the same edit.
                map["photoId"] = TableInfo.Column("photoId", "TEXT", true, 1, null, 1)
                map["cameraId"] = TableInfo.Column("cameraId", "TEXT", true, 0, null, 1)
                map["mediumThumbnailUrl"] = TableInfo.Column("mediumThumbnailUrl", "TEXT", true, 0, null, 1)
                map["largeThumbnailUrl"] = TableInfo.Column("largeThumbnailUrl", "TEXT", true, 0, null, 1)
                map["fullscreenUrl"] = TableInfo.Column("fullscreenUrl", "TEXT", true, 0, null, 1)
                map["dateTaken"] = TableInfo.Column("dateTaken", "INTEGER", true, 0, null, 1)
                map["isFavorite"] = TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1)
                map["species"] = TableInfo.Column("species", "TEXT", true, 0, null, 1)
                map["customTags"] = TableInfo.Column("customTags", "TEXT", true, 0, null, 1)
                map["hdStatus"] = TableInfo.Column("hdStatus", "TEXT", true, 0, null, 1)
                map["videoPreviewUrls"] = TableInfo.Column("videoPreviewUrls", "TEXT", true, 0, null, 1)
                map["hdVideoStatus"] = TableInfo.Column("hdVideoStatus", "TEXT", true, 0, null, 1)
                map["hdVideoUrl"] = TableInfo.Column("hdVideoUrl", "TEXT", true, 0, null, 1)
                map["isStreamVideo"] = TableInfo.Column("isStreamVideo", "INTEGER", true, 0, null, 1)
                map["streamVideoDuration"] = TableInfo.Column("streamVideoDuration", "INTEGER", true, 0, null, 1)
                map["streamVideoUrl"] = TableInfo.Column("streamVideoUrl", "TEXT", true, 0, null, 1)
                // Branches 3 to 6 read the same table name, so the check is identical whichever
                // gallery database is open.
                val expected = TableInfo("GalleryPhotoEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfo.read(connection, "GalleryPhotoEntity")
                return if (expected != information) {
                    ValidationResult(false, "GalleryPhotoEntity(dalritor.applink.gallery.db.entity.GalleryPhotoEntity).\n Expected:\n$expected\n Found:\n$information")
                } else {
                    ValidationResult(true, null)
                }
            }
            // Same expected layout and table as branch 3, so the same rules apply.
            4 -> {
                val map = mutableMapOf<String, TableInfo.Column>()
                map["photoId"] = TableInfo.Column("photoId", "TEXT", true, 1, null, 1)
                map["cameraId"] = TableInfo.Column("cameraId", "TEXT", true, 0, null, 1)
                map["mediumThumbnailUrl"] = TableInfo.Column("mediumThumbnailUrl", "TEXT", true, 0, null, 1)
                map["largeThumbnailUrl"] = TableInfo.Column("largeThumbnailUrl", "TEXT", true, 0, null, 1)
                map["fullscreenUrl"] = TableInfo.Column("fullscreenUrl", "TEXT", true, 0, null, 1)
                map["dateTaken"] = TableInfo.Column("dateTaken", "INTEGER", true, 0, null, 1)
                map["isFavorite"] = TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1)
                map["species"] = TableInfo.Column("species", "TEXT", true, 0, null, 1)
                map["customTags"] = TableInfo.Column("customTags", "TEXT", true, 0, null, 1)
                map["hdStatus"] = TableInfo.Column("hdStatus", "TEXT", true, 0, null, 1)
                map["videoPreviewUrls"] = TableInfo.Column("videoPreviewUrls", "TEXT", true, 0, null, 1)
                map["hdVideoStatus"] = TableInfo.Column("hdVideoStatus", "TEXT", true, 0, null, 1)
                map["hdVideoUrl"] = TableInfo.Column("hdVideoUrl", "TEXT", true, 0, null, 1)
                map["isStreamVideo"] = TableInfo.Column("isStreamVideo", "INTEGER", true, 0, null, 1)
                map["streamVideoDuration"] = TableInfo.Column("streamVideoDuration", "INTEGER", true, 0, null, 1)
                map["streamVideoUrl"] = TableInfo.Column("streamVideoUrl", "TEXT", true, 0, null, 1)
                val expected = TableInfo("GalleryPhotoEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfo.read(connection, "GalleryPhotoEntity")
                return if (expected != information) {
                    ValidationResult(false, "GalleryPhotoEntity(dalritor.applink.gallery.db.entity.GalleryPhotoEntity).\n Expected:\n$expected\n Found:\n$information")
                } else {
                    ValidationResult(true, null)
                }
            }
            // Same expected layout as branch 3. A schema change to the gallery table needs this
            // copy updated too.
            5 -> {
                val map = mutableMapOf<String, TableInfo.Column>()
                map["photoId"] = TableInfo.Column("photoId", "TEXT", true, 1, null, 1)
                map["cameraId"] = TableInfo.Column("cameraId", "TEXT", true, 0, null, 1)
                map["mediumThumbnailUrl"] = TableInfo.Column("mediumThumbnailUrl", "TEXT", true, 0, null, 1)
                map["largeThumbnailUrl"] = TableInfo.Column("largeThumbnailUrl", "TEXT", true, 0, null, 1)
                map["fullscreenUrl"] = TableInfo.Column("fullscreenUrl", "TEXT", true, 0, null, 1)
                map["dateTaken"] = TableInfo.Column("dateTaken", "INTEGER", true, 0, null, 1)
                map["isFavorite"] = TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1)
                map["species"] = TableInfo.Column("species", "TEXT", true, 0, null, 1)
                map["customTags"] = TableInfo.Column("customTags", "TEXT", true, 0, null, 1)
                map["hdStatus"] = TableInfo.Column("hdStatus", "TEXT", true, 0, null, 1)
                map["videoPreviewUrls"] = TableInfo.Column("videoPreviewUrls", "TEXT", true, 0, null, 1)
                map["hdVideoStatus"] = TableInfo.Column("hdVideoStatus", "TEXT", true, 0, null, 1)
                map["hdVideoUrl"] = TableInfo.Column("hdVideoUrl", "TEXT", true, 0, null, 1)
                map["isStreamVideo"] = TableInfo.Column("isStreamVideo", "INTEGER", true, 0, null, 1)
                map["streamVideoDuration"] = TableInfo.Column("streamVideoDuration", "INTEGER", true, 0, null, 1)
                map["streamVideoUrl"] = TableInfo.Column("streamVideoUrl", "TEXT", true, 0, null, 1)
                val expected = TableInfo("GalleryPhotoEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfo.read(connection, "GalleryPhotoEntity")
                return if (expected != information) {
                    ValidationResult(false, "GalleryPhotoEntity(dalritor.applink.gallery.db.entity.GalleryPhotoEntity).\n Expected:\n$expected\n Found:\n$information")
                } else {
                    ValidationResult(true, null)
                }
            }
            // Same expected layout as branch 3, and the last of the four gallery copies.
            6 -> {
                val map = mutableMapOf<String, TableInfo.Column>()
                map["photoId"] = TableInfo.Column("photoId", "TEXT", true, 1, null, 1)
                map["cameraId"] = TableInfo.Column("cameraId", "TEXT", true, 0, null, 1)
                map["mediumThumbnailUrl"] = TableInfo.Column("mediumThumbnailUrl", "TEXT", true, 0, null, 1)
                map["largeThumbnailUrl"] = TableInfo.Column("largeThumbnailUrl", "TEXT", true, 0, null, 1)
                map["fullscreenUrl"] = TableInfo.Column("fullscreenUrl", "TEXT", true, 0, null, 1)
                map["dateTaken"] = TableInfo.Column("dateTaken", "INTEGER", true, 0, null, 1)
                map["isFavorite"] = TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1)
                map["species"] = TableInfo.Column("species", "TEXT", true, 0, null, 1)
                map["customTags"] = TableInfo.Column("customTags", "TEXT", true, 0, null, 1)
                map["hdStatus"] = TableInfo.Column("hdStatus", "TEXT", true, 0, null, 1)
                map["videoPreviewUrls"] = TableInfo.Column("videoPreviewUrls", "TEXT", true, 0, null, 1)
                map["hdVideoStatus"] = TableInfo.Column("hdVideoStatus", "TEXT", true, 0, null, 1)
                map["hdVideoUrl"] = TableInfo.Column("hdVideoUrl", "TEXT", true, 0, null, 1)
                map["isStreamVideo"] = TableInfo.Column("isStreamVideo", "INTEGER", true, 0, null, 1)
                map["streamVideoDuration"] = TableInfo.Column("streamVideoDuration", "INTEGER", true, 0, null, 1)
                map["streamVideoUrl"] = TableInfo.Column("streamVideoUrl", "TEXT", true, 0, null, 1)
                val expected = TableInfo("GalleryPhotoEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfo.read(connection, "GalleryPhotoEntity")
                return if (expected != information) {
                    ValidationResult(false, "GalleryPhotoEntity(dalritor.applink.gallery.db.entity.GalleryPhotoEntity).\n Expected:\n$expected\n Found:\n$information")
                } else {
                    ValidationResult(true, null)
                }
            }
            else -> {
                val map = mutableMapOf<String, TableInfo.Column>()
                // Expected schema for LocalCacheEntity, used for index 7 and for any other
                // unmatched index. Only url is the key, and every column is NOT NULL, as in the
                // CREATE statement in the else branch of createAllTables.
                map["url"] = TableInfo.Column("url", "TEXT", true, 1, null, 1)
                map["lastQueried"] = TableInfo.Column("lastQueried", "INTEGER", true, 0, null, 1)
                map["updatedOn"] = TableInfo.Column("updatedOn", "INTEGER", true, 0, null, 1)
                map["json"] = TableInfo.Column("json", "TEXT", true, 0, null, 1)
                map["obsolete"] = TableInfo.Column("obsolete", "INTEGER", true, 0, null, 1)
                // Like every branch, this expects no foreign keys and no indices. An index added
                // to LocalCacheEntity in the file would make validation fail.
                val expected = TableInfo("LocalCacheEntity", map, LinkedHashSet(), LinkedHashSet())
                // Reads LocalCacheEntity for index 7 and for any other unmatched index, the same
                // fallback as createAllTables.
                val information = TableInfo.read(connection, "LocalCacheEntity")
                return if (expected != information) {
                    ValidationResult(false, "LocalCacheEntity(dalritor.applink.base.network.cache.LocalCacheEntity).\n Expected:\n$expected\n Found:\n$information")
                } else {
                    // Reached only when all five columns, the key and the empty foreign key and
                    // index sets match.
                    ValidationResult(true, null)
                }
            }
        }
    }
}
