// Host adapter for the tests, not app code: the host's part of the README's start command.
package stubs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.cp.AppTestCase;

import org.junit.Test;

/**
 * The host's part of the README's start command (not app code): boots the app in Robolectric from
 * its manifest with the gateway stand-in listening, launches the launcher screen, lets the splash
 * delay pass and prints the screen it reached and the texts it shows.
 */
public class StartApp extends AppTestCase {
    @Test
    public void start() {
        Activity screen = startApp();
        StringBuilder out = new StringBuilder("\n== screen: " + screen.getClass().getName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        out.append("== gateway requests: ").append(gateway.requests).append('\n');
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("   ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
