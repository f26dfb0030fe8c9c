/*
 * Tests of app start through the splash screen: with no session it ends on login, with a stored
 * session on the main tabs, and when the gateway offers a newer version the splash waits on an
 * update prompt. The prompt's content and whether it can be declined come from the appVersion
 * record put in gateway.state before startSplash.
 */
package com.peltero.cp.main;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.user.ui.LoginNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {
    @Test
    public void loggedOutStartEndsOnTheLoginScreen() {
        LoginNewActivity login = startApp();
        assertEquals("欢迎回来", ((TextView) login.findViewById(R.id.tv_head_title)).getText().toString());
        // The gateway's counts show the "app/launch_app" request was made.
        assertTrue(gateway.state.counts.contains("app/launch_app"));
    }

    @Test
    public void storedSessionStartEndsOnTheMainTabs() {
        loggedIn("13800000001");
        startSplash();
        // The next started intent is checked without launching the activity.
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /**
     * Offers version 1.0.1 with the given forceUpdate flag, runs the splash, and returns the
     * latest dialog it showed.
     */
    private Dialog updatePrompt(boolean force) {
        gateway.state.appVersion = new HashMap<>();
        gateway.state.appVersion.put("id", "android_0101");
        gateway.state.appVersion.put("versionCode", "1.0.1");
        gateway.state.appVersion.put("appDescription", "修复已知问题");
        gateway.state.appVersion.put("forceUpdate", force);
        startSplash();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionPromptsAndDecliningGoesOn() {
        Dialog prompt = updatePrompt(false);
        assertEquals("修复已知问题", ((TextView) prompt.findViewById(R.id.tv_update_content)).getText().toString());
        // While the prompt is up, the splash starts no next screen.
        assertNull("the splash waits for the answer", nextStartedActivity());
        // Declining lets the start go on, and with no session it ends on login.
        prompt.findViewById(R.id.iv_btn_negative).performClick();
        assertEquals(LoginNewActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateCannotBeDeclined() {
        Dialog prompt = updatePrompt(true);
        // A forced update hides the decline button and makes the dialog non-cancelable, so back
        // cannot dismiss it either.
        assertEquals(View.GONE, prompt.findViewById(R.id.iv_btn_negative).getVisibility());
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf(prompt).isCancelable());
    }
}
