/*
 * Reads and writes people in the person table. Each person is tied to a phone row through
 * person_phone, which holds a PhoneTable _id. Every method opens a fresh database through
 * DatabaseHelper. The methods that return a Cursor move it to its first row, close the database
 * and hand the cursor back, so the caller owns the cursor and must close it. searchPersons picks
 * one of several fixed joined queries from mode, gender and age, and binds the user's text as
 * parameters.
 */
package com.belnezo.android.photodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.belnezo.android.database.DatabaseHelper;
import com.belnezo.android.model.PersonRecord;
import com.belnezo.android.utils.DateUtils;

/**
 *
 * Manages all the Person records
 * 
 *
 */
public class PersonDao {

	private Context _context;

	public static String tableName = "PersonTable";
	public static String idColumn = "_id";
	public static String nameColumn = "person_name";
	public static String placeColumn = "person_place";
	public static String ageColumn = "person_age";
	public static String genderColumn = "person_gender";
	public static String phoneColumn = "person_phone";

	DateUtils utils = new DateUtils();

	SQLiteDatabase db = null;

	public PersonDao(Context context) {
		this._context = context;
	}

	/**
	 * Splits a range such as "20 and 30" on the word "and" in any case, with optional spaces
	 * around it, to give {"20","30"}. An input that does not split into exactly two parts, such as
	 * "20" or "20 and 30 and 40", throws SQLiteException.
	 */
	private static String[] ageRange(String age) {
		String[] bounds = age.trim().split("(?i)\\s*and\\s*");
		if (bounds.length != 2) {
			throw new SQLiteException("invalid age range: " + age);
		}
		return new String[] { bounds[0].trim(), bounds[1].trim() };
	}

	/*
	 * Gets the id for the last record in Person table
	 */
	public int lastId() {
		db = new DatabaseHelper(_context).getReadableDatabase();
		// The SELECT has no ORDER BY, and the method takes the _id of the last row the query
		// returns.
		String sqlStatement = "SELECT " + idColumn + "," + nameColumn
				+ " from " + tableName;

		Cursor cursor = db.rawQuery(sqlStatement, null);
		int personId = 0;
		cursor.moveToLast();

		db.close();

		// An empty table gives 1, not 0.
		if (cursor != null && cursor.getCount() > 0) {
			personId = cursor.getInt(0);
		} else {
			personId = 1;
		}
		cursor.close();
		return personId;
	}

	/*
	 * Add new person
	 */
	public long insertPerson(PersonRecord person) {
		db = new DatabaseHelper(_context).getWritableDatabase();

		ContentValues values = new ContentValues();

		// The phone field is stored as the person's link to a PhoneTable row. insert returns the
		// new row id, or -1 on failure.
		values.put(nameColumn, person.getName());
		values.put(placeColumn, person.getPlace());
		values.put(ageColumn, person.getAge());
		values.put(genderColumn, person.getGender());
		values.put(phoneColumn, person.getPhone());

		long result = db.insert(tableName, null, values);

		db.close();
		return result;
	}

	public Cursor findCursorById(int id) {
		this.db = new DatabaseHelper(_context).getReadableDatabase();
		Cursor cursor = null;
		// Returns every column of the row with this id, with the cursor on that row, or an empty
		// cursor when there is none.
		cursor = db.rawQuery("SELECT * FROM " + tableName
				+ " where _id =\"" + id+"\"",	new String[]{}
				
				);

		cursor.moveToFirst();
		db.close();
		return cursor;
	}

	/*
	 * Is used in search based on the given name, place, age and gender
	 */
	public Cursor searchPersons(String place, String name, String age,
			String gender, int mode) {

		this.db = new DatabaseHelper(_context).getReadableDatabase();
		String query = null;
		String[] args = null;
		Cursor c = null;

		// Mode 0 filters by name and place prefixes, plus an optional gender and an optional age
		// range. Any other mode ignores name and place. Gender "C", in any case, means no gender
		// filter, and an age of exactly one space means no age filter. For example, mode 0 with
		// name "Jo", place "Ri", gender "C" and age "18 and 30" runs the query below that has no
		// gender test, with args {"Jo%","Ri%","18","30"}.
		if (mode == 0) {

			if (!age.equalsIgnoreCase(" ")) {
				String[] ages = ageRange(age);

				if (!gender.equalsIgnoreCase("C")) {
					// The subquery reads the person's own person_phone, so each person pairs only
					// with the phone row whose _id it stores. A person with no such phone row does
					// not appear.
					query = "SELECT p._id,p.person_name,p.person_place,p.person_age,p.person_gender, ph.phone_number FROM PersonTable p,PhoneTable ph where ph._id = (select person_phone from PersonTable where _id =p._id ) and (p.person_name LIKE ? and p.person_place LIKE ? and p.person_gender = ? and p.person_age BETWEEN ? and ? )";
					args = new String[] { name + "%", place + "%", gender,
							ages[0], ages[1] };

				} else {
					query = "SELECT p._id,p.person_name,p.person_place,p.person_age,p.person_gender, ph.phone_number FROM PersonTable p,PhoneTable ph where ph._id = (select person_phone from PersonTable where _id =p._id ) and (p.person_name LIKE ? and p.person_place LIKE ? and  p.person_age BETWEEN ? and ? )";
					args = new String[] { name + "%", place + "%", ages[0],
							ages[1] };
				}
			} else {

				if (!gender.equalsIgnoreCase("C")) {

					query = "SELECT p._id,p.person_name,p.person_place,p.person_age,p.person_gender, ph.phone_number FROM PersonTable p,PhoneTable ph where ph._id = (select person_phone from PersonTable where _id =p._id ) and (p.person_name LIKE ? and p.person_place LIKE ? and p.person_gender = ? )";
					args = new String[] { name + "%", place + "%", gender };
				} else {

					query = "SELECT p._id,p.person_name,p.person_place,p.person_age,p.person_gender, ph.phone_number FROM PersonTable p,PhoneTable ph where ph._id = (select person_phone from PersonTable where _id =p._id ) and (p.person_name LIKE ? and p.person_place LIKE ? )";
					args = new String[] { name + "%", place + "%" };

				}
			}

		} else {

			// In this mode, gender "C" together with the single-space age sets no query, so the
			// method returns null.
			if (gender.equalsIgnoreCase("C")) {
				if (!age.equalsIgnoreCase(" ")) {

					query = "SELECT p._id,p.person_name,p.person_place,p.person_age,p.person_gender, ph.phone_number FROM PersonTable p,PhoneTable ph where ph._id = (select person_phone from PersonTable where _id =p._id ) and ( p.person_age BETWEEN ? and ? )";
					// ageRange returns exactly the two BETWEEN bounds, so its result serves as the
					// whole argument array.
					args = ageRange(age);
				}
			} else {
				if (!age.equalsIgnoreCase(" ")) {
					String[] ages = ageRange(age);
					query = "SELECT p._id,p.person_name,p.person_place,p.person_age,p.person_gender, ph.phone_number FROM PersonTable p,PhoneTable ph where ph._id = (select person_phone from PersonTable where _id =p._id ) and ( p.person_gender = ? and p.person_age BETWEEN ? and ? )";
					args = new String[] { gender, ages[0], ages[1] };
				} else {
					query = "SELECT p._id,p.person_name,p.person_place,p.person_age,p.person_gender, ph.phone_number FROM PersonTable p,PhoneTable ph where ph._id = (select person_phone from PersonTable where _id =p._id ) and ( p.person_gender = ? )";
					args = new String[] { gender };
				}
			}

		}
		// The caller must handle a null return, which happens only when no query was chosen.
		if (query != null) {
			c = db.rawQuery(query, args);
			c.moveToFirst();

		}
		db.close();

		return c;
	}

	/**
	 * Matches on the phone id and the exact name, and reads only the first row. When nothing
	 * matches it returns a blank PersonRecord with id 0 and null strings, not null.
	 */
	public PersonRecord findPerson(int phone, String name) {
		this.db = new DatabaseHelper(_context).getReadableDatabase();

		String sqlStatement = "SELECT _id,person_name,person_place,person_age,person_gender from PersonTable where person_phone = '"
				+ phone + "' and person_name = ?";
		PersonRecord person = new PersonRecord();
		Cursor c = db.rawQuery(sqlStatement,
				new String[] { name });
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			person.setId(c.getInt(0));
			person.setName(c.getString(1));
			person.setPlace(c.getString(2));
			person.setAge(c.getInt(3));
			person.setGender(c.getString(4));
			person.setPhone(phone);
		}
		c.close();

		db.close();

		return person;

	}

	/*
	 * updates Person
	 */
	public boolean updatePerson(PersonRecord person, long id) {
		db = new DatabaseHelper(_context).getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(nameColumn, person.getName());
		values.put(placeColumn, person.getPlace());
		values.put(ageColumn, person.getAge());
		values.put(genderColumn, person.getGender());
		values.put(phoneColumn, person.getPhone());

		// Overwrites all five fields of the row with this id. Returns true when at least one row
		// changed, and false for an unknown id.
		int rows = db.update(tableName, values, "_id = ?",
				new String[] { Long.toString(id) });

		db.close();
		return rows > 0;
	}

	public Cursor findByPhone(int phone) {
		this.db = new DatabaseHelper(_context).getReadableDatabase();
		Cursor cursor = null;

		// Returns the _id, person_phone and person_name columns, in that order, for every person
		// linked to this phone id. The caller closes the cursor.
		String sqlStatement = "SELECT " + idColumn + "," + phoneColumn + ","
				+ nameColumn + " from " + tableName + " where " + phoneColumn
				+ " = '" + phone + "'";
		cursor = db.rawQuery(sqlStatement, null);
		cursor.moveToFirst();

		db.close();
		return cursor;
	}
}
