/*
 * Opens the SQLite database card_db at version 1. The first time the database file is created, it
 * runs the table statement held in a string resource. Subclasses query through the public mSQLdb
 * handle.
 */
package com.solmevio.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solmevio.activity.R;

public class CardIdDB extends SQLiteOpenHelper {
	// 数据库名
	final static String database_name = "card_db";

	// 数据库版本
	final static int database_version = 1;

	private Context context;

	public SQLiteDatabase mSQLdb;

	public CardIdDB(Context context) {
		super(context, database_name, null, database_version);
		// Must be set before getWritableDatabase, because a first open calls onCreate, which reads
		// the table SQL through this context.
		this.context = context;
		mSQLdb = this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			String cardSql = this.getStringValue(R.string.card_table_sql);
			db.execSQL(cardSql);
			// Errors from the statement are caught and not rethrown, so the constructor still
			// completes.
			mSQLdb = db;
		} catch (Exception e) {
			e.toString();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public SQLiteDatabase getSQLiteDB() {
		return this.mSQLdb;
	}
	
	public String getStringValue(int key) {
		return this.context.getResources().getString(key);
	}

}
