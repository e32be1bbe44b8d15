/*
 * Room DAO for the FavCamsDetails table. It inserts favorite rows, updates the favorite flag by
 * camera id, checks one camera, and exposes all rows as LiveData. Writes run inside transactions
 * on the database passed in. The LiveData query reruns after those writes invalidate the table.
 */
package app.favorites.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import dordavik.onlinewebcams.livestreetview.data.model.FavCams;

@SuppressWarnings("unchecked")
public final class FavCamsDaoImpl implements FavCamsDao {
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for each FavCams entity passed to insertAll.
   */
  public final EntityInsertionAdapter<FavCams> __insertionAdapterOfFavCams;

  /**
   * One precompiled UPDATE reused across calls; each use must acquire it and release it
   * afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  public FavCamsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavCams = new EntityInsertionAdapter<FavCams>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL on insert; OR ABORT makes a constraint conflict abort
        // the statement and throw.
        return "INSERT OR ABORT INTO `FavCamsDetails` (`id`,`cam_id`,`favorite`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavCams value) {
        stmt.bindLong(1, value.getId());
        // A null cam_id is stored as SQL NULL instead of being bound as a string.
        if (value.getCam_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCam_id());
        }
        stmt.bindLong(3, value.getFavorite());
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "UPDATE favCamsDetails SET favorite = ? WHERE cam_id = ? ";
        return query;
      }
    };
  }

  @Override
  public int updateFavorite(String cam_id, int value) {
    // Room rejects this blocking call while a suspending transaction is active on the thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    _stmt.bindLong(1, value);
    _stmt.bindString(2, cam_id);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 0 if no row has this cam_id, and more than 1 if
      // several rows share it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next caller gets it back
      // unbound.
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  @Override
  public boolean isFavorite(String cam_id) {
    // Returns true when column 0 of the first matching row is non-zero, and false when no row
    // matches.
    final String _sql = "SELECT * FROM FavCamsDetails WHERE cam_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, cam_id);
    __db.assertNotSuspendingTransaction();
    // The query is not cancellable and runs synchronously on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(FavCams... favCams) {
    __db.assertNotSuspendingTransaction();
    // Every entity is inserted in one transaction; if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the earlier rows too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavCams.insert(favCams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavCams>> getFavorites() {
    final String _sql = "SELECT * FROM Favcamsdetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable whenever a write invalidates the observed table; false
    // means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Favcamsdetails"}, false, new Callable<List<FavCams>>() {
      @Override
      public List<FavCams> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCamId = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_id");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          // Sized from the row count, so an empty table yields an empty list, not null.
          final List<FavCams> _result = new ArrayList<FavCams>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavCams _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCam_id;
            // A NULL cam_id comes back as null rather than as an empty string.
            if (_cursor.isNull(_cursorIndexOfCamId)) {
              _tmpCam_id = null;
            } else {
              _tmpCam_id = _cursor.getString(_cursorIndexOfCamId);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item = new FavCams(_tmpId,_tmpCam_id,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query object is shared by every rerun of the LiveData, so it is released only when
        // the callable is finalized.
        _statement.release();
      }
    });
  }
}
