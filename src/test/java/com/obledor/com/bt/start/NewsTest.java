package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.login.Login3Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bank's news (public More menu), read from the news feed that the native stand-in's
 * getNewsfeedBaseUrl names on the stub bank server (the seed's News).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public final StubBank bank = new StubBank();

    @Test
    public void theNewsListShowsTheRecentNewsNewestFirst() throws Exception {
        AppDriver app = new AppDriver();
        Login3Activity login = app.start();
        app.tap(login.findViewById(R.id.action_hamburger));
        View screen = login.getWindow().getDecorView();
        app.tapText(screen, login.getString(R.string.news_title));

        RecyclerView list = app.waitFor("the news", () -> AppDriver.findText(screen, "A new branch opens in Cluj") == null ? null
                : (RecyclerView) login.findViewById(R.id.listNewsRv));
        // Older than a month: left out.
        assertEquals(3, list.getAdapter().getItemCount());
        app.waitFor("the newest first", () -> AppDriver.findText(list.getChildAt(0), "Savings week: better rates on new deposits"));
        list.scrollToPosition(2);
        app.waitFor("the third", () -> AppDriver.findText(screen, "Cards with a new design"));
        assertNull(AppDriver.findText(screen, "Branch hours over the holidays"));

        // The search field, under the list, is reached by touch: "card" leaves the cards' news alone.
        EditText search = login.findViewById(R.id.search_tv);
        app.tap(search);
        search.setText("card");
        app.waitFor("the cards' news", () -> AppDriver.findText(list, "Cards with a new design"));
        assertEquals(1, list.getChildCount());
        assertNull(AppDriver.findText(screen, "Savings week: better rates on new deposits"));

        // A search that matches nothing: the list gives way to "No news".
        search.setText("mortgage");
        app.waitFor("no news", () -> AppDriver.findText(screen, login.getString(R.string.news_no_news_to_read)));
        assertEquals(View.GONE, list.getVisibility());
    }
}
