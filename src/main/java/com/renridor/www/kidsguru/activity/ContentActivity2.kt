/*
 * Shows the items of one category as a list and reads them aloud with text-to-speech. onCreate
 * takes the category id and name from the intent, copies that category's rows from the database
 * into contents, and gives them to the adapter along with two click callbacks. Tapping an image
 * speaks the name at once. Tapping text starts a spelling coroutine, kept in job, which the next
 * tap or a back press cancels. All coroutines run on the main thread through scope, and onDestroy
 * cancels it.
 */
package com.renridor.www.kidsguru.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preview.ContentAdapter
import app.data.db.ContentRepository
import app.model.ContentModel
import app.spell.startSpellWord
import com.renridor.www.kidsguru.R
import com.renridor.www.kidsguru.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class ContentActivity2 : BaseActivity(), CoroutineScope {

    private lateinit var catId: String
    private lateinit var catName: String
    private val contents = ArrayList<ContentModel>()
    private lateinit var database: ContentRepository

    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private var job: Job
    private lateinit var textToSpeech: TextToSpeech
    private var speechEnabled = true

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        // This empty coroutine gives the first cancel() call a Job to act on; scope is declared
        // above, so it already exists when this runs.
        job = launch { }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content2)

        val bundle = intent.extras
        if (bundle != null) {
            // The intent must carry CAT_ID and CAT_NAME, because the !! throws on a missing key.
            catId = bundle.getString("CAT_ID")!!
            catName = bundle.getString("CAT_NAME")!!
            bundle.getString("CAT_IMG")!!
        }

        // Speech is on unless a false "status" has been saved under PREF.
        speechEnabled = getSharedPreferences("PREF", Context.MODE_PRIVATE).getBoolean("status", true)

        textToSpeech = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                textToSpeech.language = Locale.UK
            }
        })

        findViewById<TextView>(R.id.tv_title).text = catName

        database = ContentRepository(this)
        database.openDatabase()
        val cursor = database.queryContentsByCategory(catId)
        // Columns are read by position: 0 and 1 as ints, 2 and 3 as strings, in ContentModel's
        // constructor order.
        if (cursor.count > 0) {
            // The do body runs before the first moveToNext, so the cursor must first be placed on
            // row 0.
            cursor.moveToFirst()
            do {
                contents.add(
                    ContentModel(
                        cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)
                    )
                )
            } while (cursor.moveToNext())
        }
        cursor.close()
        // Every row is already copied into contents, so the adapter needs no open cursor.
        database.openHelper.close()

        findViewById<RecyclerView>(R.id.rv_content_list).adapter = ContentAdapter(this, contents, object : ContentAdapter.OnItemImageClickListener {
            override fun onItemClick(contentId: Int, contentName: String, contentImg: String) {
                if (speechEnabled) {
                    // Stops any spelling still running so its letters cannot cut across the spoken
                    // name.
                    job.cancel()
                    textToSpeech.speak(contentName.lowercase(Locale.ROOT), TextToSpeech.QUEUE_FLUSH, null, "1")
                }
            }
        }, object : ContentAdapter.OnItemTextClickListener {
            override fun onItemClick(contentId: Int, contentName: String, contentImg: String) {
                if (speechEnabled) {
                    // Only one spelling runs at a time, because the earlier one is cancelled
                    // before the new launch.
                    job.cancel()
                    job = launch {
                        startSpellWord(contentName)
                    }
                }
            }
        })

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Speaks each character 600 ms apart, then the whole word in lower case. For "Cat", C, a and t
     * start at 0, 600 and 1200 ms, and "cat" at 1800 ms. QUEUE_FLUSH cuts off any utterance still
     * playing, and cancelling during delay lands in the catch.
     */
    suspend fun spellText(word: String) {
        try {
            var i = 0
            while (i < word.length) {
                textToSpeech.speak(word[i].toString(), TextToSpeech.QUEUE_FLUSH, null, "1")

                //non-block thread sleep like below
                delay(600)
                i++
            }
            textToSpeech.speak(word.lowercase(Locale.ROOT), TextToSpeech.QUEUE_FLUSH, null, "1")
        } catch (ex: java.lang.Exception) {
            // any failure, cancellation included, just ends the spelling
        }
    }

    override fun onBackPressed() {
        // A spelling job is only started when speech is on.
        if (speechEnabled) job.cancel()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Frees the speech engine, and scope.cancel stops any spelling still in progress.
        textToSpeech.shutdown()
        scope.cancel()
        super.onDestroy()
    }
}
