/*
 * Shows one category's items in a swipeable pager, loaded from the database in onCreate. A current
 * index is kept in step with the pager, the name label and a counter. Each item's name is spoken
 * with TextToSpeech when the saved "status" preference allows. The previous, next, spell and back
 * controls share one listener class keyed by an action code. The job field holds the spelling
 * coroutine, which is cancelled before new speech and on back; onDestroy shuts down speech and the
 * scope.
 */
package com.renridor.www.kidsguru.activity

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.data.db.ContentRepository
import app.model.ContentModel
import app.preview.ImagePreviewAdapter
import app.spell.startSpell
import com.renridor.www.kidsguru.R
import com.renridor.www.kidsguru.base.BaseActivity
import com.renridor.www.kidsguru.utils.CustomViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class ContentActivity : BaseActivity(), CoroutineScope {

    lateinit var textToSpeech: TextToSpeech
    /**
     * Replaced in onCreate by the "status" preference. When false, no name is spoken, no spelling
     * starts and back leaves the job alone.
     */
    private var speakEnabled = true

    lateinit var catId: String
    lateinit var catName: String

    private lateinit var database: ContentRepository

    /**
     * Index of the shown item, changed by onPageSelected and the previous/next buttons, and read
     * by the touch, spell and page handlers.
     */
    private var currentIndex: Int = 0

    private val items: ArrayList<ContentModel> = ArrayList()
    /**
     * Own Job plus the main dispatcher, so coroutines launched through this activity run on the UI
     * thread and all end when onDestroy cancels the scope.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext
    /**
     * Starts as an empty launched coroutine so cancel() always has a target. The spell button
     * replaces it with the running spelling job.
     */
    private var job: Job = launch {
    }


    override fun onBackPressed() {
        if (speakEnabled) {
            job.cancel()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelling the scope also stops a spelling loop still waiting in delay.
        textToSpeech.shutdown()
        coroutineScope.cancel()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_content)


        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // The !! operators make a missing CAT_ID or CAT_NAME extra throw here.
            catId = bundle.getString("CAT_ID")!!
            catName = bundle.getString("CAT_NAME")!!
            bundle.getString("CAT_IMG")!!
        }
        findViewById<TextView>(R.id.tv_title).text = catName

        database = ContentRepository(this)
        database.openDatabase()

        val cursor: Cursor = database.queryContentsByCategory(catId)


        // Columns are read by position, 0 and 1 as ints and 2 and 3 as strings, in ContentModel's
        // parameter order. An empty result leaves items empty.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val content = ContentModel(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getString(2),
                    cursor.getString(3)
                )
                items.add(content)
            } while (cursor.moveToNext())
        }
        cursor.close()
        // The cursor is closed only after every row has been copied into items.
        database.openHelper.close()


        val sharedPreferences = getSharedPreferences("PREF", Context.MODE_PRIVATE)
        speakEnabled = sharedPreferences.getBoolean("status", true)

        textToSpeech = TextToSpeech(applicationContext) { status ->
            // if No error is found then only it will run
            if (status != TextToSpeech.ERROR) {
                textToSpeech.language = Locale.UK
            }
        }

        // The counter is 1-based: with 5 items it shows 1/5 here and 3/5 after page 2 is selected.
        findViewById<TextView>(R.id.tv_count).text = "1/${items.size}"

        findViewById<CustomViewPager>(R.id.cvp_content_view).setCurrentItem(currentIndex, true)
        findViewById<TextView>(R.id.tv_content_name).text = items[currentIndex].contentName

        findViewById<CustomViewPager>(R.id.cvp_content_view).setAdapter(ImagePreviewAdapter(this, items))
        findViewById<CustomViewPager>(R.id.cvp_content_view).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(i: Int, v: Float, vi: Int) {}

            override fun onPageScrollStateChanged(i: Int) {}

            // ViewPager also fires this for setCurrentItem calls that change the page, so the
            // previous/next buttons trigger this speech too.
            override fun onPageSelected(position: Int) {
                currentIndex = position
                findViewById<TextView>(R.id.tv_count).text = "${currentIndex + 1}/${items.size}"
                findViewById<TextView>(R.id.tv_content_name).text = items[position].contentName
                if (speakEnabled) {
                    // Cancelling the spell job stops further letters, and QUEUE_FLUSH drops
                    // whatever is still being spoken; the name is lowercased with Locale.ROOT, so
                    // "CAT" is sent as "cat".
                    job.cancel()

                    //TTS Speak Logic
                    textToSpeech.speak(
                        items[position].contentName.lowercase(Locale.ROOT),
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        "1"
                    )
                }
            }
        })

        findViewById<ImageView>(R.id.iv_previous).setOnClickListener(NavigationClickListener(0, this))
        findViewById<ImageView>(R.id.iv_next).setOnClickListener(NavigationClickListener(1, this))
        findViewById<LinearLayout>(R.id.ll_spell).setOnClickListener(NavigationClickListener(2, this))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(NavigationClickListener(3, this))


        // Every ACTION_UP on the pager, including the end of a swipe, repeats the current item's
        // name.
        findViewById<CustomViewPager>(R.id.cvp_content_view).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                v?.performClick()
                when (event?.action) {
                    MotionEvent.ACTION_UP -> {
                        if (speakEnabled) {
                            job.cancel()
                            //TTS Speak Logic
                            textToSpeech.speak(
                                items[currentIndex].contentName.lowercase(Locale.ROOT),
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "1"
                            )
                        }
                    }
                }

                // Returning false leaves the event to the pager, so swiping still works.
                return false
            }
        })
    }

    //TTS Spell Logic
    suspend fun spellText() {
        // Speaks each character of the current name 600 ms apart, then the whole name lowercased.
        // For example, "Cat" gives C, a and t over 1.8 s, then "cat". delay is where cancellation
        // lands; its exception is swallowed by the catch, which skips the final word.
        val text = items[currentIndex].contentName
        try {
            var i = 0
            while (i < text.length) {
                //TTS Speak Logic
                textToSpeech.speak(text[i].toString(), TextToSpeech.QUEUE_FLUSH, null, "1")
                delay(600)
                i++
            }
            textToSpeech.speak(text.lowercase(Locale.ROOT), TextToSpeech.QUEUE_FLUSH, null, "1")
        } catch (e: Exception) {
        }
    }

    /**
     * Maps action codes to behaviour: 0 is previous, 1 is next, 2 is spell and 3 is back. Any
     * other code throws.
     */
    class NavigationClickListener(
        private val action: Int,
        private val activity: ContentActivity
    ) : View.OnClickListener {

        override fun onClick(v: View?) {

            when (action) {
                0 -> {
                    // Keeps the index within 0..items.size-1, so a click at either end does
                    // nothing.
                    if (activity.currentIndex > 0) {
                        activity.currentIndex--
                        activity.findViewById<CustomViewPager>(R.id.cvp_content_view).setCurrentItem(activity.currentIndex, true)
                        activity.findViewById<TextView>(R.id.tv_content_name).text =
                            activity.items[activity.currentIndex].contentName
                    }
                }
                1 -> {
                    if (activity.currentIndex < activity.items.size - 1) {
                        activity.currentIndex++
                        activity.findViewById<CustomViewPager>(R.id.cvp_content_view).setCurrentItem(activity.currentIndex, true)
                        activity.findViewById<TextView>(R.id.tv_content_name).text =
                            activity.items[activity.currentIndex].contentName
                    }
                }
                2 -> {
                    if (activity.speakEnabled) {
                        activity.job.cancel()
                        // The old job is cancelled first so only one spelling runs, and the new
                        // one is stored so page changes, taps and back can stop it.
                        activity.job = activity.launch {
                            activity.startSpell()
                        }
                    }
                }
                3 -> {
                    // Goes through onBackPressed so the spelling job is cancelled exactly as with
                    // the system back key.
                    activity.onBackPressed()
                }
                else -> throw NullPointerException()

            }


        }
    }
}
