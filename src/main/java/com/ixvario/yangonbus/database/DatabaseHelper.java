package com.ixvario.yangonbus.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper class to manage SQLite database.
 */

public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Name of both the on-device database file and the bundled asset, which is this name plus
	 * ".sqlite".
	 */
	private static String dbName = "ybus";
	private static String dbPath;
	private SQLiteDatabase db;
	private Context ctx;
	
	/**
	 * Opening the helper first makes sure the bundled database has been copied into app storage,
	 * then opens it read-write.
	 */
	public DatabaseHelper(Context ctx) {
		super(ctx, dbName, null, 1);
		this.ctx = ctx;
		// The folder where SQLiteOpenHelper keeps this database for this app and user.
		dbPath = ctx.getDatabasePath(dbName).getParent() + "/";
		String dbFile = dbPath + dbName;
		if (db == null) {
			// Must run before openDatabase, because on first launch the file does not exist yet.
			copyDatabase();
			db = SQLiteDatabase.openDatabase(dbFile, null, SQLiteDatabase.OPEN_READWRITE);
		}
	}
	
	/**
	 * Copy database from assets dir to device data storage.
	 * Does not copy if database already exists on device.
	 * 
	 */
	private void copyDatabase() {
		if (databaseExists()) {
			Log.i(this.getClass().toString(), "Database already exists");
		}
		else {
			// Creates the databases directory and an empty database file so the FileOutputStream
			// below has a path to write to.
			this.getReadableDatabase();
			try {
				InputStream i = ctx.getAssets().open(dbName + ".sqlite");
				OutputStream o = new FileOutputStream(dbPath + dbName);
				byte[] b = new byte[1024];
				int l;
				while ((l = i.read(b)) > 0) {
					o.write(b, 0, l);
				}
				o.close();
				i.close();
			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Copying error");
				// Thrown as an Error, so handlers that catch only Exception will not stop it.
				throw new Error("Error copying database!");
			}
		}
	}

	/**
	 * Check if database exists on device's data storage.
	 * 
	 * @return true if database exists, false otherwise
	 */
	private boolean databaseExists() {
		SQLiteDatabase checkDb = null;
		try {
			String dbFile = dbPath + dbName;
			// A missing or unreadable file makes this throw SQLException, which leaves checkDb
			// null and yields false.
			checkDb = SQLiteDatabase.openDatabase(dbFile, null, SQLiteDatabase.OPEN_READONLY);
		}
		catch (SQLException e) {
			Log.e(this.getClass().toString(), "Error while checking db");
		}
		if (checkDb != null) {
			checkDb.close();
		}
		return checkDb != null;
	}

	/**
	 * Left empty because the schema ships in the copied asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	@Override
	public synchronized void close() {
	    if(db != null)
	        db.close();
	    super.close();
	}
	
}
