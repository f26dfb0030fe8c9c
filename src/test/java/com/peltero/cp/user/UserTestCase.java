package com.peltero.cp.user;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.base.bean.UserInstance;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** What a user does on the account screens: follow the next screen, send a code, hold a session. */
abstract class UserTestCase extends AppTestCase {
    static final String PHONE = "13800000001";

    /** The screen the app started next, once it has; its class must be the one given. */
    Intent started(Class<? extends Activity> type) {
        // A one-element array lets the lambda keep the intent it polled, because a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        // The simple class name labels the wait; a screen that never starts fails here and not at
        // the class-name check below.
        waitFor(type.getSimpleName(), () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens a route as the app's own links (web pages, notifications) do, from the application. */
    <T extends Activity> T open(String path, Class<T> type) {
        // Navigation goes from the application rather than from an activity, so the start is not
        // tied to any screen in front.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return launch(started(type));
    }

    /** Sends the login SMS from the screen and returns the code the gateway sent to the phone. */
    String sendCode(Activity screen, int button, String phone) {
        click(screen, button);
        assertEquals("短信已发送", toast());
        // The code is read back from the gateway's state, so the test never depends on how codes
        // are made.
        return gateway.state.smsCodes.get(phone);
    }

    /** The stored user holds a session the gateway knows for this phone. */
    void assertLoggedIn(String phone) {
        String token = UserInstance.get().getUserInfo().getAccessToken();
        assertNotNull("no session stored", token);
        // assertSame demands the very user object stored for this phone, not just an equal one.
        assertSame(gateway.state.users.get(phone), gateway.state.sessions.get(token));
    }
}
