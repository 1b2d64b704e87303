/*
 * Builds the local SQLite database by creating the UserModel table in onCreate. When the version
 * passed in rises, onUpgrade drops that table and recreates it, so stored user rows are lost on
 * upgrade.
 */
package com.norrotec.hotelrangoli.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrotec.hotelrangoli.database.datamodel.UserModel;

public class DataManager extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "ResearchInn";
    /**
     * Raising this above the installed version triggers onUpgrade on the next open.
     */
    public static final int DATABASE_VERSION = 2;

    public DataManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UserModel.creteTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UserModel.dropTable(db);
        this.onCreate(db);
    }


}
