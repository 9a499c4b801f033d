/*
 * Stores photos in one SQLite table and reads them back. Each row holds the image bytes, a date
 * string and a page id. Each method opens its own database through DatabaseHelper and closes it
 * before returning, so the shared database field only lives for one call. Reads come in two steps:
 * getDates lists one stored date per day for a page, and getPhotos returns the image blobs whose
 * date starts with a given prefix.
 */
package com.belnezo.android.photodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnezo.android.database.DatabaseHelper;
import com.belnezo.android.model.ImageRecord;
import com.belnezo.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoStore {

	/**
	 * Table and column names are static and shared by the insert and both queries, so a rename
	 * here must match the schema DatabaseHelper creates.
	 */
	public static String tableName = "photosTable"; 
	public static String idColumn = "_id" ; 
	public static String photoColumn = "photos";
	public static String pageIdColumn = "p_id";
	public static String dateColumn = "p_date" ;

	DateUtils dateUtils = new DateUtils();
	SQLiteDatabase database = null ; 
	private Context context;
	
	public PhotoStore(Context context){
		this.context = context ;
	}
	
	
	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
	 */
	public long insertPhoto(ImageRecord photo){
		
		database = new DatabaseHelper(context).getWritableDatabase();
		
		ContentValues contentValues = new ContentValues();
		
		contentValues.put(photoColumn, photo.getImage());
		contentValues.put(dateColumn, photo.getDate());
		contentValues.put(pageIdColumn, photo.getPageId());

		long result = database.insert(tableName, null, contentValues);
		database.close();
	    
	    System.gc();
	    return result ;
	}
	
	
	// Returns the stored dates of a page, one per day (first 11 characters), newest first.
	public ArrayList getDates(int pageId){
		
		database = new DatabaseHelper(context).getReadableDatabase();
		ArrayList dates = new ArrayList();
		
		// pageId is an int and is joined into the SQL text directly; rows come back sorted as
		// text, newest first when the dates are written largest field first.
		String query = "SELECT "+ dateColumn + " from "+ tableName +" where "+ pageIdColumn + " = " +pageId
				+ " Order by " + dateColumn + " desc";
		
		Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst() ;
		
		if(cursor!=null&&cursor.getCount()>0){
			while (!cursor.isAfterLast()) {
				boolean isAccepted = true;
				String value = cursor.getString(0);
				if(dates.size()>0){
					for (int i=0; i< dates.size(); i++){
						// Values count as the same day when their first 11 characters match,
						// ignoring case; the first one seen, the newest, is kept. Every value must
						// be at least 11 characters long, because substring(0, 11) throws
						// otherwise.
						if(value.substring(0, 11).equalsIgnoreCase(((String)dates.get(i)).substring(0, 11)))
						{
							isAccepted = false;
							break;
						}
					}
					if(isAccepted)
					dates.add(value);	
				}
				else
				dates.add(value);
				cursor.moveToNext(); 
		}
		}
		cursor.close();
		database.close();
		
		System.gc();
	    return dates ;
	}
	

	public List getPhotos(String date, int pageId){
		
		database = new DatabaseHelper(context).getReadableDatabase();
		List list = new ArrayList();
		// LIKE with the date followed by "%" matches every stored date that begins with the given
		// text, so passing just the day part returns all of that day's photos; both values are
		// bound through args.
		String query = "SELECT _id,photos from "+tableName+" where p_date LIKE ? and p_id = ?";
		String[] args = { date + "%", String.valueOf(pageId) };
		Cursor cursor ;
		
		try{
		   cursor = database.rawQuery(query, args);
		   cursor.moveToFirst() ;
		
		   if(cursor!=null&&cursor.getCount()>0){
		   
			while (!cursor.isAfterLast()) {
		       // The blobs are added in the order the cursor returns them.
		       list.add(cursor.getBlob(cursor.getColumnIndex(photoColumn)));
			   cursor.moveToNext();  
			   }
			  
		    }
		}catch(Exception e){
			// After any exception the partial list is dropped and the same query runs once more;
			// this retry has no catch, so a second failure reaches the caller.
			list.clear();
			cursor = database.rawQuery(query, args);
			cursor.moveToFirst() ;
			
			   if(cursor!=null&&cursor.getCount()>0){
			   
				while (!cursor.isAfterLast()) {
			       list.add(cursor.getBlob(cursor.getColumnIndex(photoColumn)));
				   cursor.moveToNext();  
				   }
		           
			    }
		}
		cursor.close();
		database.close();
		
        System.gc();
	    return list ;
	}
}
