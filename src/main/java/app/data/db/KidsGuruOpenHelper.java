package app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class KidsGuruOpenHelper extends f.c.a.a {

    public KidsGuruOpenHelper(Context ctx, String dbName, SQLiteDatabase.CursorFactory factory, int version) {
        // The factory argument is dropped, and null is always passed on.
        super(ctx, dbName, null, version);
        // the base helper also keeps the version in its own field
        this.n = version;
    }
}
