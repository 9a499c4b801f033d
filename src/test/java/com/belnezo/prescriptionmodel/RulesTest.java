/*
 * Exercises the data-access classes directly against the Robolectric application context, with no
 * screen involved. person() stores a phone row and then a person row that points at it. names()
 * turns a search cursor into the list the asserts compare. The tests cover three things: how
 * searchPersons combines note prefix, name prefix, age range text and gender; how PhotoStore lists
 * one time per day for each page; and how the stores answer empty tables and zero-length blobs.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.belnezo.android.database.DatabaseHelper;
import com.belnezo.android.model.ImageRecord;
import com.belnezo.android.model.PersonRecord;
import com.belnezo.android.model.PhoneRecord;
import com.belnezo.android.photodb.CanvasDao;
import com.belnezo.android.photodb.NoteDao;
import com.belnezo.android.photodb.PersonDao;
import com.belnezo.android.photodb.PhoneDao;
import com.belnezo.android.photodb.PhotoStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stores' rules that search and the gallery rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	Context context;

	@Before
	public void freshStore() {
		// File.delete on a missing path only returns false, so this runs safely before the first
		// test as well as later ones.
		new File("/mnt/sdcard/mydata/Canvas").delete();
		context = RuntimeEnvironment.getApplication();
	}

	/**
	 * The number is the name plus "1", so each person gets a distinct phone. insertPhone must run
	 * before lastId so the person is linked to the phone just stored.
	 */
	void person(String name, String place, int age, String gender) {
		PhoneRecord phone = new PhoneRecord();
		phone.setNumber(name + "1");
		PhoneDao phones = new PhoneDao(context);
		phones.insertPhone(phone);
		PersonRecord person = new PersonRecord();
		person.setPhone(phones.lastId());
		person.setName(name);
		person.setPlace(place);
		person.setAge(age);
		person.setGender(gender);
		new PersonDao(context).insertPerson(person);
	}

	/**
	 * Keeps column 1 of every row, in cursor order; the asserts read it as the patient's name.
	 */
	static List<String> names(Cursor found) {
		List<String> names = new ArrayList<String>();
		for (found.moveToFirst(); found != null && !found.isAfterLast(); found.moveToNext()) {
			names.add(found.getString(1));
		}
		return names;
	}

	@Test
	public void searchPersonsKeepsToTheAgeRangeGenderAndPrefixes() {
		person("ann", "cough", 10, "F");
		person("bob", "knee", 30, "M");
		person("cat", "cold", 45, "F");
		person("dan", "cough", 120, "M");
		PersonDao persons = new PersonDao(context);
		// The bounds are inclusive. Ann at 10 matches here, and with "10 AND 30" both Ann (10) and
		// Bob (30) match. "C" admits either gender, while "M" keeps only the men.
		assertEquals(Arrays.asList("ann"), names(persons.searchPersons("", "", "0 AND 10", "C", 1)));
		assertEquals(Arrays.asList("ann", "bob"), names(persons.searchPersons("", "", "10 AND 30", "C", 1)));
		assertEquals(Arrays.asList("dan"), names(persons.searchPersons("", "", "110 AND 150", "M", 1)));
		// A blank range text drops the age bound, so gender alone decides.
		assertEquals(Arrays.asList("bob", "dan"), names(persons.searchPersons("", "", " ", "M", 1)));
		// A blank range with "C" gives null rather than a cursor, so names() is not called on it.
		assertEquals(null, persons.searchPersons("", "", " ", "C", 1));
		// The first argument is a note prefix: "cou" matches both "cough" patients and not "cold".
		assertEquals(Arrays.asList("ann", "dan"), names(persons.searchPersons("cou", "", " ", "C", 0)));
		// Both prefixes must hold. Ann's note starts with "c" but her name does not, and Dan's age
		// of 120 is outside 30 to 60, so only Cat is left.
		assertEquals(Arrays.asList("cat"), names(persons.searchPersons("c", "c", "30 AND 60", "F", 0)));
		// Both "cough" patients are aged 10 and 120, so this search gives an empty cursor, not
		// null.
		assertEquals(0, persons.searchPersons("cough", "", "30 AND 60", "C", 0).getCount());
		try {
			// The range text reaches SQLite as written, so a range without AND makes the statement
			// fail.
			persons.searchPersons("", "", "30 TO 60", "C", 1);
			throw new AssertionError("a range without AND is refused");
		} catch (SQLiteException expected) {
		}
	}

	@Test
	public void getDatesGivesOneDateADayNewestFirst() {
		PhotoStore photos = new PhotoStore(context);
		// Three shots belong to page 7: two on one day (morning and evening) and one on the next
		// day. A later day belongs only to page 8 and must not show.
		String[][] taken = { { "2024-01-02 09:00:00", "7" }, { "2024-01-03 08:00:00", "7" }, { "2024-01-02 18:00:00", "7" }, { "2024-01-04 08:00:00", "8" } };
		for (String[] shot : taken) {
			ImageRecord photo = new ImageRecord();
			photo.setImage(new byte[] { 1 });
			photo.setDate(shot[0]);
			photo.setPageId(Integer.parseInt(shot[1]));
			photos.insertPhoto(photo);
		}
		// One time per day, the later of the shared day's two shots, with the newest day first.
		assertEquals(Arrays.asList("2024-01-03 08:00:00", "2024-01-02 18:00:00"), photos.getDates(7));
		// A day prefix with its trailing space selects both shots of that day on page 7.
		assertEquals(2, photos.getPhotos("2024-01-02 ", 7).size());
	}

	@Test
	public void anEmptyTableOrAnUndecodablePageLoadsAsNothing() {
		// With no phone stored yet, lastId gives 0.
		assertEquals(0, new PhoneDao(context).lastId());
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		// Raw SQL bypasses the DAOs so that zero-length blobs can be stored, which the DAOs'
		// loaders must then read back as null instead of failing.
		db.execSQL("INSERT INTO notesTable (note, n_date, p_id) VALUES (?, ?, ?)", new Object[] { new byte[0], "2024-01-02 09:00:00", 7 });
		db.execSQL("INSERT INTO canvasTable (image, p_date, p_id) VALUES (?, ?, ?)", new Object[] { new byte[0], "2024-01-02 09:00:00", 7 });
		// Closed before the DAOs open their own connections.
		db.close();
		assertNull(new NoteDao(context).loadNote("2024-01-02 09:00:00", 7));
		assertNull(new CanvasDao(context).loadCanvas("2024-01-02 09:00:00", 7));
	}
}
