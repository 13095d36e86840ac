/*
 * Opens the SQLite database toeictest_db at version 1 and creates the single results table that
 * ResultStore reads and writes. The same CREATE TABLE statement runs on create, upgrade and
 * downgrade.
 */
package sylvain.dormieu.testtoeictraining.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResultDatabaseHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "toeictest_db";
	
	
	/**
	 * Package-private, so only classes in this package, such as ResultStore, construct it.
	 */
	ResultDatabaseHelper(Context context) {
		super(context, ResultDatabaseHelper.DATABASE_NAME, null,
				ResultDatabaseHelper.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ResultStore writes the test name into the test column and the time text into the time
		// column; id values come from AUTOINCREMENT and keep growing, which is what loadRecent's
		// ordering depends on.
		String DATABASE_CREATE = "CREATE TABLE results (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"date DATETIME, " +
				"score INTEGER, " + 
				"score_size INTEGER, " + 
				"time INTEGER, " + 
				"test DATETIME  " +
				");";
		db.execSQL(DATABASE_CREATE);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db,int oldVersion, int newVersion) {		
		String DATABASE_CREATE = "CREATE TABLE results (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"date DATETIME, " +
				"score INTEGER, " + 
				"score_size INTEGER, " + 
				"time INTEGER, " + 
				"test DATETIME  " +
				");";
		db.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String DATABASE_CREATE = "CREATE TABLE results (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"date DATETIME, " +
				"score INTEGER, " + 
				"score_size INTEGER, " + 
				"time INTEGER, " + 
				"test DATETIME  " +
				");";
		db.execSQL(DATABASE_CREATE);
	}

}
