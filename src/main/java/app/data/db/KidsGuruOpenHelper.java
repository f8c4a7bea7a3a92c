/*
 * Subclass of SQLiteAssetHelper that hands the context, database name and version to the library
 * helper with a null cursor factory, adding no behaviour of its own.
 */
package app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public final class KidsGuruOpenHelper extends SQLiteAssetHelper {

    public KidsGuruOpenHelper(Context ctx, String dbName, SQLiteDatabase.CursorFactory factory, int version) {
        super(ctx, dbName, null, version);
    }
}
