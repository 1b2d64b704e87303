/*
 * Reads and writes the UserModel table of the local database. The constructor builds a DataManager
 * with the fixed name and version and records itself as the shared instance. Each public method
 * opens the database, runs its statement and then calls close(). insertData inserts a new row or
 * updates the row whose _id equals the user id, and getList reads every row back into UserModel
 * objects.
 */
package com.norrotec.hotelrangoli.database.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.database.DataManager;
import com.norrotec.hotelrangoli.database.datamodel.UserModel;

import java.util.ArrayList;

public class UserDataHelper {
    Context cx;
    /**
     * Set by the most recent constructor call, so getInstance returns null until one has run and a
     * later construction replaces it.
     */
    private static UserDataHelper instance;
    private SQLiteDatabase db;
    private DataManager dm;

    public UserDataHelper(Context context) {
        instance = this;
        cx = context;
        dm = new DataManager(cx, DataManager.DATABASE_NAME, null, DataManager.DATABASE_VERSION);
    }

    public static UserDataHelper getInstance() {
        return instance;
    }

    public void open() {
        db = dm.getWritableDatabase();
    }

    public void close() {
    }

    public void read() {
        db = dm.getReadableDatabase();
    }

    /**
     * The id is an int, so the text placed in the where clause is only digits.
     */
    public void delete(int id) {
        this.open();
        db.delete
                ("UserModel", "_id = '" + id + "'", null);
        this.close();
    }

    /**
     * A null where clause deletes every row in the table.
     */
    public void deleteAll() {
        this.open();
        db.delete
                ("UserModel", null, null);

        this.close();
    }

    /**
     * True when at least one row has an _id equal to the model's user id. The cursor is closed on
     * both branches before returning.
     */
    private boolean isExist(UserModel model) {
        this.read();
        Cursor cursor = db.rawQuery("select * from UserModel where _id=?", new String[]{String.valueOf(model.getUserId())});
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public void insertData(UserModel model) {
        this.open();
        ContentValues cv = new ContentValues();
        cv.put("user_id", model.getUserId());
        cv.put("userFirstName", model.getUserFirstName());
        cv.put("userLastName", model.getUserLastName());
        cv.put("userEmail", model.getUserEmail());
        cv.put("userImage", model.getUserImage());
        cv.put("userPhone", model.getUserPhone());

        // The ContentValues are filled before this check so the same values serve either the
        // insert or the update.
        if (!this.isExist(model)) {
            ErrorMessage.E("insert successfully");
            db.insert("UserModel", null, cv);
        } else {
            ErrorMessage.E("update successfully" + model.getUserId());
            db.update("UserModel", cv, "_id=?", new String[]{String.valueOf(model.getUserId())});
        }
        this.close();
    }


    public ArrayList<UserModel> getList() {
        ArrayList<UserModel> users = new ArrayList<UserModel>();
        UserModel model = null;
        this.read();
        Cursor cursor = db.rawQuery("select * from UserModel", null);
        // Starts at the last row and steps back with moveToPrevious, so rows A, B, C come out as
        // C, B, A. An empty table skips the loop and returns an empty list.
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToLast();
            do {
                model = new UserModel();
                model.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                model.setUserFirstName(cursor.getString(cursor.getColumnIndex("userFirstName")));
                model.setUserLastName(cursor.getString(cursor.getColumnIndex("userLastName")));
                model.setUserEmail(cursor.getString(cursor.getColumnIndex("userEmail")));
                model.setUserImage(cursor.getString(cursor.getColumnIndex("userImage")));
                model.setUserPhone(cursor.getString(cursor.getColumnIndex("userPhone")));
                users.add(model);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        this.close();


        return users;
    }

}
