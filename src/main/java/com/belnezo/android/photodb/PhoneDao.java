/*
 * Manages the phone table, where each row holds a number string and its autoincrement _id is the
 * value person rows store to link to it. Every method opens and closes its own database through
 * DatabaseHelper. The lookups convert between number and id, with 0 meaning not found. The two
 * methods that return a Cursor move it to the first row and leave closing it to the caller.
 */
package com.belnezo.android.photodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnezo.android.database.DatabaseHelper;
import com.belnezo.android.model.PhoneRecord;
import com.belnezo.android.utils.DateUtils;

/**
 *
 * Manages all the Phone records
 * 
 *
 */
public class PhoneDao {

	private Context _context;

	public static String tableName = "PhoneTable";
	public static String idColumn = "_id";
	public static String numberColumn = "phone_number";
	public static String foreignKeyColumn = "p_X_id";

	DateUtils utils = new DateUtils();

	SQLiteDatabase db = null;

	PersonDao personDao = null;

	public PhoneDao(Context context) {
		this._context = context;
	}

	/*
	 * Gets the id for the last record in Phone table
	 */
	public int lastId() {
		db = new DatabaseHelper(_context).getReadableDatabase();
		// The SELECT has no ORDER BY, and the method reads the _id of the last row the query
		// returns.
		String sqlStatement = "SELECT " + idColumn + "," + numberColumn
				+ " from " + tableName;

		Cursor cursor = db.rawQuery(sqlStatement, null);

		// 0 when the table is empty, as idByNumber gives for an unknown number.
		int phoneId = 0;
		if (cursor.moveToLast()) {
			phoneId = cursor.getInt(0);
		}
		cursor.close();

		db.close();

		return phoneId;
	}

	/*
	 * brings responsible phone id for caller number
	 */
	public int idByNumber(String number) {
		db = new DatabaseHelper(_context).getReadableDatabase();
		// Matches the number exactly. If the same number is stored more than once, the id of the
		// first row returned wins.
		String query = "SELECT " + idColumn + " from " + tableName + " where "
				+ numberColumn + " = ?";
		Cursor cursor = db.rawQuery(query,
				new String[] { number });
		cursor.moveToFirst();
		int phoneId = 0;
		if (cursor != null && cursor.getCount() > 0) {
			phoneId = cursor.getInt(0);

		}
		cursor.close();
		db.close();
		return phoneId;
	}

	/*
	 * Adds Phone
	 */
	public long insertPhone(PhoneRecord phone) {
		db = new DatabaseHelper(_context).getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(numberColumn, phone.getNumber());

		// Only the number is written, and the table assigns the _id. insert returns that id, or -1
		// on failure.
		long result = db.insert(tableName, null, values);
		db.close();

		return result;
	}

	/*
	 * brings number by id
	 */
	public String numberById(long id) {

		db = new DatabaseHelper(_context).getReadableDatabase();
		// The id must exist, because getString on an empty cursor throws instead of returning
		// null.
		String query = "SELECT " + numberColumn + " from " + tableName
				+ " where " + idColumn + " = " + id;
		Cursor cursor = db.rawQuery(query, null);
		cursor.moveToFirst();

		String number = cursor.getString(0);
		cursor.close();

		db.close();
		return number;
	}

	/*
	 * updates the phone number
	 */
	public boolean updatePhone(PhoneRecord phone, long id) {

		db = new DatabaseHelper(_context).getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(numberColumn, phone.getNumber());

		// Returns true when a row with this id was changed, and false when no row has it.
		int rows = db.update(tableName, values, "_id = ?",
				new String[] { Long.toString(id) });

		db.close();
		return rows > 0;

	}

	public int count() {
		db = new DatabaseHelper(_context).getReadableDatabase();
		String sqlStatement = "SELECT " + idColumn + " from " + tableName;

		// Fetches every _id just to count the rows, so the result is the total number of phone
		// rows, 0 when the table is empty.
		Cursor cursor = db.rawQuery(sqlStatement, null);

		cursor.moveToLast();
		int count = cursor.getCount();
		cursor.close();

		db.close();
		return count;
	}

	/*
	 * Is used to search phone based on search string
	 */
	public Cursor searchByNumberPrefix(String prefix) {
		db = new DatabaseHelper(_context).getReadableDatabase();
		// The prefix is bound as "prefix%", so "12" matches "123" and "1299". The cursor holds the
		// _id and number columns.
		String sqlStatement = "SELECT " + idColumn + "," + numberColumn
				+ " from " + tableName + " where " + numberColumn + " LIKE ?";

		Cursor cursor = db.rawQuery(sqlStatement, new String[] { prefix + "%" });

		cursor.moveToFirst();

		db.close();

		return cursor;
	}

	public Cursor findByNumber(String number) {
		db = new DatabaseHelper(_context).getReadableDatabase();
		// Matches the number exactly and returns the _id and number columns, with the cursor on
		// the first match.
		String sqlStatement = "SELECT " + idColumn + "," + numberColumn
				+ " from " + tableName + " where " + numberColumn + " = ?";

		Cursor cursor = db.rawQuery(sqlStatement,
				new String[] { number });

		cursor.moveToFirst();

		db.close();

		return cursor;
	}

}
