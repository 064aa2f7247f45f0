/*
 * Robolectric test of posting a comment in a live broadcast: tapping the chat field brings up an
 * input bar, sending hides it, and the comment appears trimmed as the chat list's only item.
 */
package com.brivitra.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.brivitra.live.broadcast.BroadcastActivity;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final Live live = new Live();

    @Test
    public void aSentCommentShowsInTheChat() throws Exception {
        Live.signIn(backend.server(), "linmei", "secret01");
        BroadcastActivity screen = Live.live();
        Live.click(screen, R.id.text_chat_content);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The input bar is the last view added to the content root; its child 0 is the text field
        // and child 2 is the send button.
        ViewGroup input = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, input.getVisibility());

        ((EditText) input.getChildAt(0)).setText("  欢迎大家  ");
        input.getChildAt(2).performClick();
        Live.idle();
        assertEquals(View.GONE, input.getVisibility());
        ListView chat = screen.findViewById(R.id.chatFrame).findViewById(android.R.id.list);
        assertEquals(1, chat.getAdapter().getCount());
        // The surrounding spaces are trimmed before the comment is posted.
        assertEquals("欢迎大家", chat.getAdapter().getItem(0));
    }
}
