/*
 * Robolectric tests of the jigsaw. They check that each level opens a grid of its size after the
 * interstitial, or at once when it has expired. They also check that swapping pieces into order
 * shows "Puzzle Solved" only after the last swap.
 */
package proxima.makemoney.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JigsawTest {

    @Test
    public void eachLevelOpensPuzzleOfItsSizeAfterTheInterstitial() throws Exception {
        Activity levels = Screens.tap(Screens.gameMenu(), R.id.btn_jigsaw);
        // Pairs each level button with its grid width: Easy 6 gives 36 pieces, Medium 9 gives 81,
        // Hard 11 gives 121.
        int[][] cases = {{R.id.Easy_Mode, 6}, {R.id.Medium_Mode, 9}, {R.id.Hard_Mode, 11}};
        for (int[] level : cases) {
            levels.findViewById(level[0]).performClick();
            // The puzzle starts only once the interstitial is closed.
            assertNull(shadowOf(levels).getNextStartedActivity());
            Screens.closeDialog();
            Activity puzzle = Screens.start(shadowOf(levels).getNextStartedActivity());
            GridView grid = puzzle.findViewById(R.id.grid);
            assertEquals(level[1], grid.getNumColumns());
            assertEquals(level[1] * level[1], grid.getAdapter().getCount());
        }
    }

    @Test
    public void eachLevelOpensThePuzzleAtOnceWhenTheInterstitialHasExpired() throws Exception {
        Activity levels = Screens.tap(Screens.gameMenu(), R.id.btn_jigsaw);
        // Moves past the hour after which the interstitial is treated as expired.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(61));
        for (int level : new int[] {R.id.Easy_Mode, R.id.Medium_Mode, R.id.Hard_Mode}) {
            levels.findViewById(level).performClick();
            assertEquals(MainActivity_GridView.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void swappingPiecesIntoOrderSaysSolvedOnlyAtTheEnd() throws Exception {
        Activity puzzle = Screens.tap(Screens.tap(Screens.gameMenu(), R.id.btn_jigsaw), R.id.Easy_Mode);
        GridView grid = puzzle.findViewById(R.id.grid);
        ListAdapter pieces = grid.getAdapter();
        boolean ordered = true;
        // The pieces count as ordered only if every position i holds i + 1. The puzzle is expected
        // never to start solved.
        for (int i = 0; i < pieces.getCount(); i++) {
            ordered &= (Integer) pieces.getItem(i) == i + 1;
        }
        assertTrue("pieces start shuffled", !ordered);

        for (int i = 0; i < pieces.getCount(); i++) {
            int j = i;
            // Positions before i already hold 1 to i, so piece i + 1 is found at some j ≥ i and
            // the search stays in range.
            while ((Integer) pieces.getItem(j) != i + 1) {
                j++;
            }
            if (j != i) {
                // Checks that no toast has appeared before each remaining swap, so "solved" cannot
                // be reported early.
                assertEquals(0, ShadowToast.shownToastCount());
                // The first tap selects and the second swaps. For example, with piece 1 at
                // position 4, tapping 4 and then 0 moves it to the front.
                grid.performItemClick(null, j, j);
                grid.performItemClick(null, i, i);
                assertEquals(i + 1, pieces.getItem(i));
            }
        }
        assertEquals("Puzzle Solved", ShadowToast.getTextOfLatestToast());
    }
}
