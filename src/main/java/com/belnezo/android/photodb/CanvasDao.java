/*
 * Stores and fetches canvas bitmaps keyed by a date string and a page number. Each method opens
 * its own database through DatabaseHelper into the db field, runs one statement and closes the
 * database before it returns, so the methods need no calling order. Saves compress the bitmap to
 * PNG bytes. Loads decode those bytes and hand back a mutable ARGB_8888 copy. Loads and deletes
 * match the date as a prefix, while updates need the exact stored string.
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
import com.belnezo.android.model.CanvasRecord;
import com.belnezo.android.utils.DateUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Manages all the Canvas records
 * 
 *
 */
public class CanvasDao {

	private Context _context;

	/**
	 * DatabaseHelper.onCreate builds the table from these static names, so they must stay in step
	 * with it.
	 */
	public static String tableName = "canvasTable";
	public static String idColumn = "_id";
	public static String imageColumn = "image";
	public static String dateColumn = "p_date";

	public static String pageIdColumn = "p_id";

	DateUtils utils = new DateUtils();

	/**
	 * Every method reassigns this field, so it only ever holds the database opened most recently.
	 */
	SQLiteDatabase db = null;

	public CanvasDao(Context context) {
		this._context = context;
	}

/*
 * Adds new Canvas record
 */
	public long insertCanvas(CanvasRecord canvasRecord) {
		// The database is opened before compression, so the catch path has to close it before
		// returning.
		db = new DatabaseHelper(_context).getWritableDatabase();

		ContentValues values = new ContentValues();

		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		try {
			// PNG is lossless, so the quality argument 0 is ignored. A null bitmap throws here and
			// is caught, and the method returns -1, the same value a failed insert gives.
			canvasRecord.getBitmap().compress(Bitmap.CompressFormat.PNG, 0,
					stream);
		} catch (Exception e) {
			Log.e("Error--------->", e.toString());
			db.close();
			return -1;
		}
		byte[] image_byte_array = stream.toByteArray();

		values.put(imageColumn, image_byte_array);
		values.put(dateColumn, canvasRecord.getDate());
		values.put(pageIdColumn, canvasRecord.getPageId());

		// insert returns the new row id, or -1 on failure.
		long result = db.insert(tableName, null, values);

		db.close();

		System.gc();
		return result;
	}

	/*
	 * gets requested Canvas record
	 */
	public Bitmap loadCanvas(String date, int pageNumber) {
		db = new DatabaseHelper(_context).getReadableDatabase();
		// The date is bound as a LIKE prefix: a date string D becomes the pattern D%, which
		// matches any stored value that starts with D on this page.
		String sqlStatement = "SELECT _id,image from canvasTable where p_date LIKE ? and p_id = '"
				+ pageNumber + "'";

		Cursor cursor = db.rawQuery(sqlStatement, new String[] { date + "%" });

		// When several rows match, only the first row the cursor returns is decoded.
		cursor.moveToFirst();

		byte[] image_byte_array;
		Bitmap bm = null;
		if (cursor != null && cursor.getCount() > 0) {

			image_byte_array = cursor.getBlob(cursor
					.getColumnIndex(imageColumn));

			Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(
					image_byte_array));

			// A blob that does not decode loads as no canvas.
			if (bmp != null) {
				// decodeStream returns an immutable bitmap, so the method copies it with mutable
				// true to give the caller a bitmap it can draw on. It then recycles the decoded
				// original to free its pixels.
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
	 * brings the list of dates of canvas records based on criteria
	 */
	public List listCanvasDates(int pageNumber) {

		db = new DatabaseHelper(_context).getReadableDatabase();
		List list = new ArrayList();
		// Dates come newest first, sorted descending, but the sort compares the stored strings as
		// text.
		String sqlStatement = "SELECT " + dateColumn + " from " + tableName
				+ " where " + pageIdColumn + " = " + pageNumber + " Order by "
				+ dateColumn + " desc";
		Cursor cursor = db.rawQuery(sqlStatement, null);

		cursor.moveToFirst();

		// An empty result leaves the list empty. Otherwise the list holds every stored date string
		// for the page, in query order.
		if (cursor != null && cursor.getCount() > 0) {
			while (!cursor.isAfterLast()) {
				list.add((cursor.getString(0)));
				cursor.moveToNext();

			}

		}

		cursor.close();
		db.close();

		System.gc();
		return list;
	}

	/*
	 * Update Canvas
	 */
	public int updateCanvas(CanvasRecord canvasRecord) {
		db = new DatabaseHelper(_context).getWritableDatabase();

		ContentValues values = new ContentValues();

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			canvasRecord.getBitmap().compress(Bitmap.CompressFormat.PNG, 0,
					stream);
		} catch (Exception e) {
			Log.e("Error--------->", e.toString());
			db.close();
			return 0;
		}

		byte[] image_byte_array = stream.toByteArray();

		values.put(imageColumn, image_byte_array);
		values.put(pageIdColumn, canvasRecord.getPageId());
		values.put(dateColumn, canvasRecord.getDate());

		// This lookup needs the exact date string, not a prefix, so a row with that exact date and
		// page must already exist. The first matching _id becomes the row to update.
		String getId = "SELECT _id from canvasTable where p_date = ? and p_id = \""
				+ canvasRecord.getPageId() + "\"";

		Cursor cursor = db.rawQuery(getId,
				new String[] { canvasRecord.getDate() });
		cursor.moveToFirst();
		int id = cursor.getInt(0);
		cursor.close();

		// Returns the number of rows changed, 1 when the row is found. A failed compression also
		// returns 0.
		int result = db.update(tableName, values, "_id = ?",
				new String[] { String.valueOf(id) });

		db.close();

		System.gc();
		return result;

	}

	/*
	 * Deletes Canvas
	 */
	public int deleteCanvas(String date, int pageNumber) {
		db = new DatabaseHelper(_context).getWritableDatabase();

		// Removes every row on the page whose date starts with the given string. The method
		// returns 0 however many rows were deleted.
		String deleteStatement = "DELETE from " + tableName + " where "
				+ dateColumn + " LIKE ? and " + pageIdColumn
				+ " = \"" + pageNumber + "\"";

		db.execSQL(deleteStatement, new Object[] { date + "%" });
		db.close();

		return 0;
	}

}
