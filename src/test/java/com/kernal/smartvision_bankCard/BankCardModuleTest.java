/*
 * Drives the bank-card OCR module's own screens under Robolectric after the app has started. The
 * scan test follows MainActivity's button through the permission request to CameraActivityB. There
 * it types a number and answers the picture capture with a file. It then feeds the camera's JSON
 * result back to MainActivity, which logs it. activate and result are static so LicenceChecksTest
 * can reuse them. The last test checks how ShowResult groups the digits, and that it refuses the
 * bank lookup.
 */
package com.kernal.smartvision_bankCard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kernal.bankcard.AuthService;
import com.kernal.bankcard.lisence.ProcedureAuthOperate;
import com.kernal.passport.sdk.utils.DevcodeConfig;
import com.kernal.passportreader.sdk.CameraActivityB;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bank-card OCR module's own screens: scan, online activation, the result screen. */
public class BankCardModuleTest extends AppTestCase {
    /**
     * The exact toast ShowResult shows on refusal; it ends in the same -10401 code that
     * LicenceChecksTest calls NO_LICENCE.
     */
    private static final String REFUSED = "识别授权未通过，错误码：-10401";

    /** The module's screen, opened once the app has started. */
    private MainActivity module() {
        // startApp runs the splash and the screen it leads to first, so the app's startup is done
        // before the module screen is built.
        startApp();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The result screen as a camera screen opens it with a recognised number. */
    public static ShowResult result(String cardNum) {
        // Fixed extras besides CardNum: Success 2, an expiry of 12/30, a blank 400*80 picture
        // array and the devcode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowResult.class)
                .putExtra("Success", 2).putExtra("CardNum", cardNum).putExtra("CardDate", "12/30")
                .putExtra("PicNum", new int[400 * 80]).putExtra("devcode", DevcodeConfig.devCode);
        return launch(intent);
    }

    /**
     * Reads the five number fields of a result screen. A field that is not VISIBLE comes back as
     * null, so it can be told apart from an empty one.
     */
    private static String[] numbers(Activity screen) {
        int[] ids = {R.id.num1_show, R.id.num2_show, R.id.num3_show, R.id.num4_show, R.id.num5_show};
        String[] shown = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            TextView field = (TextView) screen.findViewById(ids[i]);
            shown[i] = field.getVisibility() == View.VISIBLE ? field.getText().toString() : null;
        }
        return shown;
    }

    @Test
    public void theScanButtonOpensTheCameraAndTakesItsResultBack() throws Exception {
        MainActivity main = module();
        main.findViewById(R.id.tackPic_btn_main).performClick();
        // Without granted permissions, the first click starts the system permission request
        // instead of the camera.
        assertEquals("permissions first, not the camera", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        // Grants exactly the permissions MainActivity declares, so the second click reaches the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.requiredPermissions);
        main.findViewById(R.id.tackPic_btn_main).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CameraActivityB.class.getName(), scan.intent.getComponent().getClassName());
        // The scan's request code; receiveResult below answers through scan.intent, which matches
        // this same request.
        assertEquals(1802, scan.requestCode);
        assertEquals(DevcodeConfig.devCode, scan.intent.getStringExtra("devcode"));

        CameraActivityB camera = launch(scan.intent);
        ((EditText) camera.getWindow().getDecorView().findViewWithTag("cardNum")).setText("6222020200112233");
        camera.findViewById(R.id.imbtn_takepic).performClick();
        // Three bytes are enough here: only the file's URI is handed back to the camera screen.
        File picture = File.createTempFile("card", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Answers the request the camera screen itself started on the click, with RESULT_OK and
        // the picture's URI.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent back = shadowOf(camera).getResultIntent();
        // The camera screen returns a JSON string under bankcardJson, whose cardNum is the typed
        // number.
        assertTrue(back.getStringExtra("bankcardJson").contains("\"cardNum\":\"6222020200112233\""));

        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, back);
        String logged = "bankcardJson: " + back.getStringExtra("bankcardJson");
        // MainActivity's handling is observed only through its log: a MainActivity-tagged line
        // that is bankcardJson: followed by the JSON.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals(logged)));
    }

    /** Activates the module online with a serial, from its activation dialog; returns the dialog. */
    public static AlertDialog activate(MainActivity main) {
        // the system binds the module's declared licence service
        AuthService service = Robolectric.buildService(AuthService.class).create().get();
        // Registers the binder of a directly built AuthService under its component name, so the
        // module's bindService call receives it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, AuthService.class), service.onBind(new Intent()));

        main.findViewById(R.id.ActivationProgram).performClick();
        // The activation dialog is taken as the latest AlertDialog shown after the click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.serialdialogEdittext)).setText("ab12-cd34-ef56");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that work posted after the positive button, including the toast,
        // is done before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void onlineActivationWithASerialShowsTheLicenceServersRefusal() {
        AlertDialog dialog = activate(module());
        // Submitting closes the dialog, and the toast carries SERVER_UNREACHABLE after the
        // ReturnAuthority: prefix.
        assertFalse(dialog.isShowing());
        assertEquals("ReturnAuthority:" + ProcedureAuthOperate.SERVER_UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResultScreenGroupsTheNumberAndRefusesTheBankLookupWithoutALicence() {
        startApp();
        ShowResult sixteen = result("6222020200112233");
        // Sixteen digits fill four groups of four; the fifth field stays hidden, hence null.
        assertEquals("[6222, 0202, 0011, 2233, null]", java.util.Arrays.toString(numbers(sixteen)));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) sixteen.findViewById(R.id.bank_name_view)).getText().toString());

        ShowResult nineteen = result("6222020200112233445");
        // Nineteen digits put the remaining three, 445, into the fifth field.
        assertEquals("[6222, 0202, 0011, 2233, 445]", java.util.Arrays.toString(numbers(nineteen)));

        nineteen.findViewById(R.id.OK_show).performClick();
        // The OK button starts MainActivity and finishes the result screen.
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(nineteen.isFinishing());
    }
}
