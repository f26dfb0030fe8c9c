/*
 * Tests of the account screen opened from the me tab's header: its profile rows, and changing the
 * head picture through the system picker. When storage permission is granted, the picker opens at
 * once, and the picked file is uploaded to the gateway and stored on the user. When it is not
 * granted, the screen asks for it and toasts on denial.
 */
package com.peltero.cp.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.main.MainScreenTestCase;
import com.peltero.cp.me.presenter.MyAccountPresenter;
import com.peltero.cp.me.ui.MyAccountActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.gateway.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyAccountTest extends MainScreenTestCase {
    @Test
    public void myAccountShowsTheProfileAndTakesANewHeadPicture() throws Exception {
        State.User user = certifiedMerchant("13800000001");
        // Granting storage up front lets the tap go straight to the picker. The second test leaves
        // it ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyAccountActivity account = openAccount();
        assertEquals("我的账号", text(account, R.id.tv_head_title));
        assertEquals("138****0001", text(account, R.id.my_account_phone));
        assertEquals("张三", text(account, R.id.my_account_name));
        assertEquals(user.inviteCode, text(account, R.id.my_account_invite_code));

        account.findViewById(R.id.my_account_head_layout).performClick();
        // The tap starts the picker for a result, which is answered below with receiveResult.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("head", ".jpg");
        // A small fake picture. The gateway's stored upload is compared with these bytes one for
        // one.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        // Returns the temp file's URI as the picker's result data.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();

        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        // The gateway saves the new photo URL on the user, and the app's cached user info must
        // hold the same URL.
        String photo = (String) user.fields.get("userPhoto");
        assertEquals(photo, UserInstance.get().getUserInfo().getUserPhoto());
        // The gateway's files map is keyed by the URL's path and holds the uploaded bytes.
        assertArrayEquals(bytes, gateway.state.files.get(Uri.parse(photo).getPath()));
    }

    @Test
    public void withoutStorageThePickerStaysClosedAndTheUserIsTold() {
        certifiedMerchant("13800000001");
        MyAccountActivity account = openAccount();
        account.findViewById(R.id.my_account_head_layout).performClick();
        // Without the grant, the tap requests the permission with the presenter's request code
        // instead of opening the picker.
        assertEquals(MyAccountPresenter.WRITE_EXTERNAL_STORAGE, shadowOf(account).getLastRequestedPermission().requestCode);
        // Feeds a denial back for that request code.
        account.onRequestPermissionsResult(MyAccountPresenter.WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请检查是否打开存储权限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reaches the account screen through the me tab's header, then launches the activity from the
     * intent that tap started.
     */
    private MyAccountActivity openAccount() {
        MainActivity main = openMain();
        openTab(main, ME);
        main.findViewById(R.id.frag_me_login_layout).performClick();
        return launch(nextStartedActivity());
    }
}
