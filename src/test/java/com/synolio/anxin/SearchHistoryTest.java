/*
 * Checks the search history that WordPresenter stores in SQLite. Saving a word twice, once padded
 * with spaces, leaves one entry. The history is read back in the order the test asserts, deleting
 * a word removes only that word, and deleting with an empty string clears every entry.
 */
package com.synolio.anxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synolio.anxin.presenter.WordPresenter;
import com.synolio.anxin.view.ActionView2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search history kept in SQLite through the db statements that WordPresenter builds. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void wordsAreKeptOnceTrimmedAndDeletedOneOrAll() {
        // The view callbacks do nothing, so only the presenter's database side is exercised.
        WordPresenter presenter = new WordPresenter(RuntimeEnvironment.getApplication(), new ActionView2() {
            public void onEmpty() { }
            public void onLoaded(String data) { }
            public void onFailed(String message) { }
            public void onMessage(String message) { }
            public void onError2(Throwable throwable) { }
        });
        presenter.saveSearchWord("牙膏");
        // The padded copy is trimmed and then matches the stored word, so the history still holds
        // two words after the third save.
        presenter.saveSearchWord(" 牙膏 ");
        presenter.saveSearchWord("矿泉水");
        assertEquals(Arrays.asList("牙膏", "矿泉水"), presenter.getSearchHistory());
        presenter.deleteSearchWord("牙膏");
        assertEquals(Arrays.asList("矿泉水"), presenter.getSearchHistory());
        presenter.saveSearchWord("方便面");
        // An empty word removes the whole history rather than one entry, so both remaining words
        // go.
        presenter.deleteSearchWord("");
        assertTrue(presenter.getSearchHistory().isEmpty());
    }
}
