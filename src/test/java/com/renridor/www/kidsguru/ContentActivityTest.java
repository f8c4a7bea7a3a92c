/*
 * Drives a category's pager screen, where a counter such as "1/3" and the item's name track the
 * current page. A touch on the pager speaks the name, and a page change speaks the new one. The
 * spell button says the letters one by one, then the word. Previous and next stop at the ends, and
 * moving the page, touching it or going back ends a spelling.
 */
package com.renridor.www.kidsguru;

import static com.renridor.www.kidsguru.Screens.*;
import static org.junit.Assert.*;

import androidx.viewpager.widget.ViewPager;

import com.renridor.www.kidsguru.activity.ContentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    private ContentActivity start() {
        return Screens.start(ContentActivity.class, "2", "Fruits", "fruits");
    }

    private void click(ContentActivity activity, int id) {
        activity.findViewById(id).performClick();
        // One second lets a page move settle; a spelling started by the click gets only two
        // letters that far.
        idle(1000);
    }

    private String shown(ContentActivity activity) {
        return text(activity, R.id.tv_count) + " " + text(activity, R.id.tv_content_name);
    }

    @Test
    public void showsSpeaksAndSpellsTheCategorysPictures() {
        ContentActivity activity = start();
        assertEquals("Fruits", text(activity, R.id.tv_title));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.cvp_content_view)).getAdapter().getCount());
        assertEquals("1/3 Apple", shown(activity));

        touch(activity.findViewById(R.id.cvp_content_view));
        assertEquals(Arrays.asList("apple"), spoken());

        activity.findViewById(R.id.ll_spell).performClick();
        idle(0);
        assertEquals("A", spoken().get(1));
        idle(600);
        assertEquals("p", spoken().get(2));
        idle(5000);
        // The spelling ends with the whole word, so "apple" appears twice.
        assertEquals(Arrays.asList("apple", "A", "p", "p", "l", "e", "apple"), spoken());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previousAndNextStayWithinTheItems() {
        ContentActivity activity = start();
        // On the first page previous changes nothing and speaks nothing, which is why only
        // "banana" is heard after the next click.
        click(activity, R.id.iv_previous);
        assertEquals("1/3 Apple", shown(activity));
        click(activity, R.id.iv_next);
        assertEquals("2/3 Banana", shown(activity));
        assertEquals(Arrays.asList("banana"), spoken());
        click(activity, R.id.iv_next);
        // The second next is on the last page and leaves it there.
        click(activity, R.id.iv_next);
        assertEquals("3/3 Grapes", shown(activity));
        click(activity, R.id.iv_previous);
        assertEquals("2/3 Banana", shown(activity));
    }

    @Test
    public void aSwipeMakesTheSelectedPageCurrent() {
        ContentActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.cvp_content_view)).setCurrentItem(1);
        idle(1000);
        assertEquals("2/3 Banana", shown(activity));
        touch(activity.findViewById(R.id.cvp_content_view));
        click(activity, R.id.ll_spell);
        // The first "banana" comes from the page change and the second from the touch. The
        // one-second idle lets the spelling reach only "B" and "a".
        assertEquals(Arrays.asList("banana", "banana", "B", "a"), spoken());
        click(activity, R.id.iv_previous);
        assertEquals("1/3 Apple", shown(activity));
    }

    @Test
    public void aPageChangeATapOrBackStopsASpelling() {
        // After two letters, next ends the spelling and speaks the next name; a touch ends it and
        // speaks the current name; back ends it silently.
        String[][] expected = {{"A", "p", "banana"}, {"A", "p", "apple"}, {"A", "p"}};
        for (int way = 0; way < expected.length; way++) {
            ContentActivity activity = start();
            activity.findViewById(R.id.ll_spell).performClick();
            idle(700);
            if (way == 0) {
                activity.findViewById(R.id.iv_next).performClick();
            } else if (way == 1) {
                touch(activity.findViewById(R.id.cvp_content_view));
            } else {
                activity.onBackPressed();
            }
            idle(5000);
            assertEquals(Arrays.asList(expected[way]), spoken());
        }
    }

    @Test
    public void closingTheScreenStopsASpellingAndShutsSpeechDown() {
        ContentActivity activity = start();
        activity.findViewById(R.id.ll_spell).performClick();
        idle(700);
        destroy();
        idle(5000);
        assertEquals(Arrays.asList("A", "p"), spoken());
        assertTrue(speechShutDown());
    }
}
