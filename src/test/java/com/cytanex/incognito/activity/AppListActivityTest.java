/*
 * Exercises the list screen that AppListActivity fills from the two app lists a scan stores. open
 * seeds PrefsStore's spyapps and nonspyapps lists, then starts the screen with a spyware extra
 * that picks which list it shows. row forces a RecyclerView layout so rows can be inspected, and
 * drawableId reports which resource an icon came from. The tests cover risk text and colour,
 * icons, banner slots mixed into items, the empty state and offline mode.
 */
package com.cytanex.incognito.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.a.g;

import com.cytanex.incognito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.AppInfo;
import app.prefs.PrefsStore;

import java.util.ArrayList;

import static com.cytanex.incognito.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    private static AppInfo app(String name, String packageName, String status) {
        AppInfo info = new AppInfo();
        info.appName = name;
        info.description = name;
        info.packageName = packageName;
        info.spyStatus = status;
        return info;
    }

    private static AppListActivity open(String spyware, int spywareApps, int otherApps) {
        ArrayList<Object> spy = new ArrayList<>();
        ArrayList<Object> others = new ArrayList<>();
        for (int i = 0; i < spywareApps; i++) {
            spy.add(app("mSpy", "com.example.spy" + i, "Spyware"));
        }
        for (int i = 0; i < otherApps; i++) {
            others.add(app("Notes " + i, "com.example.notes" + i, "Non-Spyware"));
        }
        PrefsStore store = new PrefsStore(Screens.app());
        // Both lists are always written, so each test also shows that the screen ignores the list
        // its extra did not pick.
        store.saveList("spyapps", spy);
        store.saveList("nonspyapps", others);
        Intent intent = new Intent(Screens.app(), AppListActivity.class);
        // A null spyware argument leaves the extra out entirely, which the empty-state test relies
        // on.
        if (spyware != null) {
            intent.putExtra("spyware", spyware);
        }
        return Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
    }

    private static View row(AppListActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The recycler is measured and laid out explicitly so view holders exist for the positions
        // asked for. The 20000-pixel height gives room for every position the tests read, up to 8.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int drawableId(View row) {
        Drawable icon = ((ImageView) row.findViewById(R.id.iv_icon)).getDrawable();
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the tests can
        // tell the virus icon from the default icon.
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void spywareRowsShowVirusCriticalRiskAndOpenDetail() {
        AppListActivity list = open("yes", 1, 3);
        // Items hold a banner view g at position 0 ahead of the app rows. One spyware app gives 2
        // items, and the three other apps are not shown.
        assertEquals(2, list.items.size());
        assertTrue(list.items.get(0) instanceof g);

        View row = row(list, 1);
        assertEquals("mSpy", ((TextView) row.findViewById(R.id.app_label)).getText().toString());
        TextView risk = row.findViewById(R.id.txt_risk);
        assertEquals("Very critical risk", risk.getText().toString());
        assertEquals(list.getColor(R.color.red), risk.getCurrentTextColor());
        assertEquals(R.drawable.virus, drawableId(row));

        row.findViewById(R.id.card_view).performClick();
        Intent detail = next(list);
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("mSpy", detail.getStringExtra("appName"));
        assertEquals("Spyware", detail.getStringExtra("spyStatus"));
        // The clicked row passes on its package, status and risk text. pacName is the stored
        // packageName, here com.example.spy0 from loop index 0.
        assertEquals("com.example.spy0", detail.getStringExtra("pacName"));
        assertEquals("Very critical risk", detail.getStringExtra("reason"));
    }

    @Test
    public void otherRowsShowOwnOrDefaultIconLowRiskAndChainedBanners() {
        install("com.example.notes0", "Notes 0", 0);
        Drawable own = new ColorDrawable(Color.GREEN);
        shadowOf(Screens.app().getPackageManager()).setApplicationIcon("com.example.notes0", own);
        AppListActivity list = open("no", 2, 8);
        // Eight other apps plus two banners make 10 items, with the banners at 0 and 8. Seven app
        // rows sit between the banners, and the eighth app follows at 9.
        assertEquals(10, list.items.size());
        g first = (g) list.items.get(0);
        g second = (g) list.items.get(8);
        // The first banner has a request at once. The second gets one only after 1000 ms of
        // simulated time, so the banners load one after another, not together.
        assertNotNull(first.request);
        assertNull(second.request);
        idle(1000);
        assertNotNull(second.request);

        View installed = row(list, 1);
        assertEquals("Notes 0", ((TextView) installed.findViewById(R.id.app_label)).getText().toString());
        TextView risk = installed.findViewById(R.id.txt_risk);
        assertEquals("Low risk", risk.getText().toString());
        assertEquals(list.getColor(R.color.green), risk.getCurrentTextColor());
        // Notes 0 is installed with a green icon, so its row shows that exact drawable. Notes 1,
        // at position 2, is not installed and falls back to ic_app_default.
        assertSame(own, ((ImageView) installed.findViewById(R.id.iv_icon)).getDrawable());
        assertEquals(R.drawable.ic_app_default, drawableId(row(list, 2)));
        // The item view at a banner position is a FrameLayout whose first child is the banner
        // object from items.
        assertSame(second, ((FrameLayout) row(list, 8)).getChildAt(0));
    }

    @Test
    public void emptyListShowsEmptyStateWithBanner() {
        // With no spyware extra the screen shows its empty state and hides the list, even though
        // both stored lists hold an app. The banner then lives in ad_view_container.
        AppListActivity list = open(null, 1, 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.txt_no_apps).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.img_ic).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());
        FrameLayout ads = list.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertNotNull(((g) ads.getChildAt(0)).request);
    }

    @Test
    public void offlineListShowsAppsWithUnloadedBannerSlots() {
        offline();
        AppListActivity list = open("no", 0, 3);
        // Offline, the banner slot at 0 is still inserted but never gets a request, and the three
        // apps still show.
        assertEquals(4, list.items.size());
        assertNull(((g) list.items.get(0)).request);
        assertEquals(View.VISIBLE, list.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("Notes 0", ((TextView) row(list, 1).findViewById(R.id.app_label)).getText().toString());
    }
}
