/*
 * Counts rows either through a ContentResolver query or a SQLite count(*) statement; the shorter
 * overloads forward to the full ones with a null limit or null selection arguments.
 */
package com.tencent.component.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public final class DatabaseUtils
{
  private static final String TAG = "DatabaseUtils";

  private DatabaseUtils()
  {
  }

  public static long queryNumEntries(Context context, Uri uri, String[] projection, String selection)
  {
    return queryNumEntries(context, uri, projection, selection, null);
  }

  /**
   * Fetches the whole cursor and uses its row count. A null cursor yields 0, any throwable is
   * logged and yields 0, and the cursor goes to IOUtils.closeSilently in finally on every path.
   */
  public static long queryNumEntries(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs)
  {
    long count = 0L;
    Cursor cursor = null;
    try
    {
      ContentResolver contentResolver = context.getContentResolver();
      cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
      if (cursor != null)
      {
        int rows = cursor.getCount();
        count = rows;
      }
    }
    catch (Throwable throwable)
    {
      LogUtils.w("DatabaseUtils", throwable);
      count = 0L;
    }
    finally
    {
      IOUtils.closeSilently(cursor);
    }
    return count;
  }

  public static long queryNumEntries(SQLiteDatabase database, String table, String selection)
  {
    return queryNumEntries(database, table, selection, null, null);
  }

  public static long queryNumEntries(SQLiteDatabase database, String table, String selection, String limit)
  {
    return queryNumEntries(database, table, selection, limit, null);
  }

  /**
   * Builds the SQL text directly from table, selection and limit, with selectionArgs bound to ?
   * placeholders in selection; e.g. table "t", selection "a=?", limit "5" gives "select count(*)
   * from t where a=? limit 5". Errors from longForQuery are not caught here.
   */
  public static long queryNumEntries(SQLiteDatabase database, String table, String selection, String limit, String[] selectionArgs)
  {
    String whereClause = "";
    if (!TextUtils.isEmpty(selection))
    {
      whereClause = " where ".concat(String.valueOf(selection));
    }
    String query = "select count(*) from " + table;
    long count;
    if (!TextUtils.isEmpty(limit))
      count = android.database.DatabaseUtils.longForQuery(database, query + whereClause + " limit " + limit, selectionArgs);
    else
      count = android.database.DatabaseUtils.longForQuery(database, query + whereClause, selectionArgs);
    return count;
  }

  public static long queryNumEntries(SQLiteDatabase database, String table, String selection, String[] selectionArgs)
  {
    return queryNumEntries(database, table, selection, null, selectionArgs);
  }
}
