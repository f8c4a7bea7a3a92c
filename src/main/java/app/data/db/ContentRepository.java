/*
 * Wraps a SQLite database shipped through SQLiteAssetHelper. The constructor only builds the
 * helper. openDatabase must run before any query: it opens the writable database and keeps it in
 * the database field. queryContentsByCategory then reads the rows of the content table that belong
 * to one category.
 */
package app.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ContentRepository {

    public SQLiteAssetHelper openHelper;
    public SQLiteDatabase database;

    public ContentRepository(Context ctx) {
        this.openHelper = new KidsGuruOpenHelper(ctx, "kids_guru.db", null, 1);
    }

    /**
     * Call this before queryContentsByCategory; until it runs, database stays null and that method
     * throws.
     */
    public final void openDatabase() {
        SQLiteAssetHelper openHelper = this.openHelper;
        if (openHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("openHelper");
            // This is reached only if openHelper was set to null. The call above always throws;
            // throw null only tells the compiler that this branch ends.
            throw null;
        }
        SQLiteDatabase sqLiteDatabase = openHelper.getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(sqLiteDatabase, "openHelper.writableDatabase");

        this.database = sqLiteDatabase;
    }

    public final Cursor queryContentsByCategory(String catId) {
        Intrinsics.checkNotNullParameter(catId, "catId");

        SQLiteDatabase sqLiteDatabase = this.database;
        if (sqLiteDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sqLiteDatabase");
            throw null;
        }

        // catId is bound as a selection argument, not pasted into the SQL text. The returned
        // cursor is not closed here, so closing it is left to the caller.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM content WHERE cat_id=?", new String[] { catId });

        Intrinsics.checkNotNullExpressionValue(cursor, "sqLiteDatabase.rawQuery(\u2026at_id=?\", arrayOf(catId))");
        return cursor;
    }
}
