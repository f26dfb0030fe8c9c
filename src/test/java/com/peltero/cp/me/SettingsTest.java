/*
 * Tests of the settings screen's version entry. When the gateway has no newer version, tapping it
 * toasts that the app is current. When it offers one, tapping shows the update dialog, and
 * accepting downloads the package from the gateway's files and hands it to the installer through a
 * content URI. The package bytes live in the apk field and are checked against the downloaded
 * file.
 */
package com.peltero.cp.me;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.main.MainScreenTestCase;
import com.peltero.cp.me.ui.SettingActivity;
import com.peltero.cp.network.NetConfig;
import com.peltero.cp.utils.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends MainScreenTestCase {
    /**
     * The package body the gateway serves, compared with the downloaded file at the end.
     */
    private final byte[] apk = "PK-the-new-version".getBytes();

    @Test
    public void settingsShowTheVersionAndSayWhenItIsTheLatest() {
        loggedIn("13800000001");
        SettingActivity settings = openSettings();
        assertEquals("我的系统", text(settings, R.id.tv_head_title));
        // The installed version reads 1.0.0, and with no appVersion record set the check toasts
        // "当前为最新版本".
        assertEquals("1.0.0", text(settings, R.id.me_version_code));
        settings.findViewById(R.id.me_version_layout).performClick();
        settle();
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        loggedIn("13800000001");
        SettingActivity settings = openSettings();
        offerVersion();
        settings.findViewById(R.id.me_version_layout).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        dialog.findViewById(R.id.iv_btn_positive).performClick();
        Intent[] install = new Intent[1];
        // The download completes asynchronously, so waitFor polls until the installer's intent has
        // been started.
        waitFor("the installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer gets a content URI from the app's file provider with read permission
        // granted, not a raw file path.
        assertEquals("com.peltero.cp.fileprovider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(apk, Files.readAllBytes(FileUtil.createDownloadFile(settings).toPath()));
        // Settings closes itself after handing the package to the installer.
        assertTrue(settings.isFinishing());
    }

    private SettingActivity openSettings() {
        MainActivity main = openMain();
        openTab(main, ME);
        main.findViewById(R.id.frag_me_my_setting).performClick();
        return launch(nextStartedActivity());
    }

    private void offerVersion() {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("id", "android_0101");
        version.put("versionCode", "1.0.1");
        version.put("appDescription", "修复了一些问题");
        // The file URL lies under the gateway's root, and the same path keys the bytes in
        // gateway.state.files, so the download reaches the stub.
        version.put("fileUrl", NetConfig.create().getRootUrl() + "/files/cp-1.0.1.apk");
        version.put("forceUpdate", false);
        gateway.state.appVersion = version;
        gateway.state.files.put("/files/cp-1.0.1.apk", apk);
    }
}
