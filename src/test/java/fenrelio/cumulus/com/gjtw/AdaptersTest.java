/*
 * Robolectric tests that put ContactAdapter, ShortMessageAdapter and VideoChannelAdapter in a real
 * RecyclerView, then check what the second row shows and what a tap on it reports. Each adapter
 * gets a lambda that appends the position and then the item to taps, so one tap leaves exactly two
 * entries. show lays the list out in a fresh activity and idles the main looper, so the rows exist
 * before the asserts read them.
 */
package fenrelio.cumulus.com.gjtw;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fenrelio.cumulus.com.gjtw.adpter.ContactAdapter;
import fenrelio.cumulus.com.gjtw.adpter.ShortMessageAdapter;
import fenrelio.cumulus.com.gjtw.adpter.VideoChannelAdapter;
import fenrelio.cumulus.com.gjtw.modal.ContactModal;
import fenrelio.cumulus.com.gjtw.modal.ShortMessageModal;
import fenrelio.cumulus.com.gjtw.modal.TvScheduleModal;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * The Robolectric application serves as every adapter's context.
     */
    Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test method, so this starts empty in every test.
     */
    List<Object> taps = new ArrayList<>();

    @Test
    public void contactRowsShowTheirDetailsAndReportTaps() {
        ContactModal anna = new ContactModal("Anna Joseph", "Kochi", "anna@ministry.example", "+91 90000 00001");
        ContactModal paul = new ContactModal("Paul Thomas", "Chennai", "paul@ministry.example", "+91 90000 00002");
        // ContactAdapter takes its list in the constructor, whereas the other two adapters get
        // theirs through updateList.
        RecyclerView list = show(new ContactAdapter(context, List.of(anna, paul), (position, modal) -> tap(position, modal)));

        // Child 1 is the second row. The tap check therefore proves that the reported position is
        // the row's own and not always 0.
        View row = list.getChildAt(1);
        assertEquals("Paul Thomas", text(row, R.id.tvConName));
        assertEquals("Chennai", text(row, R.id.tvConLoca));
        assertEquals("paul@ministry.example", text(row, R.id.tvConEmail));
        assertEquals("+91 90000 00002", text(row, R.id.tvConMobile));
        // Any colour from mColors passes here; the next test checks that every one of them occurs.
        assertTrue(colours().contains(stripColour(row)));
        for (int icon : new int[]{R.id.iivUserIcon, R.id.iivLocIcon, R.id.iivEmailIcon, R.id.iivMobileIcon, R.id.iivPhoneIcon}) {
            assertNotNull(((IconicsImageView) row.findViewById(icon)).getDrawable());
        }
        row.performClick();
        // A single tap must give exactly the row's position and its modal, in that order.
        assertEquals(List.of(1, paul), taps);
    }

    @Test
    public void contactStripsTakeEveryColour() {
        // Empty email and mobile texts are enough because only the strip colour is checked.
        ContactAdapter adapter = new ContactAdapter(context, List.of(new ContactModal("Anna", "Kochi", "", "")), (position, modal) -> tap(position, modal));
        ContactAdapter.MyViewHolder holder = (ContactAdapter.MyViewHolder) show(adapter).findViewHolderForAdapterPosition(0);
        Set<Integer> seen = new HashSet<>();
        // Rebinding one holder 400 times gives each colour many chances to appear. The test fails
        // if a colour from mColors never shows up or if any colour outside it does.
        for (int i = 0; i < 400; i++) {
            adapter.bindViewHolder(holder, 0);
            seen.add(stripColour(holder.itemView));
        }
        assertEquals(colours(), seen);
    }

    @Test
    public void shortMessageCardsAreSquareWebPagesAndReportTaps() {
        ShortMessageModal first = new ShortMessageModal("https://messages.example/1");
        ShortMessageModal second = new ShortMessageModal("https://messages.example/2");
        // 200 is the side passed to the adapter, and the asserts expect it for both the width and
        // the height of the card.
        ShortMessageAdapter adapter = new ShortMessageAdapter(context, 200, (position, modal) -> tap(position, modal));
        adapter.updateList(List.of(first, second));
        RecyclerView list = show(adapter);

        View card = list.getChildAt(1);
        assertEquals(200, card.getWidth());
        assertEquals(200, card.getHeight());
        WebView web = card.findViewById(R.id.webview);
        // The shadow records the last URL loaded into the WebView, which must be the second
        // message's URL.
        assertEquals("https://messages.example/2", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        card.performClick();
        assertEquals(List.of(1, second), taps);
    }

    @Test
    public void channelCardsShowTheTelecastAndReportTaps() {
        TvScheduleModal morning = new TvScheduleModal("http://localhost/one.png", "Morning Prayer");
        TvScheduleModal evening = new TvScheduleModal("http://localhost/two.png", "Evening Worship");
        // 180 is the card width the adapter is given, and it is the only dimension asserted for
        // channel cards.
        VideoChannelAdapter adapter = new VideoChannelAdapter(context, 180, (position, modal) -> tap(position, modal));
        adapter.updateList(List.of(morning, evening));
        RecyclerView list = show(adapter);

        View card = list.getChildAt(1);
        assertEquals(180, card.getWidth());
        // The second card must show its own telecast title, which proves rows are not all bound
        // from the first item.
        assertEquals("Evening Worship", text(card, R.id.textView2));
        card.performClick();
        assertEquals(List.of(1, evening), taps);
    }

    /**
     * Records one tap as two entries, the position first and then the item.
     */
    void tap(int position, Object item) {
        taps.add(position);
        taps.add(item);
    }

    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // A set-up AppCompatActivity gives the list a themed context and a window to lay out in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper runs the pending layout pass, so getChildAt finds rows that are
        // already bound.
        shadowOf(getMainLooper()).idle();
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Expects the strip's background to be a GradientDrawable. Its ColorStateList's default colour
     * is the value compared.
     */
    static int stripColour(View row) {
        return ((GradientDrawable) row.findViewById(R.id.vLeft).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Parses each string in mColors with Color.parseColor, so the set holds ARGB ints that compare
     * directly with stripColour.
     */
    static Set<Integer> colours() {
        Set<Integer> colours = new HashSet<>();
        for (String colour : ContactAdapter.mColors) {
            colours.add(Color.parseColor(colour));
        }
        return colours;
    }
}
