package com.kernal.bankcard;

import android.content.Intent;
import android.os.Environment;

import com.kernal.bankcard.lisence.ProcedureAuthOperate;
import com.kernal.passport.sdk.utils.DevcodeConfig;
import com.peltero.cp.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** Every licence check of the recogniser refuses: there is no licence, and none can be made to pass. */
public class LicenceChecksTest extends AppTestCase {
    private static final String APP = "<authmode version=\"1.0\" expiry=\"%s\"><project id=\"14\" mode=\"app\""
            + " package=\"com.peltero.cp\" app=\"商户收款\" company=\"Example Corp\" key=\"K1\"/></authmode>";

    private static void write(String path, String text) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    private static int authorize(AuthParams params) {
        AuthService service = Robolectric.buildService(AuthService.class).create().get();
        return ((AuthService.AuthBinder) service.onBind(new Intent())).authorize(params);
    }

    @Test
    public void everyWayOfTheLicenceServiceRefuses() throws IOException {
        AuthParams online = new AuthParams();
        assertEquals(ProcedureAuthOperate.NO_SERIAL_NUMBER, authorize(online));
        online.serialNumber = "AB12-CD34";
        assertEquals(ProcedureAuthOperate.SERVER_UNREACHABLE, authorize(online));

        AuthParams file = new AuthParams();
        file.licenseFile = "assets";
        file.licenseKey = "K1";
        assertEquals("no licence file", AuthConfig.NO_LICENSE, authorize(file));
        write(Environment.getExternalStorageDirectory() + "/AndroidWT/IDCard/wtversion.lsc", "14,K1,another-device\n");
        assertEquals("another device's licence", AuthConfig.MISMATCH, authorize(file));

        AuthParams dated = new AuthParams();
        dated.dateAuthFile = "assets";
        assertEquals(AuthConfig.NO_LICENSE, authorize(dated));
    }

    @Test
    public void aLicenceCopiedToTheSdCardDoesNotStandInForTheAppsOwn() throws IOException {
        startApp();
        write(Environment.getExternalStorageDirectory() + "/AndroidWT/BankCard/authmode.lsc", String.format(APP, ""));
        BankCardRecognizer recognizer = new BankCardRecognizer(RuntimeEnvironment.getApplication());

        String[] bank = recognizer.checkLicense("K1", "6222020200112233");
        assertEquals("-1", bank[0]);
        assertEquals("识别授权未通过，错误码：-10401", bank[1]);

        String[] read = recognizer.recognizeNV21(new byte[640 * 480 * 3 / 2], 640, 480, new int[]{0, 0, 640, 480},
                new int[1], new int[400 * 80], DevcodeConfig.devCode);
        assertNotEquals("no card is read", "0", read[0]);
        assertNull("no digits without a licence", read[1]);
        assertEquals("-10401", read[2]);
    }
}
