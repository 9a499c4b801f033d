/*
 * Stores and fetches note drawings as PNG blobs keyed by a date string and a page number, the same
 * way CanvasDao handles canvases but in the notes table. Each method opens a fresh database
 * through DatabaseHelper, runs one statement and closes it. Loads and deletes match the date as a
 * LIKE prefix, while updates look up the exact stored date to find the row id. Loading decodes
 * with purgeable options and returns a mutable ARGB_8888 copy, or null when nothing matches or the
 * blob does not decode.
 */
package com.belnezo.android.photodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.belnezo.android.database.DatabaseHelper;
import com.belnezo.android.model.NoteRecord;
import com.belnezo.android.utils.DateUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Manages all the Note records
 * 
 *
 */
public class NoteDao {

	private Context _context;

	/**
	 * DatabaseHelper.onCreate reads these names, so the table and queries change together.
	 */
	public static String tableName = "notesTable";
	public static String idColumn = "_id";
	public static String noteColumn = "note";
	/**
	 * This date column is named n_date, unlike the canvas table's p_date, and the hard-coded SQL
	 * below relies on that name.
	 */
	public static String dateColumn = "n_date";

	public static String pageIdColumn = "p_id";

	DateUtils utils = new DateUtils();

	SQLiteDatabase db = null;

	public NoteDao(Context context) {
		this._context = context;
	}

/*
 * Inserts Note
 */
	public long insertNote(NoteRecord noteRecord) {
		// The database is opened before compression, so the catch block has to close it.
		db = new DatabaseHelper(_context).getWritableDatabase();

		ContentValues values = new ContentValues();

		ByteArrayOutputStream os = new ByteArrayOutputStream();

		try {
			// PNG ignores the quality argument. A null bitmap throws, and the catch turns it into
			// a return value of -1.
			noteRecord.getBitmap().compress(Bitmap.CompressFormat.PNG, 0, os);
		} catch (Exception e) {
			Log.e("Error--------->", e.toString());
			db.close();
			return -1;
		}

		byte[] image_byte_array = os.toByteArray();

		values.put(noteColumn, image_byte_array);
		values.put(dateColumn, noteRecord.getDate());
		values.put(pageIdColumn, noteRecord.getPageId());

		// Returns the new row id, or -1 if the insert fails.
		long result = db.insert(tableName, null, values);

		db.close();

		System.gc();
		return result;
	}
/*
 * gets requested Note
 */
	public Bitmap loadNote(String date, int pageNumber) {
		db = new DatabaseHelper(_context).getReadableDatabase();
		// A date string D is bound as D%, so any note on this page whose stored date starts with D
		// matches. Only the first row is used.
		String sqlStatement = "SELECT _id,note from notesTable where n_date LIKE ? and p_id = '"
				+ pageNumber + "'";

		Cursor cursor = db.rawQuery(sqlStatement, new String[] { date + "%" });

		cursor.moveToFirst();

		byte[] image_byte_array;
		Bitmap bm = null;
		if (cursor != null && cursor.getCount() > 0) {

			image_byte_array = cursor.getBlob(cursor
					.getColumnIndex(noteColumn));

			ByteArrayInputStream imageStream = new ByteArrayInputStream(
					image_byte_array);

			// The decoder may drop a purgeable bitmap's pixels and decode them again from the
			// shared input, and it uses a 32 KiB scratch buffer. The result is copied right away,
			// so these settings apply only to the short-lived original.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inTempStorage = new byte[32 * 1024];

			Bitmap bmp = BitmapFactory.decodeStream(imageStream, null, options);
			// A blob that does not decode loads as no note.
			if (bmp != null) {
				// The mutable copy lets the caller draw on the note, and recycling the immutable
				// original frees its pixels at once.
				bm = bmp.copy(Bitmap.Config.ARGB_8888, true);
				bmp.recycle();
			}

		}

		cursor.close();
		db.close();
		System.gc();
		return bm;
	}

	/*
	 * brings the list of dates of note records based on criteria
	 */

	public List listNoteDates(int pageNumber) {

		db = new DatabaseHelper(_context).getReadableDatabase();
		List list = new ArrayList();
		// Dates come oldest first, ascending, the reverse of CanvasDao.listCanvasDates. The sort
		// compares the stored strings as text.
		String sqlStatement = "SELECT " + dateColumn + " from " + tableName
				+ " where " + pageIdColumn + " = " + pageNumber + " Order by "
				+ dateColumn;
		Cursor cursor = db.rawQuery(sqlStatement, null);

		cursor.moveToFirst();

		// When the page has no notes, the method returns an empty list.
		if (cursor != null && cursor.getCount() > 0) {
			while (!cursor.isAfterLast()) {
				list.add((cursor.getString(0)));
				cursor.moveToNext();

			}

		}

		cursor.close();
		db.close();

		return list;
	}

	
/*
 * updates Note
 */
	public int updateNote(NoteRecord noteRecord) {
		db = new DatabaseHelper(_context).getWritableDatabase();

		ContentValues values = new ContentValues();

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			noteRecord.getBitmap().compress(Bitmap.CompressFormat.PNG, 0, os);
		} catch (Exception e) {
			Log.e("Error--------->", e.toString());
			db.close();
			return 0;
		}

		byte[] image_byte_array = os.toByteArray();

		values.put(noteColumn, image_byte_array);
		values.put(pageIdColumn, noteRecord.getPageId());
		values.put(dateColumn, noteRecord.getDate());

		// The date must match exactly here, unlike the prefix match in load and delete, so the
		// note must already exist under that exact date and page.
		String getId = "SELECT _id from " + tableName
				+ " where n_date = ? and p_id = \""
				+ noteRecord.getPageId() + "\"";

		Cursor cursor = db.rawQuery(getId,
				new String[] { noteRecord.getDate() });
		cursor.moveToFirst();

		int id = cursor.getInt(0);
		cursor.close();

		// Updates by the looked-up _id and returns the count of changed rows. A compression
		// failure returns 0.
		int result = db.update(tableName, values, "_id = ?",
				new String[] { String.valueOf(id) });

		db.close();

		System.gc();
		return result;

	}

	
	/*
	 * deletes Note
	 */
	public int deleteNote(String date, int pageNumber) {
		db = new DatabaseHelper(_context).getWritableDatabase();

		// Deletes every note on the page whose date starts with the given string, and always
		// returns 0.
		String deleteStatement = "DELETE from " + tableName + " where "
				+ dateColumn + " LIKE ? and " + pageIdColumn
				+ " = \"" + pageNumber + "\"";

		db.execSQL(deleteStatement, new Object[] { date + "%" });
		db.close();
		return 0;
	}

}
