/*
 * Stores and loads game records in the results table through a database handle taken from
 * ResultDatabaseHelper. open must run before insert, deleteRecordsBefore or loadRecent, because
 * they all use the database field that open sets. Dates are saved as text with dateFormat and
 * parsed back in readRecord. loadRecent returns the five highest-id rows, and deleteRecordsBefore
 * drops rows whose id is below the smallest id in a given list.
 */
package sylvain.dormieu.testtoeictraining.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResultStore {

	private SQLiteDatabase database; 
	private ResultDatabaseHelper helper; 
	private static String tag = "DEBUG";
	/**
	 * Shared by insert and readRecord, so the stored date text parses back with the same pattern.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
	/**
	 * Order must match the index sequence in readRecord: id, date, score, score_size, test, time.
	 */
	private String[] columns = new String[]{"id", "date", "score", "score_size","test", "time"};
	
	public ResultStore(Context context) {
		super();
		helper = new ResultDatabaseHelper(context); 
	}

	
	private GameRecord readRecord(Cursor cursor) {
		GameRecord record = new GameRecord();
		int index =0;
		
		record.setId(cursor.getLong(index++));
		String stringDate = cursor.getString(index++); 
		Date date = null; 
		try {
			// An unparsable date is logged and the record gets a null date.
			date = dateFormat.parse(stringDate);
		} catch (ParseException e) {
			Log.e(tag, "Parsing datetime failed from String " + stringDate, e);
		}
		record.setDate(date);
		record.setScore(cursor.getInt(index++));
		record.setSize(cursor.getInt(index++));
		// Column 4 is test and column 5 is time, as the order in columns requires.
		record.setTestName(cursor.getString(index++));
		record.setTime(cursor.getString(index++));
		
		return record; 
	}
	
	public long insert(GameRecord record) {
		ContentValues values = new ContentValues(); 
		values.put("date", dateFormat.format(record.getDate())); 
		values.put("score_size", record.getSize());
		values.put("score", record.getScore());
		values.put("test", record.getTestName());
		values.put("time", record.getTime());
		// SQLiteDatabase.insert returns -1 on error, and that value is also stored in the record.
		long id = database.insert( "results", null, values);
		record.setId(id);
		return id; 
	}
	
	public void open () {
		database = helper.getWritableDatabase();
	}
	
	// Deletes every record older than the oldest one of the given list
	public void deleteRecordsBefore(List<GameRecord> all) {
		
		// Finds the smallest id in the list: for ids 12, 10 and 11 it keeps 10 and deletes every
		// row with id below 10. An empty list deletes nothing.
		Long oldestKept = null;
		for(GameRecord record : all){
			Long id = record.getId();
			if(oldestKept == null || id < oldestKept) {
				oldestKept = id;
			}
		}
		
		if( oldestKept != null){
			database.delete("results", "id < ?", new String[]{String.valueOf(oldestKept)});
		}
	}
	
	public List<GameRecord> loadRecent() {
		List<GameRecord> records = new ArrayList<GameRecord>(5);
		
		// Orders by descending id with limit "5", giving the five newest rows, newest first.
		Cursor cursor = database.query("results", columns, null, null, null, null, "id DESC", "5");
		
		// On an empty result isAfterLast is already true, so the loop does not run and an empty
		// list is returned.
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {			
			GameRecord record = readRecord(cursor);
			records.add(record);
			
			cursor.moveToNext();
		}

		cursor.close();
		
		return records; 
	}
}
