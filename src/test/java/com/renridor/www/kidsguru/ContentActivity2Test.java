/*
 * Drives a category's list screen, where each row shows a picture and its name. A tap on the
 * picture speaks the name. A tap on the name spells it letter by letter, then says the whole word.
 * The tests pin the letter timing and which category hides titles. They also check that a new tap,
 * or closing the screen, cuts a spelling short.
 */
package com.renridor.www.kidsguru;

import static com.renridor.www.kidsguru.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renridor.www.kidsguru.activity.ContentActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentActivity2Test {

    private View row(ContentActivity2 activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_content_list);
        // Child index equals item position only because all three rows are laid out and the list
        // is not scrolled.
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void listsSpeaksAndSpellsTheCategorysPictures() {
        // Category 2 holds Apple, Banana and Grapes in the bundled database.
        ContentActivity2 activity = start(ContentActivity2.class, "2", "Fruits", "fruits");
        assertEquals("Fruits", text(activity, R.id.tv_title));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_content_list)).getChildCount());
        List<String> titles = new ArrayList<>();
        for (int position = 0; position < 3; position++) {
            assertNotNull(((ImageView) row(activity, position, R.id.iv_item_img)).getDrawable());
            TextView title = (TextView) row(activity, position, R.id.tv_item_title);
            assertEquals(View.VISIBLE, title.getVisibility());
            titles.add(title.getText().toString());
        }
        assertEquals(Arrays.asList("Apple", "Banana", "Grapes"), titles);

        row(activity, 0, R.id.iv_item_img).performClick();
        assertEquals(Arrays.asList("apple"), spoken());

        row(activity, 2, R.id.tv_item_title).performClick();
        // idle(0) runs the first letter at once; the next comes within 600 ms, and 5000 ms covers
        // the remaining letters and the closing word.
        idle(0);
        assertEquals("G", spoken().get(1));
        idle(600);
        assertEquals("r", spoken().get(2));
        idle(5000);
        assertEquals(Arrays.asList("apple", "G", "r", "a", "p", "e", "s", "grapes"), spoken());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryOneHidesTitlesAndATapStopsASpelling() {
        ContentActivity2 shapes = start(ContentActivity2.class, "1", "Shapes", "shapes");
        for (int position = 0; position < 3; position++) {
            assertEquals(View.GONE, row(shapes, position, R.id.tv_item_title).getVisibility());
        }

        // spoken() follows the last TextToSpeech created, so from here it hears only the Fruits
        // screen.
        ContentActivity2 activity = start(ContentActivity2.class, "2", "Fruits", "fruits");
        row(activity, 0, R.id.tv_item_title).performClick();
        idle(700);
        row(activity, 1, R.id.tv_item_title).performClick();
        idle(700);
        row(activity, 2, R.id.iv_item_img).performClick();
        idle(5000);
        // Each tap ends the spelling before it: Apple stops after two letters, Banana after two,
        // and the picture tap says "grapes" with no closing word from either spelling.
        assertEquals(Arrays.asList("A", "p", "B", "a", "grapes"), spoken());
    }

    @Test
    public void closingTheScreenStopsASpellingAndShutsSpeechDown() {
        ContentActivity2 activity = start(ContentActivity2.class, "2", "Fruits", "fruits");
        row(activity, 0, R.id.tv_item_title).performClick();
        idle(700);
        destroy();
        idle(5000);
        assertEquals(Arrays.asList("A", "p"), spoken());
        assertTrue(speechShutDown());
    }
}
