/*
 * Holds one person row for PersonDao to insert, update or fill from a query. phone is the int that
 * PersonDao writes to person_phone, the column searchPersons joins to a PhoneTable id. id stays 0
 * unless it is set, which is what findPerson returns when no row matches.
 */
package com.belnezo.android.model;

/**
 * Represents POJO object for Person records
 * 
 *
 */

public class PersonRecord {
	private int id;
	private String name;
	private String place;
	private int age;
	private int phone;
	private String gender;

	public int getPhone() {
		return phone;
	}

	public void setPhone(int phone) {
		this.phone = phone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getPlace() {
		return place;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getAge() {
		return age;
	}

	public String getGender() {
		return gender;
	}

	public int getId() {
		return id;
	}

}
