package com.peltero.cp.main;

import android.widget.TextView;

import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.user.ui.LoginNewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {
    @Test
    public void loggedOutStartEndsOnTheLoginScreen() {
        LoginNewActivity login = startApp();
        assertEquals("欢迎回来", ((TextView) login.findViewById(R.id.tv_head_title)).getText().toString());
        assertTrue(gateway.state.counts.contains("app/launch_app"));
    }

    @Test
    public void storedSessionStartEndsOnTheMainTabs() {
        loggedIn("13800000001");
        startSplash();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
