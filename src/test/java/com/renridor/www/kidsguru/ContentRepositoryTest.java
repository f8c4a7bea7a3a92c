/*
 * Opens the bundled content database and checks that queryContentsByCategory returns only the
 * requested category's rows, with their four columns in a fixed order.
 */
package com.renridor.www.kidsguru;

import static org.junit.Assert.*;

import android.database.Cursor;

import app.data.db.ContentRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {

    @Test
    public void returnsJustThatCategorysRowsInColumnOrder() {
        ContentRepository repository = new ContentRepository(RuntimeEnvironment.getApplication());
        repository.openDatabase();
        Cursor cursor = repository.queryContentsByCategory("2");

        // Column order is part of the result, since the values are read by index below.
        assertEquals(Arrays.asList("content_id", "cat_id", "content_name", "content_img"),
                Arrays.asList(cursor.getColumnNames()));
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getInt(0) + " " + cursor.getInt(1) + " " + cursor.getString(2) + " " + cursor.getString(3));
        }
        // Category 2 holds exactly these three rows, ids 4 to 6, in id order.
        assertEquals(Arrays.asList("4 2 Apple apple", "5 2 Banana banana", "6 2 Grapes grapes"), rows);
    }
}
