package com.lanbefen.mathsmaster;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Score database with one table per game mode. Every table has the same two text columns: num
 * holds the finishing time in seconds and sms holds the player name.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	// Database name
	
	private static final String DATABASE_NAME = "reject4340";
	/**
	 * SQLiteOpenHelper runs onCreate only when the database file does not exist yet; raising this
	 * number makes it call onUpgrade on existing installs instead.
	 */
	private static final int DATABASE_VERSION = 1;

	// Table names
	
	private static final String TABLE_ITEMS = "addition";
	private static final String TABLE_ITEMS1 = "subtraction";
	private static final String TABLE_ITEMS2 = "multi";
	private static final String TABLE_ITEMS3 = "divide";
	private static final String TABLE_ITEMS4 = "roman";
	private static final String TABLE_ITEMS5 = "insertsign";
	private static final String TABLE_ITEMS6 = "missnumber";
	private static final String TABLE_ITEMS7 = "squareroot";
	private static final String TABLE_ITEMS8 = "greater";

	// Table columns
	
	private static final String KEY_NAME = "sms";
	/**
	 * Times are written as floats into a TEXT column, so SQLite stores them as text; readers wrap
	 * the column in ROUND(num,2).
	 */
	private static final String KEY_COLOR = "num";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS1 + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS2 + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS3 + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS4 + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS5 + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS6 + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS7 + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ITEMS8 + " (" + KEY_COLOR + " TEXT, " + KEY_NAME  +" TEXT);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
