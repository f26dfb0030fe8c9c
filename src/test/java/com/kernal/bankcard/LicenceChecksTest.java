/*
 * Writes licence files by hand under external storage, then checks three paths of the bank-card
 * module against them. Online activation still toasts SERVER_UNREACHABLE. The result screen toasts
 * the NO_LICENCE code and leaves the bank name empty. A direct NV21 recognition yields no digits
 * and the same code.
 */
package com.kernal.bankcard;

import android.os.Environment;
import android.widget.TextView;

import com.kernal.bankcard.lisence.ProcedureAuthOperate;
import com.kernal.passport.sdk.utils.DevcodeConfig;
import com.kernal.smartvision_bankCard.BankCardModuleTest;
import com.kernal.smartvision_bankCard.MainActivity;
import com.kernal.smartvision_bankCard.ShowResult;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A licence written by hand licenses neither the activation nor the recognition of the module's screens. */
public class LicenceChecksTest extends AppTestCase {
    /**
     * The code the module reports when it refuses: it follows the toast_code text in the toast and
     * is the third element of a recognition result.
     */
    private static final String NO_LICENCE = "-10401";

    private static void write(String path, String text) throws IOException {
        File file = new File(path);
        // Creates the AndroidWT folders first, because FileOutputStream fails when the parent
        // directory is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    @Test
    public void aLicenceWrittenByHandLicensesNothing() throws IOException {
        startApp();
        String sd = Environment.getExternalStorageDirectory().toString();
        // Two project entries for id 14: a local one, and one bound to this app's package with
        // DevcodeConfig.devCode as its key.
        write(sd + "/AndroidWT/BankCard/authmode.lsc", "<authmode version=\"1.0\"><project id=\"14\" mode=\"local\"/>"
                + "<project id=\"14\" mode=\"app\" package=\"com.peltero.cp\" key=\"" + DevcodeConfig.devCode + "\"/></authmode>");
        // One comma-separated line: the project id, the devcode, and the word null.
        write(sd + "/AndroidWT/IDCard/wtversion.lsc", "14," + DevcodeConfig.devCode + ",null\n");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reuses the module test's helper, which binds AuthService and submits a serial from the
        // activation dialog.
        BankCardModuleTest.activate(main);
        assertEquals("ReturnAuthority:" + ProcedureAuthOperate.SERVER_UNREACHABLE, toast());

        ShowResult result = BankCardModuleTest.result("6222020200112233");
        assertEquals(main.getString(R.string.toast_code) + NO_LICENCE, toast());
        assertEquals("", ((TextView) result.findViewById(R.id.bank_name_view)).getText().toString());

        // A blank 640x480 NV21 frame needs width times height luma bytes plus half as many chroma
        // bytes: 640*480*3/2 = 460800.
        String[] read = new BankCardRecognizer(main).recognizeNV21(new byte[640 * 480 * 3 / 2], 640, 480,
                new int[]{0, 0, 640, 480}, new int[1], new int[400 * 80], DevcodeConfig.devCode);
        // According to these assertions, element 1 holds the digits and element 2 the error code.
        assertNull("no digits without a licence", read[1]);
        assertEquals(NO_LICENCE, read[2]);
    }
}
