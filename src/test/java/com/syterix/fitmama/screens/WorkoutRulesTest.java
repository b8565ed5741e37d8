/*
 * Tests the workout rules at the class level, without launching the app. It checks how
 * ScriptData.init parses script lines, which body areas EBodyAreaTypes.sutableWorkout accepts for
 * a zone value, and how ScriptPlayer moves through exercises and their steps. `player()` builds a
 * ScriptPlayer on a bare activity with two exercises: 7 with steps "a" and "b", and 8 with step
 * "c". Its callback only counts calls to finish in the `finished` field. The tests then call play,
 * pause, next and previous in a set order and check the current step, the list of skipped
 * exercises and the finish count.
 */
package com.syterix.fitmama.screens;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.dortero.arch.data.prefs.BooleanPreference;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.syterix.fitmama.data.db.datas.Exercise;
import com.syterix.fitmama.data.db.datas.Step;
import com.syterix.fitmama.data.fs.FileStorageService;
import com.syterix.fitmama.screens.workout.ScriptData;
import com.syterix.fitmama.screens.workout.ScriptPlayer;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.ESpeedTypes;
import com.syterix.fitmama.utils.InternetTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest {

    @Test
    public void scenarioLinesParse() {
        // A line is time, an optional option letter, the media verb and the URL; "I" marks an
        // instruction.
        ScriptData say = ScriptData.init("3 I SAY /media/audio/a.wav");
        assertEquals(3f, say.time, 0);
        assertEquals(ScriptData.EOption.INSTRUCTION, say.option);
        assertEquals(ScriptData.EMedia.SAY, say.media);
        assertEquals("/media/audio/a.wav", say.url);
        // Spaces and tabs around and between fields are tolerated, and the time is rounded to two
        // decimals, so 1.236 becomes 1.24.
        ScriptData show = ScriptData.init(" 1.236\t SHOW   b.png ");
        assertEquals(1.24f, show.time, 0);
        // With no option letter, the option is NONE.
        assertEquals(ScriptData.EOption.NONE, show.option);
        assertEquals(ScriptData.EMedia.SHOW, show.media);
        assertEquals("b.png", show.url);
        // "F" gives the FIXED option.
        assertEquals(ScriptData.EOption.FIXED, ScriptData.init("2 F SAY c.wav").option);
        // An unknown verb such as PLAY still parses, with media NONE.
        assertEquals(ScriptData.EMedia.NONE, ScriptData.init("1 PLAY d.png").media);
        // Null comes back for an empty line, a non-numeric time or a missing URL.
        assertNull(ScriptData.init(""));
        assertNull(ScriptData.init("soon SHOW e.png"));
        assertNull(ScriptData.init("3 SHOW"));
    }

    @Test
    public void aWorkoutSuitsEachAreaItsZonesCover() {
        // Zone value 1 suits the upper area but not the middle one.
        assertTrue(EBodyAreaTypes.sutableWorkout(1, EBodyAreaTypes.UPPER.value()));
        assertFalse(EBodyAreaTypes.sutableWorkout(1, EBodyAreaTypes.MIDDLE.value()));
        // Zone value 3 suits the middle area but not the lower one.
        assertTrue(EBodyAreaTypes.sutableWorkout(3, EBodyAreaTypes.MIDDLE.value()));
        assertFalse(EBodyAreaTypes.sutableWorkout(3, EBodyAreaTypes.LOWER.value()));
        // Zone value 4 does not suit the area value 5.
        assertFalse(EBodyAreaTypes.sutableWorkout(4, 5));
    }

    /** Script callbacks: only the finish is counted. */
    private int finished;

    private ScriptPlayer player() {
        // setupActivity creates and resumes the activity, and setting the view as content attaches
        // it to a window.
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        activity.setContentView(view);
        // Otto's ThreadEnforcer.ANY lets the bus accept posts from any thread, and the wifi-only
        // preference starts as false.
        FileStorageService files = new FileStorageService(activity, new Bus(ThreadEnforcer.ANY), new InternetTools(activity),
                new BooleanPreference(PreferenceManager.getDefaultSharedPreferences(activity), "wifi", false));
        // Every callback except finish does nothing, because the tests only look at the player's
        // own state.
        ScriptPlayer player = new ScriptPlayer(view, files, new ScriptPlayer.Callback() {
            public void setTitle(String text) { }
            public void setImage(String url) { }
            public void nextPage() { }
            public void previousPage() { }
            public void resetWheel() { }
            public void setAudio(String url) { }
            public void setRunOffTime(float runOffTimeExecution, float delay) { }
            public void finish() { finished++; }
            public void showSkip(boolean visibility) { }
            public ESpeedTypes getSpeedTypes() { return ESpeedTypes.NORMAL; }
        });
        // LinkedHashMap keeps insertion order, so exercise 7 plays before exercise 8.
        LinkedHashMap<Long, Exercise> exercises = new LinkedHashMap<>();
        exercises.put(7L, new Exercise(7L, "seven", Arrays.asList(step("a"), step("b"))));
        exercises.put(8L, new Exercise(8L, "eight", Collections.singletonList(step("c"))));
        player.setExercises(exercises);
        return player;
    }

    private static Step step(String name) {
        String media = "http://127.0.0.1:1/media/";
        // Each step's script has three lines: an instruction said at 1 s and two images shown at 2
        // s.
        return new Step(null, name, name, 0, 5, "", "", Arrays.asList("1 I SAY " + media + "audio/" + name + ".wav",
                "2 SHOW " + media + "images/" + name + "_1.png", "2 SHOW " + media + "images/" + name + "_2.png"));
    }

    private static String step(ScriptPlayer player) {
        // Returns the name of the step the player is on, which the tests compare with "a", "b" and
        // "c".
        return player.getCurrentStep().name;
    }

    @Test
    public void pauseOrNextDuringAStepsLastLine() {
        ScriptPlayer player = player();
        player.play();
        // The existing comment gives the reason: after 4 s the step's last line, at 2 s, has been
        // reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // "a"'s last line plays
        player.pause();
        // Pausing does not leave the step.
        assertEquals("a", step(player));
        player.play();
        // next from step "a" moves to "b" and records exercise 7 once as skipped.
        player.next();
        assertEquals("b", step(player));
        assertEquals(Collections.singletonList(7L), player.getSkippedExercises());
    }

    @Test
    public void skipAndResetBranches() throws InterruptedException {
        ScriptPlayer player = player();
        // Calls next right after play.
        player.play();
        player.next();
        // That first next keeps step "a" and records nothing.
        assertEquals("a", step(player));
        assertTrue(player.getSkippedExercises().isEmpty());
        player.next();
        assertEquals("b", step(player));
        // Two more next calls reach step "c", and the skipped list then holds exercise 7 twice.
        player.next();
        player.next();
        assertEquals("c", step(player));
        assertEquals(Arrays.asList(7L, 7L), player.getSkippedExercises());

        // The first previous on "c" stays on "c"; only the second one goes back to "b".
        player.previous();
        assertEquals("c", step(player));
        player.previous();
        assertEquals("b", step(player));

        player.next();
        player.next();
        player.pause();
        // Lets real time, not looper time, pass while paused; after it, previous stays on "c".
        Thread.sleep(3100);
        player.previous();
        assertEquals("c", step(player));
        // next past the last step leaves no current step but does not yet call finish.
        player.next();
        assertNull(player.getCurrentStep());
        assertEquals(0, finished);
        // The following play is what calls finish, exactly once.
        player.play();
        assertEquals(1, finished);
    }
}
