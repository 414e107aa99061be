/*
 * Room database implementation for one table, GalleryPageEntity, whose rows are keyed by a filter
 * string plus a page index and hold JSON text. f builds a RoomOpenHelper whose delegate creates,
 * drops, opens and validates that schema, then hands it to the configured SQLite open helper
 * factory. e registers the same table with the invalidation tracker. The DAO is built on the first
 * getMediaDao call and then shared through a volatile field.
 */
package dalritor.applink.gallery.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.main.gallery.data.GalleryPageDao;
import app.main.gallery.data.GalleryPageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class GalleryDb_Impl extends GalleryDb {
    /**
     * Written only under the instance lock in getMediaDao; volatile so that an unlocked read on
     * another thread sees a fully built DAO.
     */
    public volatile GalleryPageDao galleryPageDao;

    @Override
    public InvalidationTracker e() {
        // No shadow tables or views are mapped, so GalleryPageEntity is the only table the tracker
        // watches.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "GalleryPageEntity");
    }

    @Override
    public SupportSQLiteOpenHelper f(DatabaseConfiguration configuration) {
        // The 2 given to the delegate is the schema version, and the two strings after the
        // delegate are the identity hash and legacy hash that Room checks when it opens an
        // existing database.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void a(SupportSQLiteDatabase db) {
                // The composite primary key lets each (filter, pageIdx) pair appear at most once
                // in the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GalleryPageEntity` (`filter` TEXT NOT NULL, `pageIdx` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`filter`, `pageIdx`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash under the fixed row id 42 so that a later open can
                // compare it with the hash given to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fd11d4b23b25e0d8271928f1d5fc5ad')");
            }

            @Override
            public void b(SupportSQLiteDatabase db) {
                // Removes the table and its data; the loop below only checks that each registered
                // callback is non-null and calls nothing on it.
                db.execSQL("DROP TABLE IF EXISTS `GalleryPageEntity`");
                List<RoomDatabase.Callback> list = GalleryDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDb_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = GalleryDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDb_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase db) {
                // The database is stored before the invalidation tracker is set up with it; after
                // that, each registered callback's a method receives the open database.
                GalleryDb_Impl.this.mDatabase = db;
                GalleryDb_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = GalleryDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        GalleryDb_Impl.this.mCallbacks.get(i).a(db);
                    }
                }
            }

            @Override
            public void e(SupportSQLiteDatabase db) {
            }

            @Override
            public void f(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers found in the database.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected GalleryPageEntity schema with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
                // The fourth argument is the column's position in the primary key: filter is 1,
                // pageIdx is 2, and json is 0 because it is not part of the key. These must match
                // the CREATE TABLE statement or validation fails.
                HashMap columns = new HashMap(3);
                columns.put("filter", new TableInfo.Column("filter", "TEXT", true, 1, null, 1));
                columns.put("pageIdx", new TableInfo.Column("pageIdx", "INTEGER", true, 2, null, 1));
                columns.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("GalleryPageEntity", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "GalleryPageEntity");
                // Any difference in columns, types, nullability or key order gives an invalid
                // result whose message holds both table descriptions.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "GalleryPageEntity(dalritor.applink.gallery.db.GalleryPageEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "2fd11d4b23b25e0d8271928f1d5fc5ad", "a4ad02afa94aac68d74a8af81ca57015");
        Context context = configuration.context;
        String name = configuration.c;
        // The helper is built only when a context is present; otherwise opening fails with
        // IllegalArgumentException.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    // Lazily creates the DAO with double-checked locking.
    @Override
    public GalleryPageDao getMediaDao() {
        GalleryPageDao galleryPageDao;
        // Fast path that takes no lock once the DAO exists.
        if (this.galleryPageDao != null) {
            return this.galleryPageDao;
        }
        synchronized (this) {
            // Re-checked under the lock, so two threads that both pass the first check still
            // create only one DAO.
            if (this.galleryPageDao == null) {
                this.galleryPageDao = new GalleryPageDao_Impl(this);
            }
            galleryPageDao = this.galleryPageDao;
        }
        return galleryPageDao;
    }
}
