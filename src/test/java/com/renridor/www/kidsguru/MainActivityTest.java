/*
 * Checks the launcher screen end to end: it lists both categories with pictures. A tap opens the
 * list screen for category 1 and the pager for category 2, each with the right extras. The speech
 * switch, saved in preferences, silences both content screens until it is turned back on.
 */
package com.renridor.www.kidsguru;

import static com.renridor.www.kidsguru.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.renridor.www.kidsguru.activity.ContentActivity;
import com.renridor.www.kidsguru.activity.ContentActivity2;
import com.renridor.www.kidsguru.activity.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Intent tapCategory(MainActivity main, int row) {
        RecyclerView list = main.findViewById(R.id.rv_category);
        list.getChildAt(row).performClick();
        // Robolectric records the Intent instead of starting the screen, so the test gets it back
        // and opens it itself.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsEveryCategoryAndOpensItsScreen() {
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView list = main.findViewById(R.id.rv_category);
        // The bundled database holds two categories, Shapes and Fruits.
        assertEquals(2, list.getChildCount());
        for (int row = 0; row < 2; row++) {
            assertNotNull(((ImageView) list.getChildAt(row).findViewById(R.id.iv_cat_img)).getDrawable());
        }

        Intent first = tapCategory(main, 0);
        assertEquals(ContentActivity2.class.getName(), first.getComponent().getClassName());
        assertEquals(Arrays.asList("1", "Shapes", "shapes"), Arrays.asList(first.getStringExtra("CAT_ID"),
                first.getStringExtra("CAT_NAME"), first.getStringExtra("CAT_IMG")));

        Intent other = tapCategory(main, 1);
        assertEquals(ContentActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(Arrays.asList("2", "Fruits", "fruits"), Arrays.asList(other.getStringExtra("CAT_ID"),
                other.getStringExtra("CAT_NAME"), other.getStringExtra("CAT_IMG")));
    }

    @Test
    public void theSpeechSwitchSilencesTheContentScreens() {
        MainActivity main = open(MainActivity.class, new Intent());
        Switch speech = main.findViewById(R.id.sw_speech);
        assertTrue(speech.isChecked());
        // The click turns the switch off, and its listener saves false before any content screen
        // starts.
        speech.performClick();

        // Opening the Intent that MainActivity built shows that the extras it sends work in the
        // screen.
        ContentActivity pager = open(ContentActivity.class, tapCategory(main, 1));
        touch(pager.findViewById(R.id.cvp_content_view));
        pager.findViewById(R.id.iv_next).performClick();
        pager.findViewById(R.id.ll_spell).performClick();
        idle(5000);
        // The page still moves while nothing is spoken.
        assertEquals("2/3", text(pager, R.id.tv_count));
        assertTrue(spoken().isEmpty());

        // spoken() now follows this newer screen's TextToSpeech.
        ContentActivity2 list = open(ContentActivity2.class, tapCategory(main, 0));
        RecyclerView rows = list.findViewById(R.id.rv_content_list);
        rows.getChildAt(0).findViewById(R.id.iv_item_img).performClick();
        rows.getChildAt(0).findViewById(R.id.tv_item_title).performClick();
        idle(5000);
        assertTrue(spoken().isEmpty());

        // A new MainActivity shows the saved value; turned on again, the screens speak.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        speech = main.findViewById(R.id.sw_speech);
        // The saved false outlives the first MainActivity.
        assertFalse(speech.isChecked());
        speech.performClick();
        pager = open(ContentActivity.class, tapCategory(main, 1));
        touch(pager.findViewById(R.id.cvp_content_view));
        // Speech is on again, so a touch on a fresh pager says the first item's name.
        assertEquals(Arrays.asList("apple"), spoken());
    }
}
