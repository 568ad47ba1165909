package com.dalbevia.dbase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbevia.items.ItemMovie;

import java.util.ArrayList;

/**
 * The favourites store: table "favourite" with the id, title and image that Ac_Detail puts.
 */
public class HelpDB extends SQLiteOpenHelper {

    private static final String TABLE = "favourite";

    public HelpDB(Context context) {
        super(context, "favourite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, title TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public boolean getFavouriteById(String id) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, "id=?", new String[]{id}, null, null, null);
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    public void removeFavouriteById(String id) {
        getWritableDatabase().delete(TABLE, "id=?", new String[]{id});
    }

    public void addFavourite(String table, ContentValues values, String nullColumnHack) {
        getWritableDatabase().insert(table, nullColumnHack, values);
    }

    public ArrayList<ItemMovie> getFavourites() {
        ArrayList<ItemMovie> movies = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "title", "image"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ItemMovie movie = new ItemMovie();
            movie.setId(Integer.parseInt(cursor.getString(0)));
            movie.setChannelName(cursor.getString(1));
            movie.setImage(cursor.getString(2));
            movies.add(movie);
        }
        cursor.close();
        return movies;
    }
}
