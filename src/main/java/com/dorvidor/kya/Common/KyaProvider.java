package com.dorvidor.kya.Common;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the user, dashboard and sector rows behind Constants' Uris. The table is the Uri's last
 * path segment; a null selection deletes every row.
 */
public class KyaProvider extends ContentProvider
{
    private DbHelper dbHelper;

    @Override
    public boolean onCreate()
    {
        // Only builds the helper; the database file is opened or created on the first
        // getReadableDatabase or getWritableDatabase call, and returning true reports the provider
        // as loaded.
        dbHelper = new DbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return dbHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        long id = dbHelper.getWritableDatabase().insert(uri.getLastPathSegment(), null, values);
        // SQLiteDatabase.insert answers -1 when the row can't be written, so the returned Uri then
        // ends in /-1 instead of a new row id.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return dbHelper.getWritableDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException("update");
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    private static class DbHelper extends SQLiteOpenHelper
    {
        DbHelper(Context context)
        {
            // Version 1: onCreate runs once, when kya.db does not exist yet, so a schema changed
            // here reaches an existing install only through onUpgrade.
            super(context, "kya.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // Each table has its own AUTOINCREMENT _id beside a separate text id column, and every
            // other column is TEXT, coordinates included.
            db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, user_name TEXT, adhar_card_no TEXT, age TEXT, category TEXT, occupation TEXT, location_of_work TEXT, time_work TEXT, transport_mode TEXT, vehicle_used TEXT, mobile_no TEXT)");
            db.execSQL("CREATE TABLE dashboard (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + Constants.DASH_ID + " TEXT, " + Constants.DASH_TEXT + " TEXT, " + Constants.DASH_INFO + " TEXT, " + Constants.DASH_IMAGE + " TEXT)");
            db.execSQL("CREATE TABLE sector (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + Constants.SECTOR_ID + " TEXT, " + Constants.SECTOR + " TEXT, " + Constants.AREA + " TEXT, " + Constants.LATITUDE + " TEXT, " + Constants.LONGITUDE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }
    }
}
