package dalrodor.maps.livelocations.streetview.livcams.data.Roomdatabase;

import android.content.Context;

import app.favorites.dao.FavCamsDao;
import app.favorites.dao.FavCamsDaoImpl;

import f.t.j_2;
import f.t.l_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CamsDb_Impl extends CamsDb {
  public volatile FavCamsDao _favCamsDao;

  @Override
  public f.v.a.c d(f.t.c _configuration) {
    final  l_2 _openHelper = new  l_2(_configuration, new  l_2.a(1) {
      @Override
      public void a(final f.v.a.b _db) {
        // The identity hash written here must equal the first hash passed to the open helper
        // below, or the stored schema is treated as a mismatch.
        _db.o("CREATE TABLE IF NOT EXISTS `FavCamsDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cam_id` TEXT NOT NULL, `favorite` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e52de6297373bf8cfe0d766cfc87014b')");
      }

      @Override
      public void b(final f.v.a.b _db) {
        // Dropping the only table happens before the checks of registered callbacks; recreation is
        // left to the caller of this hook.
        _db.o("DROP TABLE IF EXISTS `FavCamsDetails`");
        if (CamsDb_Impl.this.g_3 != null) {
          // registered callbacks have no work here; each is only checked for null
          for (int _i = 0, _size = CamsDb_Impl.this.g_3.size(); _i < _size; _i++) {
            Objects.requireNonNull(CamsDb_Impl.this.g_3.get(_i));
          }
        }
      }

      @Override
      public void c(final f.v.a.b _db) {
        if (CamsDb_Impl.this.g_3 != null) {
          // registered callbacks have no work here; each is only checked for null
          for (int _i = 0, _size = CamsDb_Impl.this.g_3.size(); _i < _size; _i++) {
            Objects.requireNonNull(CamsDb_Impl.this.g_3.get(_i));
          }
        }
      }

      @Override
      public void d(final f.v.a.b _db) {
        // The database is stored and k is run on it before any registered callback sees it, so
        // callbacks get an already prepared handle.
        CamsDb_Impl.this.a_4 = _db;
        CamsDb_Impl.this.k(_db);
        if (CamsDb_Impl.this.g_3 != null) {
          for (int _i = 0, _size = CamsDb_Impl.this.g_3.size(); _i < _size; _i++) {
            CamsDb_Impl.this.g_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(final f.v.a.b _db) {
      }

      @Override
      public void f(final f.v.a.b _db) {
        f.t.s.b.a(_db);
      }

      @Override
      public l_2.b g(final f.v.a.b _db) {
        // Each column entry gives name, type, not-null, position in the primary key (1 for id, 0
        // otherwise), default and a creation flag; this must match the CREATE TABLE statement
        // exactly.
        final HashMap<String, f.t.s.c.a> _columnsFavCamsDetails = new HashMap<String, f.t.s.c.a>(3);
        _columnsFavCamsDetails.put("id", new f.t.s.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsFavCamsDetails.put("cam_id", new f.t.s.c.a("cam_id", "TEXT", true, 0, null, 1));
        _columnsFavCamsDetails.put("favorite", new f.t.s.c.a("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<f.t.s.c.b> _foreignKeysFavCamsDetails = new HashSet<f.t.s.c.b>(0);
        final HashSet<f.t.s.c.d_2> _indicesFavCamsDetails = new HashSet<f.t.s.c.d_2>(0);
        final f.t.s.c _infoFavCamsDetails = new f.t.s.c("FavCamsDetails", _columnsFavCamsDetails, _foreignKeysFavCamsDetails, _indicesFavCamsDetails);
        final f.t.s.c _existingFavCamsDetails = f.t.s.c.a(_db, "FavCamsDetails");
        // Any difference between the expected and the on-disk table, including extra foreign keys
        // or indices, fails validation with both shapes in the message.
        if (!_infoFavCamsDetails.equals(_existingFavCamsDetails)) {
          return new l_2.b(false, "FavCamsDetails(dordavik.onlinewebcams.livestreetview.data.model.FavCams).\n"
                  + " Expected:\n" + _infoFavCamsDetails + "\n"
                  + " Found:\n" + _existingFavCamsDetails);
        }
        return new l_2.b(true, null);
      }
    }, "e52de6297373bf8cfe0d766cfc87014b", "aeb0f71d5510a433a7ceb0ac6e8bb39d");
    final Context _context = _configuration.b;
    final String _name = _configuration.c;
    // A configuration without a context cannot open a file, so it is rejected before the helper
    // factory is called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final f.v.a.c.b _sqliteConfig = new f.v.a.c.b(_context, _name, _openHelper, false);
    final f.v.a.c _helper = _configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public j_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only FavCamsDetails is tracked for change notifications; no shadow tables or views exist.
    return new j_2(this, _shadowTablesMap, _viewTables, "FavCamsDetails");
  }

  @Override
  public List<f.t.r.b> e(final Map<Class<? extends f.t.r.a>, f.t.r.a> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends f.t.r.a>> f() {
    final HashSet<Class<? extends f.t.r.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends f.t.r.a>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavCamsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public FavCamsDao favCamsDao() {
    // Double-checked creation: the volatile field lets the fast path skip locking, and the lock
    // ensures one DAO per database.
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
