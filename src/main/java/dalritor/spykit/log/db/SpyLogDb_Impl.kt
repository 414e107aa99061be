package dalritor.spykit.log.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import converters.DateTimeConverter
import app.injection3.SpyLogDao
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class SpyLogDb_Impl : SpyLogDb() {
  private val _spyLogDatabase: Lazy<SpyLogDao> = lazy {
    SpyLogDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "9678fc4ca779911122c1edfe1322931d", "95ea6400d360c682741858aae034b5fe") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SpyLogItemEntity` (`id` TEXT NOT NULL, `spykitResult` TEXT NOT NULL, `spyLogGeneratedDate` INTEGER NOT NULL, `spyLogSentDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9678fc4ca779911122c1edfe1322931d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `SpyLogItemEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSpyLogItemEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSpyLogItemEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpyLogItemEntity.put("spykitResult", TableInfo.Column("spykitResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpyLogItemEntity.put("spyLogGeneratedDate", TableInfo.Column("spyLogGeneratedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpyLogItemEntity.put("spyLogSentDate", TableInfo.Column("spyLogSentDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpyLogItemEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSpyLogItemEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSpyLogItemEntity: TableInfo = TableInfo("SpyLogItemEntity", _columnsSpyLogItemEntity, _foreignKeysSpyLogItemEntity, _indicesSpyLogItemEntity)
        val _existingSpyLogItemEntity: TableInfo = read(connection, "SpyLogItemEntity")
        if (!_infoSpyLogItemEntity.equals(_existingSpyLogItemEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SpyLogItemEntity(dalritor.spykit.log.db.SpyLogItemEntity).
              | Expected:
              |""".trimMargin() + _infoSpyLogItemEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSpyLogItemEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return app.data.local.RoomSchemaDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "SpyLogItemEntity")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SpyLogDao::class, listOf(DateTimeConverter::class))
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun clearAllTables() {
    super.performClear(false, "SpyLogItemEntity")
  }

  public override fun spyLogDao(): SpyLogDao = _spyLogDatabase.value

  /** Called by the schema delegate when the database opens. */
  fun onConnectionOpened(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
