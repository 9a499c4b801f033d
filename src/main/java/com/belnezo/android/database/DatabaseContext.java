/*
 * Wraps a Context so that opening a database ignores the requested name, mode and factory. It
 * always opens, or creates, one fixed file in a folder on external storage, and makes that folder
 * first if it is missing.
 */
package com.belnezo.android.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Represents Database context to customize the database location
 * 
 *
 */

class DatabaseContext extends ContextWrapper {

	DatabaseContext(Context base) {
		super(base);
	}
	
	@SuppressLint("SdCardPath")
	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		File dir=new File("/mnt/sdcard/mydata");
		// mkdirs runs only when the folder is absent, so that openDatabase with
		// CREATE_IF_NECESSARY can create the file inside it.
		if(!dir.exists())
		{
			dir.mkdirs();
		}
		
		SQLiteDatabase result = SQLiteDatabase.openDatabase("/mnt/sdcard/mydata/Canvas",null, SQLiteDatabase.CREATE_IF_NECESSARY);
		
		return result;
		
		}

}
