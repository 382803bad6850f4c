/*
 * Creates the local SQLite score store: one table per game mode, each with a num column for the
 * finishing time and an sms column for the player name. Game screens open it through
 * getWritableDatabase, and SQLiteOpenHelper calls onCreate only when the database file does not
 * exist yet.
 */
package com.lanbefen.mathsmaster;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	// Database name
	
	private static final String DATABASE_NAME = "reject4340";
	/**
	 * SQLiteOpenHelper compares this with the stored version; raising it calls onUpgrade, which
	 * here leaves existing tables as they are.
	 */
	private static final int DATABASE_VERSION = 1;

	// Table names
	
	private static final String TABLE_ADDITION = "addition";
	private static final String TABLE_SUBTRACTION = "subtraction";
	private static final String TABLE_MULTI = "multi";
	private static final String TABLE_DIVIDE = "divide";
	private static final String TABLE_ROMAN = "roman";
	private static final String TABLE_INSERTSIGN = "insertsign";
	private static final String TABLE_MISSNUMBER = "missnumber";
	private static final String TABLE_SQUAREROOT = "squareroot";
	private static final String TABLE_GREATER = "greater";

	// Table columns
	
	private static final String KEY_NAME = "sms";
	/**
	 * num holds the time in seconds written by the quiz, and sms holds the name taken from the
	 * name dialog.
	 */
	private static final String KEY_TIME = "num";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Both columns are TEXT, so readers use ROUND(num,2) and Float.parseFloat to treat the
		// time as a number.
		db.execSQL("CREATE TABLE " + TABLE_ADDITION + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_SUBTRACTION + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_MULTI + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_DIVIDE + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_ROMAN + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_INSERTSIGN + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_MISSNUMBER + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_SQUAREROOT + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");
		
		db.execSQL("CREATE TABLE " + TABLE_GREATER + " (" + KEY_TIME + " TEXT, " + KEY_NAME  +" TEXT);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
