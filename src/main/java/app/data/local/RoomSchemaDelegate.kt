package app.data.local

import androidx.recyclerview.widget.M_2
import connection.DbConnection
import app.settings.ui.DatabaseTransactions
import schema.TableInfoReader
import dalritor.applink.base.network.cache.LocalCacheDb_Impl
import dalritor.applink.component.customtags.db.CustomTagDatabase_Impl
import dalritor.applink.component.notifications.db.NotificationDatabase_Impl
import dalritor.applink.gallery.db.GalleryPhotoDatabase_Impl
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase_Impl
import dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase_Impl
import dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase_Impl
import dalritor.spykit.log.db.SpyLogDb_Impl
import sql.SqlExecutor
import storage.DatabaseBase
import tables.ColumnSchema
import tables.TableSchema
import validation.ValidationResult

/**
 * Schema delegate shared by several databases; [databaseIndex] selects which schema is handled.
 */
class RoomSchemaDelegate private constructor(
    val databaseIndex: Int,
    val database: DatabaseBase,
    version: Int,
    identityHash: String,
    legacyIdentityHash: String
) : M_2(version, identityHash, legacyIdentityHash) {

    /**
     * Each constructor fixes the index, version and two hashes for one schema. The identity hash
     * passed here must equal the value that a writes into room_master_table for the same index.
     * For example, indexes 3 to 6 all write 62e103ceb7528bb4fd1ff4ca8cb87cc2, the hash given here.
     * This constructor takes the index from the caller and gives version 7. Indexes 3 to 6 can
     * only arrive through it or the next one, since the other constructors fix 7, 0, 1 and 2.
     */
    constructor(database: DatabaseBase, databaseIndex: Int) : this(databaseIndex, database, version = 7, "62e103ceb7528bb4fd1ff4ca8cb87cc2", "ac7ec97493e720b7e31e817f0d106d9b")

    /**
     * Same index and hashes as the constructor above. The legacy flag is never read; its only
     * effect is choosing this overload, which gives version 5 instead of 7.
     */
    constructor(database: DatabaseBase, databaseIndex: Int, legacy: Boolean) : this(databaseIndex, database, version = 5, "62e103ceb7528bb4fd1ff4ca8cb87cc2", "ac7ec97493e720b7e31e817f0d106d9b")

    /**
     * Index 7 has no branch of its own and reaches every when through else, which is the
     * LocalCacheEntity schema. Any other index outside 0 to 6 lands there too.
     */
    constructor(database: LocalCacheDb_Impl) : this(databaseIndex = 7, database, version = 2, "8f49fc93aee8f57d316f11b9c7f4cc5a", "cf472516fd5e3fca54cd541877edf3b7")

    constructor(database: CustomTagDatabase_Impl) : this(databaseIndex = 0, database, version = 1, "af8f1195e1551ce52a7392652ec25dbb", "c74ceb80c2fa50528765c49ac6c98913")

    constructor(database: NotificationDatabase_Impl) : this(databaseIndex = 1, database, version = 2, "e60e7a9157cfb13ca8b411482c2dcdb5", "d2434ee90d4b2b38a75b6cbfd9a8b907")

    constructor(database: SpyLogDb_Impl) : this(databaseIndex = 2, database, version = 1, "0e6fcbd830f4c8ff62f34887b9d45fec", "50648a0debf2f6e60e41299df10ca6d2")

    /**
     * Creates the entity table for this index, then the room_master_table row. CREATE TABLE IF NOT
     * EXISTS leaves an existing table untouched, so changing a column list here does not alter a
     * table that is already there.
     */
    override fun a(connection: DbConnection) {
        when (databaseIndex) {
            0 -> {
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_tags` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))")
                // Order matters: room_master_table must exist before the INSERT below writes to
                // it.
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one hash row. Each run
                // overwrites that row instead of failing on the primary key.
                SqlExecutor.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af8f1195e1551ce52a7392652ec25dbb')")
            }
            1 -> {
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT, `content` TEXT, `category` TEXT, `createdAt` TEXT, `read` INTEGER NOT NULL, `level` TEXT, `icon` TEXT, `targetKind` TEXT, `targetId` TEXT, PRIMARY KEY(`id`))")
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                SqlExecutor.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e60e7a9157cfb13ca8b411482c2dcdb5')")
            }
            2 -> {
                // AUTOINCREMENT on an INTEGER PRIMARY KEY makes SQLite assign uid when it is not
                // supplied. That is why uid, unlike the other columns, is not declared NOT NULL.
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SpyLogItemEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `priority` INTEGER NOT NULL, `category` TEXT NOT NULL, `date` INTEGER NOT NULL, `thread` TEXT NOT NULL, `message` TEXT NOT NULL)")
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                SqlExecutor.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e6fcbd830f4c8ff62f34887b9d45fec')")
            }
            3 -> {
                // Indexes 3 to 6 create the identical GalleryPhotoEntity table and write the same
                // hash. They differ only in the database class that t casts to.
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GalleryPhotoEntity` (`photoId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `mediumThumbnailUrl` TEXT NOT NULL, `largeThumbnailUrl` TEXT NOT NULL, `fullscreenUrl` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `species` TEXT NOT NULL, `customTags` TEXT NOT NULL, `hdStatus` TEXT NOT NULL, `videoPreviewUrls` TEXT NOT NULL, `hdVideoStatus` TEXT NOT NULL, `hdVideoUrl` TEXT NOT NULL, `isStreamVideo` INTEGER NOT NULL, `streamVideoDuration` INTEGER NOT NULL, `streamVideoUrl` TEXT NOT NULL, PRIMARY KEY(`photoId`))")
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                SqlExecutor.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e103ceb7528bb4fd1ff4ca8cb87cc2')")
            }
            4 -> {
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GalleryPhotoEntity` (`photoId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `mediumThumbnailUrl` TEXT NOT NULL, `largeThumbnailUrl` TEXT NOT NULL, `fullscreenUrl` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `species` TEXT NOT NULL, `customTags` TEXT NOT NULL, `hdStatus` TEXT NOT NULL, `videoPreviewUrls` TEXT NOT NULL, `hdVideoStatus` TEXT NOT NULL, `hdVideoUrl` TEXT NOT NULL, `isStreamVideo` INTEGER NOT NULL, `streamVideoDuration` INTEGER NOT NULL, `streamVideoUrl` TEXT NOT NULL, PRIMARY KEY(`photoId`))")
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                SqlExecutor.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e103ceb7528bb4fd1ff4ca8cb87cc2')")
            }
            5 -> {
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GalleryPhotoEntity` (`photoId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `mediumThumbnailUrl` TEXT NOT NULL, `largeThumbnailUrl` TEXT NOT NULL, `fullscreenUrl` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `species` TEXT NOT NULL, `customTags` TEXT NOT NULL, `hdStatus` TEXT NOT NULL, `videoPreviewUrls` TEXT NOT NULL, `hdVideoStatus` TEXT NOT NULL, `hdVideoUrl` TEXT NOT NULL, `isStreamVideo` INTEGER NOT NULL, `streamVideoDuration` INTEGER NOT NULL, `streamVideoUrl` TEXT NOT NULL, PRIMARY KEY(`photoId`))")
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                SqlExecutor.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e103ceb7528bb4fd1ff4ca8cb87cc2')")
            }
            6 -> {
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GalleryPhotoEntity` (`photoId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `mediumThumbnailUrl` TEXT NOT NULL, `largeThumbnailUrl` TEXT NOT NULL, `fullscreenUrl` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `species` TEXT NOT NULL, `customTags` TEXT NOT NULL, `hdStatus` TEXT NOT NULL, `videoPreviewUrls` TEXT NOT NULL, `hdVideoStatus` TEXT NOT NULL, `hdVideoUrl` TEXT NOT NULL, `isStreamVideo` INTEGER NOT NULL, `streamVideoDuration` INTEGER NOT NULL, `streamVideoUrl` TEXT NOT NULL, PRIMARY KEY(`photoId`))")
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                SqlExecutor.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e103ceb7528bb4fd1ff4ca8cb87cc2')")
            }
            else -> {
                // Reached for index 7 and for every other value not matched above.
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LocalCacheEntity` (`url` TEXT NOT NULL, `lastQueried` INTEGER NOT NULL, `updatedOn` INTEGER NOT NULL, `json` TEXT NOT NULL, `obsolete` INTEGER NOT NULL, PRIMARY KEY(`url`))")
                SqlExecutor.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                SqlExecutor.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f49fc93aee8f57d316f11b9c7f4cc5a')")
            }
        }
    }

    /**
     * Drops only the entity table of this index. room_master_table and its hash row stay, and the
     * next run of a replaces that row.
     */
    override fun c(connection: DbConnection) {
        when (databaseIndex) {
            0 -> {
                SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `custom_tags`")
            }
            1 -> {
                SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `notifications`")
            }
            2 -> {
                SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `SpyLogItemEntity`")
            }
            3 -> {
                SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `GalleryPhotoEntity`")
            }
            4 -> {
                SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `GalleryPhotoEntity`")
            }
            5 -> {
                SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `GalleryPhotoEntity`")
            }
            6 -> {
                SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `GalleryPhotoEntity`")
            }
            else -> {
                SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `LocalCacheEntity`")
            }
        }
    }

    /**
     * Does nothing for any index.
     */
    override fun s(connection: DbConnection) {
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
     * The index selects the cast, so it must match the concrete type of database. For example,
     * index 2 requires SpyLogDb_Impl, and any mismatch throws ClassCastException. Every index
     * outside 0 to 6 is cast to LocalCacheDb_Impl.
     */
    override fun t(connection: DbConnection) {
        when (databaseIndex) {
            0 -> {
                (database as CustomTagDatabase_Impl).onConnectionOpened(connection)
            }
            1 -> {
                (database as NotificationDatabase_Impl).onConnectionOpened(connection)
            }
            2 -> {
                (database as SpyLogDb_Impl).onConnectionOpened(connection)
            }
            3 -> {
                (database as GalleryPhotoDatabase_Impl).onConnectionOpened(connection)
            }
            4 -> {
                (database as GallerySharedPhotoDatabase_Impl).onConnectionOpened(connection)
            }
            5 -> {
                (database as UnfilteredGalleryPhotoCacheDatabase_Impl).onConnectionOpened(connection)
            }
            6 -> {
                (database as UnfilteredGallerySharedPhotoCacheDatabase_Impl).onConnectionOpened(connection)
            }
            else -> {
                (database as LocalCacheDb_Impl).onConnectionOpened(connection)
            }
        }
    }

    /**
     * Does nothing for any index.
     */
    override fun u(connection: DbConnection) {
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
     * Every index makes the same call, so the result does not depend on databaseIndex.
     */
    override fun v(connection: DbConnection) {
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
     * Builds the expected columns for this index and compares them with what TableInfoReader reads
     * from the connection. When they differ, it returns false with both schemas in the message.
     * The expected map must stay in step with the CREATE statement in a for the same index;
     * editing one without the other makes this check fail.
     */
    override fun w(connection: DbConnection): ValidationResult {
        when (databaseIndex) {
            0 -> {
                val map = mutableMapOf<String, ColumnSchema>()
                // The first argument is 1 only for the column named in PRIMARY KEY and 0 for the
                // rest. The fifth is true exactly where the CREATE statement says NOT NULL. Here
                // id is both, and name is neither.
                map["id"] = ColumnSchema(1, "id", "TEXT", null, true, 1)
                map["name"] = ColumnSchema(0, "name", "TEXT", null, false, 1)
                // Both sets are empty, and the CREATE statement for this index declares nothing
                // beyond columns and a primary key.
                val expected = TableSchema("custom_tags", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfoReader.readTableInfo(connection, "custom_tags")
                return if (expected != information) {
                    // The text in parentheses names the entity class and appears only in the
                    // message. The third argument is 2 in every result, success or failure.
                    ValidationResult(false, "custom_tags(dalritor.applink.component.customtags.db.CustomTagEntity).\n Expected:\n$expected\n Found:\n$information", 2)
                } else {
                    ValidationResult(true, null, 2)
                }
            }
            1 -> {
                val map = mutableMapOf<String, ColumnSchema>()
                map["id"] = ColumnSchema(1, "id", "TEXT", null, true, 1)
                map["title"] = ColumnSchema(0, "title", "TEXT", null, false, 1)
                map["content"] = ColumnSchema(0, "content", "TEXT", null, false, 1)
                map["category"] = ColumnSchema(0, "category", "TEXT", null, false, 1)
                map["createdAt"] = ColumnSchema(0, "createdAt", "TEXT", null, false, 1)
                // read is the only column besides id declared NOT NULL in the notifications table,
                // so it alone among the rest has true as the fifth argument.
                map["read"] = ColumnSchema(0, "read", "INTEGER", null, true, 1)
                map["level"] = ColumnSchema(0, "level", "TEXT", null, false, 1)
                map["icon"] = ColumnSchema(0, "icon", "TEXT", null, false, 1)
                map["targetKind"] = ColumnSchema(0, "targetKind", "TEXT", null, false, 1)
                map["targetId"] = ColumnSchema(0, "targetId", "TEXT", null, false, 1)
                val expected = TableSchema("notifications", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfoReader.readTableInfo(connection, "notifications")
                return if (expected != information) {
                    ValidationResult(false, "notifications(dalritor.applink.component.notifications.data.NotificationEntity).\n Expected:\n$expected\n Found:\n$information", 2)
                } else {
                    ValidationResult(true, null, 2)
                }
            }
            2 -> {
                val map = mutableMapOf<String, ColumnSchema>()
                // uid is the primary key but is declared without NOT NULL, so its fifth argument
                // is false. The TEXT keys of the other tables have true here.
                map["uid"] = ColumnSchema(1, "uid", "INTEGER", null, false, 1)
                map["priority"] = ColumnSchema(0, "priority", "INTEGER", null, true, 1)
                map["category"] = ColumnSchema(0, "category", "TEXT", null, true, 1)
                map["date"] = ColumnSchema(0, "date", "INTEGER", null, true, 1)
                map["thread"] = ColumnSchema(0, "thread", "TEXT", null, true, 1)
                map["message"] = ColumnSchema(0, "message", "TEXT", null, true, 1)
                val expected = TableSchema("SpyLogItemEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfoReader.readTableInfo(connection, "SpyLogItemEntity")
                return if (expected != information) {
                    ValidationResult(false, "SpyLogItemEntity(dalritor.spykit.log.db.SpyLogItemEntity).\n Expected:\n$expected\n Found:\n$information", 2)
                } else {
                    ValidationResult(true, null, 2)
                }
            }
            3 -> {
                val map = mutableMapOf<String, ColumnSchema>()
                // These sixteen entries must match the GalleryPhotoEntity CREATE statement in a.
                // Branches 4, 5 and 6 repeat the same list and need the same edit.
                map["photoId"] = ColumnSchema(1, "photoId", "TEXT", null, true, 1)
                map["cameraId"] = ColumnSchema(0, "cameraId", "TEXT", null, true, 1)
                map["mediumThumbnailUrl"] = ColumnSchema(0, "mediumThumbnailUrl", "TEXT", null, true, 1)
                map["largeThumbnailUrl"] = ColumnSchema(0, "largeThumbnailUrl", "TEXT", null, true, 1)
                map["fullscreenUrl"] = ColumnSchema(0, "fullscreenUrl", "TEXT", null, true, 1)
                map["dateTaken"] = ColumnSchema(0, "dateTaken", "INTEGER", null, true, 1)
                map["isFavorite"] = ColumnSchema(0, "isFavorite", "INTEGER", null, true, 1)
                map["species"] = ColumnSchema(0, "species", "TEXT", null, true, 1)
                map["customTags"] = ColumnSchema(0, "customTags", "TEXT", null, true, 1)
                map["hdStatus"] = ColumnSchema(0, "hdStatus", "TEXT", null, true, 1)
                map["videoPreviewUrls"] = ColumnSchema(0, "videoPreviewUrls", "TEXT", null, true, 1)
                map["hdVideoStatus"] = ColumnSchema(0, "hdVideoStatus", "TEXT", null, true, 1)
                map["hdVideoUrl"] = ColumnSchema(0, "hdVideoUrl", "TEXT", null, true, 1)
                map["isStreamVideo"] = ColumnSchema(0, "isStreamVideo", "INTEGER", null, true, 1)
                map["streamVideoDuration"] = ColumnSchema(0, "streamVideoDuration", "INTEGER", null, true, 1)
                map["streamVideoUrl"] = ColumnSchema(0, "streamVideoUrl", "TEXT", null, true, 1)
                val expected = TableSchema("GalleryPhotoEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfoReader.readTableInfo(connection, "GalleryPhotoEntity")
                return if (expected != information) {
                    ValidationResult(false, "GalleryPhotoEntity(dalritor.applink.gallery.db.entity.GalleryPhotoEntity).\n Expected:\n$expected\n Found:\n$information", 2)
                } else {
                    ValidationResult(true, null, 2)
                }
            }
            4 -> {
                val map = mutableMapOf<String, ColumnSchema>()
                map["photoId"] = ColumnSchema(1, "photoId", "TEXT", null, true, 1)
                map["cameraId"] = ColumnSchema(0, "cameraId", "TEXT", null, true, 1)
                map["mediumThumbnailUrl"] = ColumnSchema(0, "mediumThumbnailUrl", "TEXT", null, true, 1)
                map["largeThumbnailUrl"] = ColumnSchema(0, "largeThumbnailUrl", "TEXT", null, true, 1)
                map["fullscreenUrl"] = ColumnSchema(0, "fullscreenUrl", "TEXT", null, true, 1)
                map["dateTaken"] = ColumnSchema(0, "dateTaken", "INTEGER", null, true, 1)
                map["isFavorite"] = ColumnSchema(0, "isFavorite", "INTEGER", null, true, 1)
                map["species"] = ColumnSchema(0, "species", "TEXT", null, true, 1)
                map["customTags"] = ColumnSchema(0, "customTags", "TEXT", null, true, 1)
                map["hdStatus"] = ColumnSchema(0, "hdStatus", "TEXT", null, true, 1)
                map["videoPreviewUrls"] = ColumnSchema(0, "videoPreviewUrls", "TEXT", null, true, 1)
                map["hdVideoStatus"] = ColumnSchema(0, "hdVideoStatus", "TEXT", null, true, 1)
                map["hdVideoUrl"] = ColumnSchema(0, "hdVideoUrl", "TEXT", null, true, 1)
                map["isStreamVideo"] = ColumnSchema(0, "isStreamVideo", "INTEGER", null, true, 1)
                map["streamVideoDuration"] = ColumnSchema(0, "streamVideoDuration", "INTEGER", null, true, 1)
                map["streamVideoUrl"] = ColumnSchema(0, "streamVideoUrl", "TEXT", null, true, 1)
                val expected = TableSchema("GalleryPhotoEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfoReader.readTableInfo(connection, "GalleryPhotoEntity")
                return if (expected != information) {
                    ValidationResult(false, "GalleryPhotoEntity(dalritor.applink.gallery.db.entity.GalleryPhotoEntity).\n Expected:\n$expected\n Found:\n$information", 2)
                } else {
                    ValidationResult(true, null, 2)
                }
            }
            5 -> {
                val map = mutableMapOf<String, ColumnSchema>()
                map["photoId"] = ColumnSchema(1, "photoId", "TEXT", null, true, 1)
                map["cameraId"] = ColumnSchema(0, "cameraId", "TEXT", null, true, 1)
                map["mediumThumbnailUrl"] = ColumnSchema(0, "mediumThumbnailUrl", "TEXT", null, true, 1)
                map["largeThumbnailUrl"] = ColumnSchema(0, "largeThumbnailUrl", "TEXT", null, true, 1)
                map["fullscreenUrl"] = ColumnSchema(0, "fullscreenUrl", "TEXT", null, true, 1)
                map["dateTaken"] = ColumnSchema(0, "dateTaken", "INTEGER", null, true, 1)
                map["isFavorite"] = ColumnSchema(0, "isFavorite", "INTEGER", null, true, 1)
                map["species"] = ColumnSchema(0, "species", "TEXT", null, true, 1)
                map["customTags"] = ColumnSchema(0, "customTags", "TEXT", null, true, 1)
                map["hdStatus"] = ColumnSchema(0, "hdStatus", "TEXT", null, true, 1)
                map["videoPreviewUrls"] = ColumnSchema(0, "videoPreviewUrls", "TEXT", null, true, 1)
                map["hdVideoStatus"] = ColumnSchema(0, "hdVideoStatus", "TEXT", null, true, 1)
                map["hdVideoUrl"] = ColumnSchema(0, "hdVideoUrl", "TEXT", null, true, 1)
                map["isStreamVideo"] = ColumnSchema(0, "isStreamVideo", "INTEGER", null, true, 1)
                map["streamVideoDuration"] = ColumnSchema(0, "streamVideoDuration", "INTEGER", null, true, 1)
                map["streamVideoUrl"] = ColumnSchema(0, "streamVideoUrl", "TEXT", null, true, 1)
                val expected = TableSchema("GalleryPhotoEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfoReader.readTableInfo(connection, "GalleryPhotoEntity")
                return if (expected != information) {
                    ValidationResult(false, "GalleryPhotoEntity(dalritor.applink.gallery.db.entity.GalleryPhotoEntity).\n Expected:\n$expected\n Found:\n$information", 2)
                } else {
                    ValidationResult(true, null, 2)
                }
            }
            6 -> {
                val map = mutableMapOf<String, ColumnSchema>()
                map["photoId"] = ColumnSchema(1, "photoId", "TEXT", null, true, 1)
                map["cameraId"] = ColumnSchema(0, "cameraId", "TEXT", null, true, 1)
                map["mediumThumbnailUrl"] = ColumnSchema(0, "mediumThumbnailUrl", "TEXT", null, true, 1)
                map["largeThumbnailUrl"] = ColumnSchema(0, "largeThumbnailUrl", "TEXT", null, true, 1)
                map["fullscreenUrl"] = ColumnSchema(0, "fullscreenUrl", "TEXT", null, true, 1)
                map["dateTaken"] = ColumnSchema(0, "dateTaken", "INTEGER", null, true, 1)
                map["isFavorite"] = ColumnSchema(0, "isFavorite", "INTEGER", null, true, 1)
                map["species"] = ColumnSchema(0, "species", "TEXT", null, true, 1)
                map["customTags"] = ColumnSchema(0, "customTags", "TEXT", null, true, 1)
                map["hdStatus"] = ColumnSchema(0, "hdStatus", "TEXT", null, true, 1)
                map["videoPreviewUrls"] = ColumnSchema(0, "videoPreviewUrls", "TEXT", null, true, 1)
                map["hdVideoStatus"] = ColumnSchema(0, "hdVideoStatus", "TEXT", null, true, 1)
                map["hdVideoUrl"] = ColumnSchema(0, "hdVideoUrl", "TEXT", null, true, 1)
                map["isStreamVideo"] = ColumnSchema(0, "isStreamVideo", "INTEGER", null, true, 1)
                map["streamVideoDuration"] = ColumnSchema(0, "streamVideoDuration", "INTEGER", null, true, 1)
                map["streamVideoUrl"] = ColumnSchema(0, "streamVideoUrl", "TEXT", null, true, 1)
                val expected = TableSchema("GalleryPhotoEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfoReader.readTableInfo(connection, "GalleryPhotoEntity")
                return if (expected != information) {
                    ValidationResult(false, "GalleryPhotoEntity(dalritor.applink.gallery.db.entity.GalleryPhotoEntity).\n Expected:\n$expected\n Found:\n$information", 2)
                } else {
                    ValidationResult(true, null, 2)
                }
            }
            else -> {
                val map = mutableMapOf<String, ColumnSchema>()
                // Expected schema for LocalCacheEntity, used for index 7 and for any other
                // unmatched index. Only url is the key, and every column is NOT NULL, as in the
                // CREATE statement in the else branch of a.
                map["url"] = ColumnSchema(1, "url", "TEXT", null, true, 1)
                map["lastQueried"] = ColumnSchema(0, "lastQueried", "INTEGER", null, true, 1)
                map["updatedOn"] = ColumnSchema(0, "updatedOn", "INTEGER", null, true, 1)
                map["json"] = ColumnSchema(0, "json", "TEXT", null, true, 1)
                map["obsolete"] = ColumnSchema(0, "obsolete", "INTEGER", null, true, 1)
                val expected = TableSchema("LocalCacheEntity", map, LinkedHashSet(), LinkedHashSet())
                val information = TableInfoReader.readTableInfo(connection, "LocalCacheEntity")
                return if (expected != information) {
                    ValidationResult(false, "LocalCacheEntity(dalritor.applink.base.network.cache.LocalCacheEntity).\n Expected:\n$expected\n Found:\n$information", 2)
                } else {
                    ValidationResult(true, null, 2)
                }
            }
        }
    }
}
