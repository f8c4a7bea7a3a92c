/*
 * Builds the launcher screen from two parts: a speech switch kept in the "PREF" preferences, and a
 * list of every category read once from the content database. A tap on a category starts a content
 * screen, chosen by the category id. The screen gets the id as a string, with the category's name
 * and image name.
 */
package com.renridor.www.kidsguru.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.data.db.ContentRepository
import app.model.CategoryModel
import app.preview.CategoryAdapter
import com.renridor.www.kidsguru.R
import com.renridor.www.kidsguru.base.BaseActivity

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The content screens read "status" and speak only while it is true.
        val preferences = getSharedPreferences("PREF", Context.MODE_PRIVATE)
        val speech = findViewById<Switch>(R.id.sw_speech)
        // Speech stays on until the switch has been turned off once.
        speech.isChecked = preferences.getBoolean("status", true)
        speech.setOnCheckedChangeListener { _, checked ->
            preferences.edit().putBoolean("status", checked).apply()
        }

        val repository = ContentRepository(this)
        repository.openDatabase()
        val categories = ArrayList<CategoryModel>()
        // Values are read by position, so the SELECT column order must match the CategoryModel
        // arguments; use closes the cursor even if a read throws.
        repository.database.rawQuery("SELECT cat_id, cat_name, cat_img FROM category", null).use { cursor ->
            while (cursor.moveToNext()) {
                categories.add(CategoryModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2)))
            }
        }
        repository.openHelper.close()

        findViewById<RecyclerView>(R.id.rv_category).adapter = CategoryAdapter(this, categories) { catId, catName, catImg ->
            // Category 1 is shown as a list of pictures, any other as a pager.
            val screen = if (catId == 1) ContentActivity2::class.java else ContentActivity::class.java
            startActivity(
                Intent(this, screen)
                    .putExtra("CAT_ID", catId.toString())
                    .putExtra("CAT_NAME", catName)
                    .putExtra("CAT_IMG", catImg)
            )
        }
    }
}
