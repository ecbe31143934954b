/*
 * Checks the shape of DataTable's three int tables. Each row must hold whole groups of four values
 * followed by a fixed end marker. assertGroupsThen tests this by cutting the row where the marker
 * begins.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataTableTest {

    /** Checks that row holds whole groups of four followed by exactly the given sentinel. */
    static void assertGroupsThen(int[] row, int[] sentinel) {
        // For a nine-value row with a one-value marker, body is 8, which is two groups of four
        // with nothing left over.
        int body = row.length - sentinel.length;
        assertEquals("part of a group is left over", 0, body % 4);
        for (int i = 0; i < sentinel.length; i++) {
            assertEquals(sentinel[i], row[body + i]);
        }
    }

    @Test
    public void rowsReadInGroupsOfFourEndInTheirSentinels() {
        for (int level = 0; level < DataTable.enemyWaves.length; level++) {
            for (int wave = 0; wave < DataTable.enemyWaves[level].length; wave++) {
                int[] row = DataTable.enemyWaves[level][wave];
                // A wave row may end in either -1 or -2, so its own last value is used as the
                // marker once it passes this check.
                int end = row[row.length - 1];
                assertTrue(end == -1 || end == -2);
                assertGroupsThen(row, new int[] {end});
            }
        }
        for (int level = 0; level < DataTable.enemySchedule.length; level++) {
            // Schedule rows end in two marker values, so their groups stop two places before the
            // end.
            assertGroupsThen(DataTable.enemySchedule[level], new int[] {0, 99999999});
        }
        for (int level = 0; level < DataTable.walkerTable.length; level++) {
            assertGroupsThen(DataTable.walkerTable[level], new int[] {9999999});
        }
    }
}
