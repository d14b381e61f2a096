/*
 * Tests NotchScreenManager on Robolectric's default display: 360 x 800 dp at xxhdpi, a factor of
 * 3, so 1080 x 2400 pixels. giveCutout sets or clears a cutout on that display, and landscape
 * switches both the configuration and the rotation. detail turns the manager's answer into one
 * comparable string. The manager is a singleton, so the Android 8 test swaps its notchScreen field
 * by reflection and restores the original in a finally block, keeping the other tests on the
 * platform path.
 */
package com.fast.defaultnotch.youkia;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.WindowManager;

import com.fast.defaultnotch.Notch;
import com.fast.defaultnotch.youkia.impl.HuaweiNotchScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1080 x 2400 phone: on Android 15 through the platform's cutout, and on Android 8 through
 * Huawei's notch API (a device stand-in on the test class path).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class NotchScreenManagerTest {
    /**
     * A fresh, fully set-up activity for each test, built in start.
     */
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void giveCutout(Rect rect) {
        // Every rect is registered as the top bound with no safe insets. So when the tests expect
        // "bottom", "left" or "right", the manager must be reading the rect's position on screen,
        // not the side it was registered under.
        DisplayCutout cutout = rect == null ? null : new DisplayCutout(Insets.NONE, null, rect, null, null);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayCutout(cutout);
    }

    private static void landscape() {
        // "+land" adds the landscape qualifier to the current ones. The display rotation is set
        // too, so code reading either the configuration or the display sees landscape.
        RuntimeEnvironment.setQualifiers("+land");
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
    }

    /** getNotchDetailInfo's answer as "length height placement gravity". */
    private String detail(NotchScreenManager manager) {
        List<String> out = new ArrayList<>();
        manager.getNotchDetailInfo(activity, (info, length, height, placement, gravity) ->
                out.add(length + " " + height + " " + placement + " " + gravity));
        // Reads the first answer at once, so the manager must call back before getNotchDetailInfo
        // returns; otherwise get(0) throws IndexOutOfBoundsException.
        return out.get(0);
    }

    @Test
    public void notch_info_tells_whether_the_display_has_a_cutout() {
        // Both queries add to one list in order, so index 0 is the answer without a cutout and
        // index 1 the answer with one.
        List<INotchScreen.NotchScreenInfo> infos = new ArrayList<>();
        giveCutout(null);
        NotchScreenManager.getInstance().getNotchInfo(activity, infos::add);
        giveCutout(new Rect(440, 0, 640, 80));
        NotchScreenManager.getInstance().getNotchInfo(activity, infos::add);

        assertFalse(infos.get(0).hasNotch);
        assertTrue(infos.get(1).hasNotch);
        assertEquals(Collections.singletonList(new Rect(440, 0, 640, 80)), infos.get(1).notchRects);
    }

    @Test
    public void notch_detail_in_portrait() {
        giveCutout(new Rect(440, 0, 640, 80));
        // Rect 440..640 by 0..80 is 200 wide (length) and 80 high. It touches the top edge, and
        // 440 + 640 = 1080 puts it centered on the 1080-pixel width, hence top|center.
        assertEquals("200 80 top top|center", detail(NotchScreenManager.getInstance()));
        giveCutout(new Rect(900, 2330, 1000, 2400));
        // Rect 900..1000 by 2330..2400 is 100 wide and 70 high. It ends at the bottom edge 2400
        // and lies in the right part of the width, hence bottom|right.
        assertEquals("100 70 bottom bottom|right", detail(NotchScreenManager.getInstance()));
        giveCutout(null);
        // No cutout: zero length and height, with empty placement and gravity strings, so two
        // spaces follow "0 0".
        assertEquals("0 0  ", detail(NotchScreenManager.getInstance()));
    }

    @Test
    public void notch_detail_in_landscape() {
        landscape();
        giveCutout(new Rect(0, 440, 80, 640));
        // In landscape, rect 0..80 by 440..640 is 80 wide and 200 high. It sits on the left edge,
        // and 440 + 640 = 1080 centers it on the short side.
        assertEquals("80 200 left left|center", detail(NotchScreenManager.getInstance()));
        giveCutout(new Rect(2320, 0, 2400, 200));
        // Rect 2320..2400 by 0..200 ends at the landscape width 2400 and starts at y 0, hence
        // right|top.
        assertEquals("80 200 right right|top", detail(NotchScreenManager.getInstance()));
    }

    @Test
    public void display_in_notch_sets_short_edges_and_answers_true() {
        List<String> answers = new ArrayList<>();
        // The answer arrives as text through the callback, here the single string "true".
        NotchScreenManager.getInstance().setDisplayInNotch(activity, answers::add);
        assertEquals(Collections.singletonList("true"), answers);
        // SHORT_EDGES lets the window lay out into cutouts on the screen's short edges.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    /** The singleton with the notch screen that the manager picks on an Android 8 device of that maker. */
    private static NotchScreenManager android8(String manufacturer) {
        // The real level is saved, so the finally block restores it even if construction throws.
        int sdk = Build.VERSION.SDK_INT;
        ShadowBuild.setManufacturer(manufacturer);
        // SDK_INT is a static final field. ReflectionHelpers overwrites it so the constructor sees
        // Android 8 (O) while it chooses its notchScreen.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            // A separate instance is built only to read the notchScreen chosen under the faked
            // maker and level. That object is then put into the shared singleton, since callers
            // reach the manager through getInstance.
            NotchScreenManager built = ReflectionHelpers.callConstructor(NotchScreenManager.class);
            ReflectionHelpers.setField(NotchScreenManager.getInstance(), "notchScreen",
                    ReflectionHelpers.getField(built, "notchScreen"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        return NotchScreenManager.getInstance();
    }

    @Test
    public void huawei_on_android_8_reports_its_notch_and_moves_content_in_and_out() {
        // The platform-path notchScreen is saved here and put back in finally. Otherwise later
        // tests in the same run would keep the Android 8 implementation.
        Object platform = ReflectionHelpers.getField(NotchScreenManager.getInstance(), "notchScreen");
        try {
            huaweiOnAndroid8();
        } finally {
            ReflectionHelpers.setField(NotchScreenManager.getInstance(), "notchScreen", platform);
        }
    }

    private void huaweiOnAndroid8() {
        // Another maker on Android 8 reports no notch, in the same empty form as a cutout-free
        // display.
        assertEquals("0 0  ", detail(android8("Google")));
        NotchScreenManager huawei = android8("HUAWEI");
        // The "HUAWEI" maker on Android 8 reports a top-centered notch in the same string format
        // as the platform path.
        assertEquals("324 80 top top|center", detail(huawei));

        List<String> answers = new ArrayList<>();
        huawei.setDisplayInNotch(activity, answers::add);
        assertEquals(Collections.singletonList("true"), answers);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        List<String> messages = new ArrayList<>();
        // mMessageCallBack is a public field on the Notch singleton. Setting it captures the
        // message sent once the notch mode changes.
        Notch.getInstance().mMessageCallBack = (code, msg) -> messages.add(code + " " + msg);
        HuaweiNotchScreen.setNotDisplayInNotch(activity);
        // Runs the main looper forward 500 ms, so work posted with up to that delay has run before
        // the message and mode are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Collections.singletonList(Notch.getInstance().openNotchSuccess + " open Notch Success"), messages);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        landscape();
        // After turning to landscape, the same notch comes back with length and height swapped and
        // placed on the left.
        assertEquals("80 324 left left|center", detail(huawei));
    }

    @Test
    public void screen_size_text() {
        // 360 dp x 3 = 1080 and 800 dp x 3 = 2400 pixels, written as width x height.
        assertEquals("1080x2400", NotchScreenManager.getInstance().ScreenWH(activity));
    }

    @Test
    public void cpu_name_from_cpuinfo_or_system_property() {
        NotchScreenManager manager = NotchScreenManager.getInstance();
        // This machine's /proc/cpuinfo may name its hardware; that comes first.
        String cpuinfo = manager.getCpuinfo();
        // Set after cpuinfo has been read, so the expectation rests only on the host's real file.
        ShadowSystemProperties.override("ro.soc.model", "SM8550");
        // Repeats the order the test expects of getCpuName: a non-blank cpuinfo other than
        // "Unknown" wins; otherwise the ro.soc.model property is used.
        boolean fromCpuinfo = cpuinfo != null && !cpuinfo.trim().isEmpty() && !"Unknown".equals(cpuinfo);
        assertEquals(fromCpuinfo ? cpuinfo : "SM8550", manager.getCpuName());
    }
}
