/*
 * Implements the Room database for a single table, FavCamsDetails, with an autoincrement id, a
 * text cam_id and an integer favorite flag. createOpenHelper wraps a schema-version-1 delegate
 * that creates, drops and checks that table and stores the opened database. The delegate then sets
 * up the invalidation tracker on it. The tracker from createInvalidationTracker watches the same
 * table. The DAO is built lazily on first use and shared by all callers afterwards.
 */
package dalrodor.maps.livelocations.streetview.livcams.data.Roomdatabase;

import android.content.Context;

import app.favorites.dao.FavCamsDao;
import app.favorites.dao.FavCamsDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CamsDb_Impl extends CamsDb {
  /**
   * Volatile so that the unlocked null check in favCamsDao sees a DAO that another thread has
   * fully assigned.
   */
  public volatile FavCamsDao _favCamsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // The 1 is the schema version this delegate describes; the first hash string passed after the
    // delegate is the same value createAllTables writes into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavCamsDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cam_id` TEXT NOT NULL, `favorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at that fixed id, so running creation again
        // overwrites the stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e52de6297373bf8cfe0d766cfc87014b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only the app table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `FavCamsDetails`");
        if (CamsDb_Impl.this.mCallbacks != null) {
          // registered callbacks have no work here; each is only checked for null
          for (int _i = 0, _size = CamsDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(CamsDb_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (CamsDb_Impl.this.mCallbacks != null) {
          // registered callbacks have no work here; each is only checked for null
          for (int _i = 0, _size = CamsDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(CamsDb_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up on it before any registered callback sees it, so
        // callbacks get an already prepared handle.
        CamsDb_Impl.this.mDatabase = _db;
        CamsDb_Impl.this.internalInitInvalidationTracker(_db);
        if (CamsDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CamsDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            CamsDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected shape must match the CREATE statement: every column not null, and only id with
        // primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsFavCamsDetails = new HashMap<String, TableInfo.Column>(3);
        _columnsFavCamsDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavCamsDetails.put("cam_id", new TableInfo.Column("cam_id", "TEXT", true, 0, null, 1));
        _columnsFavCamsDetails.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavCamsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavCamsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavCamsDetails = new TableInfo("FavCamsDetails", _columnsFavCamsDetails, _foreignKeysFavCamsDetails, _indicesFavCamsDetails);
        final TableInfo _existingFavCamsDetails = TableInfo.read(_db, "FavCamsDetails");
        // Any difference, for example a missing favorite column or a nullable cam_id, yields a
        // failed result that carries both table descriptions.
        if (!_infoFavCamsDetails.equals(_existingFavCamsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "FavCamsDetails(dordavik.onlinewebcams.livestreetview.data.model.FavCams).\n"
                  + " Expected:\n" + _infoFavCamsDetails + "\n"
                  + " Found:\n" + _existingFavCamsDetails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e52de6297373bf8cfe0d766cfc87014b", "aeb0f71d5510a433a7ceb0ac6e8bb39d");
    final Context _context = _configuration.context;
    final String _name = _configuration.name;
    // The check comes after the RoomOpenHelper is built, but nothing is opened before a null
    // context makes it throw IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Shadow-table and view maps are empty, so writes to FavCamsDetails are the only changes this
    // tracker reports.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavCamsDetails");
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so Room gets an empty list.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FavCamsDao is listed with no type converters, so it needs none supplied.
    _typeConvertersMap.put(FavCamsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Room throws here when the call comes from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    super.beginTransaction();
    try {
      // Rows are removed but the table stays; with AUTOINCREMENT, SQLite keeps counting new ids
      // past the highest one used before.
      _db.execSQL("DELETE FROM `FavCamsDetails`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the DELETE throws; without the success mark set, the transaction is rolled
      // back.
      super.endTransaction();
    }
  }

  @Override
  public FavCamsDao favCamsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_favCamsDao != null) {
      return _favCamsDao;
    } else {
      synchronized(this) {
        if(_favCamsDao == null) {
          _favCamsDao = new FavCamsDaoImpl(this);
        }
        return _favCamsDao;
      }
    }
  }
}
