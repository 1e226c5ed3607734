/*
 * Stores and reads patient card records in one SQLite table. The constructor resolves the table
 * and column names from string resources, and insertCard writes a CardBean as a row. Each select
 * method runs a query and passes the cursor to cursorToList, which turns it into a list of
 * CardBean. All of them use the writable database that the CardIdDB constructor opens, so a
 * CardDao can be used as soon as it is built.
 */
package com.solmevio.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solmevio.activity.R;
import com.solmevio.bean.CardBean;

import java.util.ArrayList;

public class CardDao extends CardIdDB {
	/**
	 * These initializers run only after super(context) returns, so the names are still empty while
	 * CardIdDB opens the database; the constructor fills them from resources afterwards.
	 */
	String tableName = "";
	String id_field = "";
	String card_type_field = "";
	String card_id_field = "";
	String phone_field = "";
	String patient_name_field = "";
	Context context;

	public CardDao(Context context) {
		super(context);
		this.context = context;
		tableName = this.getStringValue(R.string.card_table_name);
		id_field = this.getStringValue(R.string.card_field_id);
		card_type_field = this.getStringValue(R.string.card_field_card_type);
		card_id_field = this.getStringValue(R.string.card_field_card_id);
		phone_field = this.getStringValue(R.string.card_field_phone);
		patient_name_field = this.getStringValue(R.string.card_field_patient_name);
	}

	/**
	 * 插入
	 * 
	 * @param cardBean
	 * @return 返回 id
	 */
	public int insertCard(CardBean cardBean) {
		// Stays 0 if insert throws. SQLiteDatabase.insert itself returns the new row id, or -1
		// when the row cannot be added, and the cast below keeps only the low 32 bits of that
		// long.
		long row = 0;
		ContentValues cv = new ContentValues();
		cv.put(card_type_field, cardBean.getCardType());
		cv.put(card_id_field, cardBean.getCardId());
		cv.put(phone_field, cardBean.getPhone());
		cv.put(patient_name_field, cardBean.getPatientName());
		try {
			row = mSQLdb.insert(tableName, null, cv);
		} catch (Exception e) {
			e.toString();
		}
		
		return (int) row;
	}

	public ArrayList selectListResultByCardType(String cardTypeCondition) {
		// String.valueOf leaves a String argument unchanged, so this is a plain exact match on
		// card_type.
		Cursor cursor = mSQLdb.query(tableName, null, "card_type=?", new String[] { String.valueOf(cardTypeCondition) }, null, null, null);
		return this.cursorToList(cursor);
	}

	public ArrayList selectListResultByCardTypeAndId(String cardTypeCondition, String cardIdCondition) {
		Cursor cursor = mSQLdb.query(tableName, null, "card_type=? and card_id=?", new String[] { cardTypeCondition, cardIdCondition }, null, null, null);
		return this.cursorToList(cursor);
	}

	public ArrayList selectListResultByPatientName(String patientNameCondition) {
		// The condition is wrapped in % wildcards, so it matches anywhere in the column; the phone
		// and card id searches below work the same way.
		Cursor cursor = mSQLdb.query(tableName, null, "patient_name like ?", new String[] { "%" + patientNameCondition + "%" }, null, null, null);
		return this.cursorToList(cursor);
	}

	public ArrayList selectListResultByPatientPhone(String patientPhoneCondition) {
		// For example "138" becomes "%138%" and matches the phone "13800001111" as well as
		// "02138000".
		Cursor cursor = mSQLdb.query(tableName, null, "phone like ?", new String[] { "%" + patientPhoneCondition + "%" }, null, null, null);
		return this.cursorToList(cursor);
	}

	public ArrayList selectListResultByLikeCardId(String cardIdCondition) {
		Cursor cursor = mSQLdb.query(tableName, null, "card_id like ?", new String[] { "%" + cardIdCondition + "%" }, null, null, null);
		return this.cursorToList(cursor);
	}
	
	public ArrayList selectListResultByCardId(String cardIdCondition) {
		// Exact match on the whole card id, unlike the wildcard search in
		// selectListResultByLikeCardId.
		Cursor cursor = mSQLdb.query(tableName, null, "card_id = ? ", new String[] { cardIdCondition }, null, null, null);
		return this.cursorToList(cursor);
	}

	public ArrayList selectAll() {
		Cursor cursor = mSQLdb.query(tableName, null, null, null, null, null, null);
		return this.cursorToList(cursor);
	}

	private ArrayList cursorToList(Cursor cursor) {
		ArrayList<CardBean> cardList = new ArrayList<CardBean>();
		// moveToFirst is false for an empty result, so the loop is skipped and an empty list is
		// returned; the cursor is closed in both cases.
		if (cursor.moveToFirst()) {
			do {
				// Columns are looked up by the resource names resolved in the constructor, so each
				// bean gets the row id plus the four stored fields.
				int id = cursor.getInt(cursor.getColumnIndex(id_field));
				String cardType = cursor.getString(cursor.getColumnIndex(card_type_field));
				String cardId = cursor.getString(cursor.getColumnIndex(card_id_field));
				String phone = cursor.getString(cursor.getColumnIndex(phone_field));
				String patientName = cursor.getString(cursor.getColumnIndex(patient_name_field));

				CardBean cardBean = new CardBean();
				cardBean.setCardType(cardType);
				cardBean.setCardId(cardId);
				cardBean.setPhone(phone);
				cardBean.setPatientName(patientName);
				cardBean.setId(id);
				cardList.add(cardBean);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return cardList;
	}

}
