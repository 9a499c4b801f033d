/*
 * Builds the schema that the DAO classes read and write. onCreate issues one CREATE TABLE per DAO
 * and takes every table and column name from that DAO's public static fields, so changing one of
 * those fields changes the schema. The helper is built on a DatabaseContext, so every
 * getReadableDatabase or getWritableDatabase call opens the same fixed file. onUpgrade drops the
 * canvas, phone, person and photo tables, losing their rows, and then runs onCreate again.
 */
package com.belnezo.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnezo.android.photodb.CanvasDao;
import com.belnezo.android.photodb.NoteDao;
import com.belnezo.android.photodb.PersonDao;
import com.belnezo.android.photodb.PhoneDao;
import com.belnezo.android.photodb.PhotoStore;

/**
 * Helper class to create all the tables. 
 *
 */

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {

		// Schema version 1. SQLiteOpenHelper calls onUpgrade on an existing file only when this
		// number is raised.
		super(new DatabaseContext(context), "Canvas", null, 1);
	}

/*
 * Below method creates all the tables
 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// The canvas, notes and photo tables share one shape: an autoincrement id, the image bytes
		// as a BLOB, a date column and a required page id.
		String CANVAS_TABLE = "CREATE TABLE  " + CanvasDao.tableName + " ( "+
		CanvasDao.idColumn+" INTEGER PRIMARY KEY AUTOINCREMENT " +", "+
		" "+CanvasDao.imageColumn+" BLOB "+ " , "+
		CanvasDao.dateColumn +" DATETIME "+" , "+
		CanvasDao.pageIdColumn +" INTEGER not null "+") ;";
		
		db.execSQL(CANVAS_TABLE);
		
		String NOTES_TABLE = "CREATE TABLE  " + NoteDao.tableName + " ( "+
		NoteDao.idColumn+" INTEGER PRIMARY KEY AUTOINCREMENT " +", "+
		" "+NoteDao.noteColumn+" BLOB "+ " , "+
		NoteDao.dateColumn +" DATETIME "+" , "+
		NoteDao.pageIdColumn +" INTEGER not null "+") ;";
		
		db.execSQL(NOTES_TABLE);
		
		// The foreign key column may be null, and PhoneDao.insertPhone fills only the number.
		String PHONE_TABLE = "CREATE TABLE " + PhoneDao.tableName + " ( "+
		PhoneDao.idColumn +" INTEGER PRIMARY KEY AUTOINCREMENT "+", "+ PhoneDao.numberColumn + " TEXT " + " , "+ 
		PhoneDao.foreignKeyColumn + " INTEGER " + " );";
		db.execSQL(PHONE_TABLE);
		
		// person_phone holds the _id of a PhoneTable row, and PersonDao.searchPersons joins on it.
		String PERSON_TABLE = "CREATE TABLE " + PersonDao.tableName + " ( "+ PersonDao.idColumn+ " INTEGER PRIMARY KEY AUTOINCREMENT "+", "+ PersonDao.nameColumn +
				" TEXT not null "+", "+ PersonDao.phoneColumn + " INTIGER not null " + ", "+ PersonDao.placeColumn + " TEXT "+ "," + PersonDao.ageColumn + " INTEGER "+","+PersonDao.genderColumn+" TEXT "+");";
		db.execSQL(PERSON_TABLE);
		
		
		String PHOTO_TABLE = "CREATE TABLE  " + PhotoStore.tableName + " ( "+
				PhotoStore.idColumn+" INTEGER PRIMARY KEY AUTOINCREMENT " +", "+
				" "+PhotoStore.photoColumn+" BLOB "+ " , "+
				PhotoStore.dateColumn +" DATETIME "+" , "+
				PhotoStore.pageIdColumn +" INTEGER not null "+") ;";
				
				db.execSQL(PHOTO_TABLE);
		
	}
	
/*
 * Below method provides Upgrading process of tables
 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + CanvasDao.tableName);
		db.execSQL("DROP TABLE IF EXISTS " + PhoneDao.tableName);
		db.execSQL("DROP TABLE IF EXISTS " + PersonDao.tableName);
		db.execSQL("DROP TABLE IF EXISTS " + PhotoStore.tableName);
		onCreate(db);
	}
}
