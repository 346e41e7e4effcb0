/*
 * Checks the BibleReading screen against a local server holding plan entries for today and for two
 * days before. The day strip should list 21 days ending today, with today selected. The plan list
 * should show only the chosen day's entries, and tapping another day should move the highlight and
 * fetch again. A day with no entries shows the no-data text. assertDay reads one day cell, and
 * rows reads the plan list's texts.
 */
package fenrelio.cumulus.com.gjtw;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BibleReadingTest {
    HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void showsTheDayStripAndTheChosenDaysPlan() throws Exception {
        // Dates come from the current day so the entries always fall inside the strip, and
        // LocalDate.toString gives the yyyy-MM-dd form the server compares against.
        LocalDate today = LocalDate.now();
        server = Screens.serve(
                "plan | " + today + " | Genesis 1",
                "plan | " + today + " | Psalm 1",
                "plan | " + today.minusDays(2) + " | Exodus 3");
        BibleReading activity = Robolectric.buildActivity(BibleReading.class).setup().get();
        Screens.waitWhileVisible(activity.binding.pbLoadig);

        RecyclerView days = activity.binding.rvDayList;
        // Position p holds today minus (20 - p): position 0 is 20 days back, 18 is two days back
        // and 19 is yesterday.
        assertEquals(21, days.getAdapter().getItemCount());
        // Each dayList entry is a map whose "di" key holds the ISO date.
        assertEquals(today.minusDays(20).toString(), activity.dayList.get(0).get("di"));
        assertDay(activity, 20, today, true);
        // Rows keep the data file's order; Exodus 3 is left out because its date differs.
        assertEquals(List.of("Genesis 1", "Psalm 1"), rows(activity.binding.rvPlanList));

        days.findViewHolderForAdapterPosition(18).itemView.performClick();
        Screens.waitWhileVisible(activity.binding.pbLoadig);
        assertDay(activity, 18, today.minusDays(2), true);
        assertDay(activity, 20, today, false);
        assertEquals(List.of("Exodus 3"), rows(activity.binding.rvPlanList));

        // Position 19 is yesterday, which has no entries.
        days.findViewHolderForAdapterPosition(19).itemView.performClick();
        Screens.waitWhileVisible(activity.binding.pbLoadig);
        assertEquals(View.VISIBLE, activity.binding.tvNoData.getVisibility());
        assertEquals(View.GONE, activity.binding.rvPlanList.getVisibility());

        Screens.checkToolbar(activity);
    }

    /**
     * Texts are compared with English short names in upper case, so a Monday in March gives "MON"
     * and "MAR". A selected cell uses colorAccent for both the week-day text and the card stroke,
     * and any other cell uses text_black.
     */
    static void assertDay(BibleReading activity, int position, LocalDate date, boolean selected) {
        View day = activity.binding.rvDayList.findViewHolderForAdapterPosition(position).itemView;
        TextView weekDay = day.findViewById(R.id.tvWeekDay);
        assertEquals(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(), weekDay.getText().toString());
        assertEquals(String.valueOf(date.getDayOfMonth()), ((TextView) day.findViewById(R.id.tvNoDay)).getText().toString());
        assertEquals(date.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(), ((TextView) day.findViewById(R.id.tvMonthName)).getText().toString());
        int colour = activity.getColor(selected ? R.color.colorAccent : R.color.text_black);
        assertEquals(colour, weekDay.getCurrentTextColor());
        assertEquals(colour, ((MaterialCardView) day.findViewById(R.id.clDayHead)).getStrokeColor());
    }

    /**
     * Reads only the attached children and expects each row view to be a TextView itself.
     */
    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
