/*
 * Opens news radio and taps the first-visit guide, after which a news piece plays with the FM list
 * type. A skip then shows a second piece. The player's onClickToActivity starts RadiogramActivity
 * again with from set to "ball".
 */
package com.ft.fm;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ft.fm.activity.RadiogramActivity;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicPlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** News radio: the first-visit guide, then a random news piece plays; the ball brings the radio back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadioTest extends MediaTestBase {

    @Test
    public void guideThenANewsPiecePlaysAndTheBallReturnsToTheRadio() throws Exception {
        Activity radio = open(route("/fm/radiogram"));
        View guide = radio.findViewById(R.id.re_glide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        Mp3PlayerManager player = Mp3PlayerManager.getInstance();
        assertTrue(idleUntil(() -> shows(radio, "Radio piece 1") && player.getState() == MusicPlayerState.PLAYING, 10000));
        assertEquals(Mp3VideoType.FM, player.getMp3VideoType());
        // the next piece leaves out the ones already heard
        player.playNextMusic();
        assertTrue(waitFor(radio, "Radio piece 2"));
        // Takes the intent started earlier off the queue, so the next nextStarted returns the one
        // from onClickToActivity.
        nextStarted();
        player.onClickToActivity();
        Intent back = nextStarted();
        assertEquals(RadiogramActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("ball", back.getStringExtra("from"));
    }
}
