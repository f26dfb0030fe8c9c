package com.peltero.cp.certify;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.base.BaseActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for driving the onboarding screens as a user would. */
public abstract class CertifyTestCase extends AppTestCase {
    /**
     * Every screen opened by show(); never pruned, so closeFinished() skips the ones already
     * destroyed.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The screen the user starts from: any screen of the app's base. */
    protected BaseActivity home() {
        // Granted up front so no screen stops at a permission request; a test that wants the
        // request denies a permission afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        return show(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
    }

    /** Opens the screen the intent names, after the system has closed the screens that finished. */
    protected <T extends Activity> T show(Intent intent) {
        // A finished activity is not destroyed by the controller on its own; doing it here before
        // the next screen opens keeps the order a device would show.
        closeFinished();
        ActivityController<T> screen = controller(intent);
        screens.add(screen);
        settle();
        return screen.get();
    }

    /** The system destroys the screens that finished. */
    private void closeFinished() {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                // Pause and stop first, as the system would, so a finished screen's onPause and
                // onStop still run before onDestroy.
                screen.pause().stop().destroy();
            }
        }
    }

    /** Opens the next screen the app started. */
    protected <T extends Activity> T next() {
        return show(nextStartedActivity());
    }

    /** Navigates from the screen to the route, as the app's links do. */
    protected static void go(Activity from, String path) {
        ARouter.getInstance().build(path).navigation(from);
    }

    /** Whether the app's route interceptors let a navigation to the path through. */
    protected boolean passes(String path) {
        // Finished screens are destroyed before the gate is asked, as they would be by the time a
        // user taps again.
        closeFinished();
        // One-element array because the callback cannot assign a local. The value is read as soon
        // as doInterceptions returns, so a decision arriving later, or never, reads as not passed.
        final boolean[] passed = {false};
        ARouter.getInstance().navigation(InterceptorService.class).doInterceptions(
                ARouter.getInstance().build(path), new InterceptorCallback() {
                    @Override
                    public void onContinue(Postcard postcard) {
                        passed[0] = true;
                    }

                    @Override
                    public void onInterrupt(Throwable exception) {
                        passed[0] = false;
                    }
                });
        return passed[0];
    }

    /** Types into the field of a capture screen that the recogniser would read this value into. */
    protected static void typeField(Activity screen, String key, String text) {
        ((EditText) screen.getWindow().getDecorView().findViewWithTag(key)).setText(text);
    }

    /** Takes a picture on a capture screen: the shutter, then a picture file chosen from the device. */
    protected void takePicture(Activity camera, int shutterId, byte[] picture) throws IOException {
        click(camera, shutterId);
        // The shutter on these capture screens opens a picker for picture content, not the camera.
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File file = File.createTempFile("picture", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        shadowOf(camera).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /**
     * The system has created the preview surface of a camera screen (a TakePictureActivity); returns
     * the camera the screen opened on it.
     */
    protected Camera previewShown(Activity screen, int surfaceId) throws ReflectiveOperationException {
        SurfaceView preview = (SurfaceView) screen.findViewById(surfaceId);
        // The fake surface holder never calls surfaceCreated itself; calling every registered
        // callback is what makes the screen open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        settle();
        // Reads cameraManager and then its mCamera by reflection; renaming either field fails here
        // at runtime.
        return (Camera) field(field(screen, "cameraManager"), "mCamera");
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Works only for an AlertDialog; any other dialog fails the cast.
     */
    protected void dialogButton(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        settle();
    }

    protected void dialogOk() {
        dialogButton(DialogInterface.BUTTON_POSITIVE);
    }
}
