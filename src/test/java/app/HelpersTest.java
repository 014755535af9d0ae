/*
 * Robolectric tests for three shared helpers: Pair's null-tolerant equals, hashCode and toString;
 * Strings.appendExceptionLabel's description of a RecyclerView; and PrefsStore's rejection of null
 * keys and values. Each test builds its objects fresh on the Robolectric application.
 */
package app;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pair.Pair;
import app.prefs.PrefsStore;
import app.util.text.Strings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void pairComparesAndHashesNullSafely() {
        assertEquals(new Pair<>(null, "b"), new Pair<>(null, "b"));
        assertNotEquals(new Pair<>("a", null), new Pair<>("a", "b"));
        // The expected hash is 31 times the first hash plus the second. Integer hashes to its own
        // value, so (1, 2) gives 31 + 2 = 33.
        assertEquals(1 * 31 + 2, new Pair<>(1, 2).hashCode());
        assertEquals("(null, null)", new Pair<>(null, null).toString());
    }

    @Test
    public void exceptionLabelNamesViewAdapterLayoutAndContext() {
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(recycler.getContext());
        recycler.setLayoutManager(layout);
        StringBuilder sb = new StringBuilder("Cannot scroll");
        // No adapter is set, so the label prints adapter:null. The expected text also shows a
        // single space added after the builder's existing contents.
        assertEquals("Cannot scroll " + recycler + ", adapter:null, layout:" + layout + ", context:"
                + recycler.getContext(), Strings.appendExceptionLabel(recycler, sb));
    }

    @Test
    public void prefsRefuseNullAndStoreNothing() {
        PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
        assertThrows(NullPointerException.class, () -> store.saveString("credits", null));
        assertThrows(NullPointerException.class, () -> store.saveString(null, "10"));
        // Neither rejected save leaves an entry, and a list key that was never written loads as an
        // empty list, not null.
        assertFalse(store.preferences.contains("credits"));
        assertTrue(store.loadList("spyapps", Object.class).isEmpty());
    }
}
