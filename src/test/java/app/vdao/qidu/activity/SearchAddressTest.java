/*
 * Runs HomePlugin's addressLocation action from the home page's web view into the map search
 * screen and back. The screen's geocoder answers with two fixed addresses; a keyword search fills
 * the list, picking the second row ends the screen, and its result is handed to the home activity
 * by hand. pick returns the location stored in shared preferences, or null when the list stays
 * empty. The test checks the JSON the page receives and that only picks made for the home page are
 * stored.
 */
package app.vdao.qidu.activity;

import static app.vdao.qidu.TestSupport.nextStarted;
import static app.vdao.qidu.TestSupport.pageResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.widget.EditText;
import android.widget.ListView;

import app.vdao.qidu.R;

import com.app.base.utils.CommonKey;
import com.common.lib.utils.SharedPreferencesUtils;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchAddressTest {

    private static Address address(String line, double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /**
     * forHomePage goes in as the only element of the JSON argument array.
     */
    private String pick(CordovaHomeActivity home, boolean forHomePage, String keyword) throws Exception {
        home.appView.exec("HomePlugin", "addressLocation", "addr", "[" + forHomePage + "]");
        Intent request = nextStarted(home);
        // The screen is built from the very Intent home started, so it sees the request's extras.
        SearchAddressByMapPoiActivity screen = Robolectric.buildActivity(SearchAddressByMapPoiActivity.class, request).setup().get();
        // Every lookup answers with these two addresses, whatever the keyword.
        shadowOf(screen.geocoder).setFromLocation(Arrays.asList(address("武汉市江汉路1号", 30.58, 114.28),
                address("武汉市江汉路2号", 30.59, 114.29)));
        ((EditText) screen.findViewById(R.id.et_keyword)).setText(keyword);
        screen.findViewById(R.id.btn_search).performClick();
        // Search results are posted to the main looper, so the list is filled only after idling.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.lv_address);
        // A keyword the screen rejects leaves the list empty, and pick returns null before reading
        // any stored value.
        if (list.getAdapter().getCount() == 0) {
            return null;
        }
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("武汉市江汉路2号", list.getAdapter().getItem(1));
        // Position 1 is the second row, 武汉市江汉路2号.
        list.performItemClick(null, 1, 1);
        // Robolectric does not deliver results between activities by itself, so the screen's
        // result code and Intent are passed to home here.
        shadowOf(home).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return home.getSharedPreferences(SharedPreferencesUtils.FILE_NAME, Context.MODE_PRIVATE)
                .getString(CommonKey.KEY_SELECT_LOCATION_INFO, null);
    }

    @Test
    public void pickedAddressReachesPageAndIsKeptForHomePage() throws Exception {
        CordovaHomeActivity home = Robolectric.setupActivity(CordovaHomeActivity.class);
        // A pick that is not for the home page is sent to the page but not stored.
        assertNull(pick(home, false, "江汉路"));
        JSONObject result = new JSONObject(pageResult(home.appView));
        assertEquals("武汉市江汉路2号", result.getString("address"));
        // A delta of 0 holds because the page gets the geocoder's exact values, 30.59 and 114.29.
        assertEquals(30.59, result.getDouble("latitude"), 0);
        assertEquals(114.29, result.getDouble("longitude"), 0);

        // A home-page pick stores exactly the JSON that was sent to the page.
        assertEquals(pageResult(home.appView), pick(home, true, "江汉路"));

        // Reset so that the toast checked below can only come from this blank search.
        ShadowToast.reset();
        // Spaces alone count as no keyword; the null comes from the empty list, since a location
        // is already stored from the previous pick.
        assertNull(pick(home, true, "  "));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }
}
