/*
 * Holds the fields of one user row, and provides static methods that create and drop the UserModel
 * table. The instance fields are plain getters and setters with no database access. The static
 * methods only run SQL on the database they are given.
 */
package com.norrotec.hotelrangoli.database.datamodel;

import android.database.sqlite.SQLiteDatabase;

/**
 * One row of the UserModel table, and that table's DDL.
 */
public class UserModel {

    private String userId;
    private String userFirstName;
    private String userLastName;
    private String userEmail;
    private String userImage;
    private String userPhone;

    public static void creteTable(SQLiteDatabase db) {
        // There is no IF NOT EXISTS, so calling this when the table already exists makes SQLite
        // throw SQLException. The _id key is generated by the database, separate from the user_id
        // text column.
        db.execSQL("CREATE TABLE UserModel ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "user_id TEXT, "
                + "userFirstName TEXT, "
                + "userLastName TEXT, "
                + "userEmail TEXT, "
                + "userImage TEXT, "
                + "userPhone TEXT)");
    }

    public static void dropTable(SQLiteDatabase db) {
        // IF EXISTS lets this run when the table is absent. Running it and then creteTable gives
        // an empty table.
        db.execSQL("DROP TABLE IF EXISTS UserModel");
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
