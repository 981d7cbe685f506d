/*
 * Checks that DuoyouAdListAd forwards a title, a title-bar colour and an open request to the
 * DyAdApi singleton. The test reads back the fields the singleton holds afterwards. The activity
 * is built without setup(), since nothing here is attached to a window.
 */
package ad.duoyou.openapi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import com.duoyou.task.openapi.DyAdApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuoyouAdListAdTest {

    @Test
    public void opensTheSlotsAdListWithTitleAndColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The listener argument is null, and no callbacks are checked.
        DuoyouAdListAd ad = new DuoyouAdListAd(activity, "slot1", null);
        ad.onTitleChanged("Tasks");
        ad.onTitleBarColorChanged(Color.RED);
        // Title and colour are set before opening, and the asserts expect both to be on the
        // singleton after the open call, together with the slot and position passed.
        ad.openAd("slot1", 2);
        DyAdApi api = DyAdApi.getDyAdApi();
        assertEquals("Tasks", api.title);
        assertEquals(Color.RED, api.titleBarColor);
        assertEquals("slot1", api.openedSlotId);
        assertEquals(2, api.openedPosition);
    }
}
