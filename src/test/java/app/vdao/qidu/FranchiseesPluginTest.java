/*
 * Drives FranchiseesPlugin actions through the web view's exec, as the page would, and checks the
 * dialogs they open and the JSON each one returns. One test covers a date picker for licence
 * validity. Another covers a three-step flow: customer count on a wheel, acreage typed on a
 * virtual keyboard, then floor. The last checks that arguments missing a key throw before any
 * dialog appears.
 */
package app.vdao.qidu;

import static app.vdao.qidu.TestSupport.pageResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.vdao.qidu.activity.CordovaHomeActivity;

import com.app.base.widget.VirtualKeyboardView;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FranchiseesPluginTest {
    private CordovaHomeActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(CordovaHomeActivity.class);
    }

    /**
     * Reads the text of a TextView found by id inside the dialog.
     */
    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void licenceValidityDateReturnsPickedDate() throws Exception {
        activity.appView.exec("FranchiseesPlugin", "businessLicenceTermOfValidity", "cb1", "[]");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Views in the date dialog are found by tag on the decor view rather than by id.
        assertEquals("请选择营业执照有效期", ((TextView) root.findViewWithTag("tvTitle")).getText());
        DatePicker picker = root.findViewWithTag("timepicker");
        // The upper bound is read in GMT+8, so the expected values do not shift with the machine's
        // zone. The max date is 30 December of the year fifty years after the current one.
        TimeZone china = TimeZone.getTimeZone("GMT+8:00");
        Calendar max = Calendar.getInstance(china);
        max.setTimeInMillis(picker.getMaxDate());
        assertEquals(Calendar.getInstance(china).get(Calendar.YEAR) + 50, max.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, max.get(Calendar.MONTH));
        assertEquals(30, max.get(Calendar.DAY_OF_MONTH));

        // Picks 6 May of next year, which lies below the picker's max date.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        picker.updateDate(year, Calendar.MAY, 6);
        root.findViewWithTag("btnSubmit").performClick();

        // The result carries the picked date as text with zero-padded month and day, for example
        // year年05月06日, plus a millisecond timestamp. The timestamp is read back in the default
        // zone to check the day.
        JSONObject result = new JSONObject(pageResult(activity.appView));
        assertEquals(year + "年05月06日", result.getString("timeFormat"));
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(result.getLong("timeStamp"));
        assertEquals(6, picked.get(Calendar.DAY_OF_MONTH));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customersAcreageFloorReturnsAllThreeOnceSet() throws Exception {
        // clickType 1 with all three values empty starts at the customer-count step. The floor key
        // must be present even when empty, as the last test shows.
        activity.appView.exec("FranchiseesPlugin", "franchiseesCustomerAcreageFloor", "cb2",
                "[{\"clickType\":1,\"customer\":\"\",\"acreage\":\"\",\"floor\":\"\"}]");
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.getWindow().getDecorView().findViewWithTag("options1");
        // Label index 2 on the wheel is 1000-1500, so setting value 2 chooses it.
        assertEquals("1000-1500", wheel.getDisplayedValues()[2]);
        wheel.setValue(2);
        dialog.findViewById(R.id.tv_finish).performClick();
        // Finishing the wheel fills the customer value and hides the wheel for the acreage step.
        assertEquals("1000-1500", text(dialog, R.id.customers_count_value));
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_pickerview_custom_options).getVisibility());

        // Finishing with no acreage shows the error in the title and sends nothing to the page.
        dialog.findViewById(R.id.acreage_finish).performClick();
        assertEquals("面积不能为空", text(dialog, R.id.acreage_title));
        assertNull(pageResult(activity.appView));

        GridView keys = ((VirtualKeyboardView) dialog.findViewById(R.id.virtual_keyboard_view)).getGridView();
        // Grid positions are pressed by index. This sequence types 12.5, as the next assertion
        // checks.
        for (int key : new int[]{0, 1, 9, 9, 4, 11, 4}) {
            keys.performItemClick(null, key, key);
        }
        assertEquals("12.5", text(dialog, R.id.acreage_value));
        // A valid acreage brings the wheel back, now listing floors, and index 4 reads 第2层.
        dialog.findViewById(R.id.acreage_finish).performClick();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_pickerview_custom_options).getVisibility());
        assertEquals("第2层", wheel.getDisplayedValues()[4]);
        wheel.setValue(4);
        dialog.findViewById(R.id.tv_finish).performClick();

        // The page gets all three values only after the floor step, and the dialog is closed by
        // then.
        JSONObject result = new JSONObject(pageResult(activity.appView));
        assertEquals("1000-1500", result.getString("customer"));
        assertEquals("12.5", result.getString("acreage"));
        assertEquals("第2层", result.getString("floor"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void missingKeyThrowsBeforeAnyDialog() throws Exception {
        try {
            // The floor key is absent, so a JSONException escapes exec and no dialog has been
            // shown.
            activity.appView.exec("FranchiseesPlugin", "franchiseesCustomerAcreageFloor", "cb3",
                    "[{\"clickType\":1,\"customer\":\"\",\"acreage\":\"\"}]");
            fail("no JSONException");
        } catch (JSONException expected) {
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
