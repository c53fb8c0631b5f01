/*
 * Stores and reads the route-search history, kept in two tables inside the database that the
 * parent constructor copies into place: one row per searched pair and one row per stop's details.
 * addHistory writes both stops and then the pair. getHistory joins each pair back to its two stop
 * rows to rebuild StopPair objects, newest first. clearHistory empties both tables. Each write
 * method opens the writable database itself and closes it when done.
 */
package com.ixvario.yangonbus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixvario.yangonbus.helper.StopPair;
import com.ixvario.yangonbus.model.Stop;
import com.ixvario.yangonbus.model.StopParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Database access object for history table.
 * 
 */

public final class HistoryDao extends DatabaseHelper {
	
	/**
	 * Field initializers run after super(ctx) returns, so the asset database has already been
	 * copied and opened before this read handle is taken.
	 */
	private SQLiteDatabase db_Read = this.getReadableDatabase();
	
	public HistoryDao(Context ctx) {
		super(ctx);
	}
	
	/**
	 * Get list of latest recently searched route
	 * 
	 * @param limit the most entries returned
	 * @return ArrayList of StopPair
	 */
	public final ArrayList<StopPair> getHistory(int limit) {
		StopParser sp = new StopParser();
		
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT fs.stop_code AS from_stop_code,");
		sb.append("fs.name_mm AS from_name_mm, fs.name_en AS from_name_en, ");
		sb.append("fs.road_mm AS from_road_mm, fs.road_en AS from_road_en, ");
		sb.append("fs.township_mm AS from_township_mm, fs.township_en AS from_township_en, ");
		sb.append("ts.stop_code AS to_stop_code, ");
		sb.append("ts.name_mm AS to_name_mm, ts.name_en AS to_name_en, ");
		sb.append("ts.road_mm AS to_road_mm, ts.road_en AS to_road_en, ");
		sb.append("ts.township_mm AS to_township_mm, ts.township_en AS to_township_en ");
		sb.append("FROM ybus_history h ");
		sb.append("JOIN ybus_history_stop fs ON h.from_stop_code = fs.stop_code ");
		sb.append("JOIN ybus_history_stop ts ON h.to_stop_code = ts.stop_code ");
		// Grouping by key folds repeated searches of the same from-to pair into one row. The date
		// text sorts in time order because its format is fixed-width and zero-padded.
		sb.append("GROUP BY h.key ORDER BY h.date_created DESC ");
		sb.append("LIMIT ?");
		// The limit is passed as a bound string argument rather than being spliced into the SQL
		// text.
		Cursor c = this.getReadableDatabase().rawQuery(sb.toString(), new String[] {String.valueOf(limit)});
		ArrayList<StopPair> sps = new ArrayList<StopPair>();
		if (c.getCount() != 0) {
			if (c.moveToFirst()) {
				int i = 0;
				do {
					StopPair sp_item = new StopPair();
					// From
					Stop from = StopParser.newStop();
					from.setStopCode(c.getString(c.getColumnIndex("from_stop_code")))
						.setNameMm(c.getString(c.getColumnIndex("from_name_mm")))
						.setNameEn(c.getString(c.getColumnIndex("from_name_en")))
						.setRoadMm(c.getString(c.getColumnIndex("from_road_mm")))
						.setRoadEn(c.getString(c.getColumnIndex("from_road_en")))
						.setTownshipMm(c.getString(c.getColumnIndex("from_township_mm")))
						.setTownshipEn(c.getString(c.getColumnIndex("from_township_en")));
					sp_item.setFromStop(from);
					// To
					Stop to = StopParser.newStop();
					to.setStopCode(c.getString(c.getColumnIndex("to_stop_code")))
						.setNameMm(c.getString(c.getColumnIndex("to_name_mm")))
						.setNameEn(c.getString(c.getColumnIndex("to_name_en")))
						.setRoadMm(c.getString(c.getColumnIndex("to_road_mm")))
						.setRoadEn(c.getString(c.getColumnIndex("to_road_en")))
						.setTownshipMm(c.getString(c.getColumnIndex("to_township_mm")))
						.setTownshipEn(c.getString(c.getColumnIndex("to_township_en")));
					sp_item.setToStop(to);
					// i always equals the list's current size, so this appends and keeps the
					// cursor's newest-first order.
					sps.add(i, sp_item);
					i++;
				} while (c.moveToNext());
			}
		}
		c.close();
		return sps;
    }
	
	/**
	 * Delete all route search history and its stops.
	 */
	public final void clearHistory() {
		// getHistory reads stop rows only through the join with history rows, so both tables are
		// emptied together.
		this.getWritableDatabase().execSQL("DELETE FROM ybus_history");
		this.getWritableDatabase().execSQL("DELETE FROM ybus_history_stop");
	}
	
	/**
	 * Insert/Update route search history
	 * 
	 * @param from Stop
	 * @param to Stop
	 */
	public final void addHistory(Stop from, Stop to) {
		// Stops go in first, so the join in getHistory can find both of them once the history row
		// exists.
		this.insertStop(from);
		this.insertStop(to);
		
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO ybus_history "
				+ "(key, from_stop_code, to_stop_code, date_created) "
				+ "VALUES (?,?,?,?)";
		SQLiteStatement st = db.compileStatement(sql);
		// The key joins the two stop codes with a dash, so stop 12 to stop 34 gives 12-34;
		// getHistory groups on this key.
		st.bindString(1, from.getStopCode() + "-" + to.getStopCode());
		st.bindString(2, from.getStopCode());
		st.bindString(3, to.getStopCode());
		String pattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat date_format = new SimpleDateFormat(pattern);
		// The timestamp is formatted in the device's default time zone.
		st.bindString(4, date_format.format(new Date()));
		st.execute();
		st.close();
		db.close();
	}
	
	/**
	 * Insert selected stop to database.
	 * 
	 * @param stop
	 */
	private void insertStop(Stop stop) {
		SQLiteDatabase db = this.getWritableDatabase();
		String sql_stop = "INSERT INTO ybus_history_stop "
				+ " (stop_code, name_mm, name_en, road_mm, road_en, township_mm, township_en) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?)";
		SQLiteStatement st_stop = db.compileStatement(sql_stop);

		// bindString rejects null, so all seven Stop fields must be set before a stop is inserted.
		st_stop.bindString(1, stop.getStopCode());
		st_stop.bindString(2, stop.getNameMm());
		st_stop.bindString(3, stop.getNameEn());
		st_stop.bindString(4, stop.getRoadMm());
		st_stop.bindString(5, stop.getRoadEn());
		st_stop.bindString(6, stop.getTownshipMm());
		st_stop.bindString(7, stop.getTownshipEn());
		
		st_stop.execute();
		st_stop.close();
		db.close();
	}
	
    
}
