/*
 * Walks one logged-in merchant from a refused collect route through real name, ID capture, a photo
 * holding the ID, ID confirmation and the settlement card. After each step it checks what the stub
 * gateway recorded. It then checks that collecting stays held for review until
 * CertifyEndpoints.completeReview runs, after which the shop routes pass. Each step opens the
 * screen the step before it started, through next(), so the steps must run in this order.
 */
package com.peltero.cp.certify;

import android.hardware.Camera;

import com.kernal.passportreader.sdk.CameraActivity;
import com.kernal.passportreader.sdk.CameraActivityB;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.certify.ui.CertifyNameActivity;
import com.peltero.cp.certify.ui.CertifyStatusActivity;
import com.peltero.cp.certify.ui.ConfirmBankActivity;
import com.peltero.cp.certify.ui.ConfirmIdActivity;
import com.peltero.cp.certify.ui.OpenShopGuideActivity;
import com.peltero.cp.certify.ui.TakePictureActivity;
import com.peltero.cp.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;

import java.nio.charset.StandardCharsets;

import stubs.gateway.CertifyEndpoints;
import stubs.gateway.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnboardingTest extends CertifyTestCase {
    /**
     * This is the number the check accepts, and the ID camera's field and the confirm screen reuse
     * it.
     */
    static final String ID_NO = "44030619850615123X";
    /**
     * The three contents differ, so each uploaded file can be matched byte for byte to the picture
     * it came from.
     */
    static final byte[] FRONT = "front of the ID card".getBytes(StandardCharsets.UTF_8);
    static final byte[] BACK = "back of the ID card".getBytes(StandardCharsets.UTF_8);
    static final byte[] CARD = "the debit card".getBytes(StandardCharsets.UTF_8);

    /** A merchant without a shop goes from the collect button through the whole onboarding. */
    @Test
    public void merchantWithoutShopOnboardsUntilTheShopRoutesPass() throws Exception {
        State.User user = loggedIn("13800000008");
        BaseActivity home = home();

        // taps collect: the shop check sends the user to open a shop
        assertFalse(passes("/collect/DealVC"));
        OpenShopGuideActivity openShop = next();
        assertEquals("开通店铺", text(openShop, R.id.tv_head_title));

        // real name, once with an ID number that fails the check
        go(openShop, "/certify/CertificationVC");
        CertifyNameActivity realName = next();
        type(realName, R.id.certify_name_et, "张三");
        // This differs from ID_NO only in its last character and is refused, leaving auth false.
        type(realName, R.id.certify_name_idcard_number, "440306198506151231");
        click(realName, R.id.certify_name_submit);
        assertEquals("请输入正确的身份证号", toast());
        assertFalse(user.auth);
        type(realName, R.id.certify_name_idcard_number, ID_NO);
        Thread.sleep(1000); // the submit button takes one tap a second
        click(realName, R.id.certify_name_submit);
        assertEquals("实名成功", toast());
        assertTrue(user.auth && realName.isFinishing());

        // the ID card, front then back
        click(openShop, R.id.open_shop_submit);
        CameraActivity idCamera = next();
        typeField(idCamera, "idcardName", "张三");
        typeField(idCamera, "idcardNum", ID_NO);
        takePicture(idCamera, R.id.imbtn_takepic, FRONT);
        // The same camera screen switches to the back side after the front is taken, so the second
        // shot goes to it again.
        assertEquals("身份证国徽面", text(idCamera, R.id.tv_camera_doctype));
        typeField(idCamera, "validDateBegin", "20150101");
        typeField(idCamera, "validDateEnd", "20350101");
        takePicture(idCamera, R.id.imbtn_takepic, BACK);
        assertArrayEquals(FRONT, gateway.state.files.get("/files/" + user.merchantNo + "/idCardTypeFront/idcard_front.jpg"));
        assertArrayEquals(BACK, gateway.state.files.get("/files/" + user.merchantNo + "/idCardTypeBack/idcard_back.jpg"));

        // the photo holding the ID, with the front camera
        Camera.CameraInfo front = new Camera.CameraInfo();
        // The hand-held photo screen needs a front-facing camera, and ShadowCamera reports one
        // only once it is registered.
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        TakePictureActivity handId = next();
        // previewShown fires the surface callbacks and reads the camera the screen opened, so
        // focus can be simulated on it.
        Camera camera = previewShown(handId, R.id.cer_sv_picture);
        click(handId, R.id.cer_take_pic);
        shadowOf(camera).invokeAutoFocusCallback(true, camera); // focused: the picture is taken
        settle();
        click(handId, R.id.cer_pic_use);
        assertTrue(gateway.state.files.containsKey("/files/" + user.merchantNo + "/idCardTypeHand/handle_idcard_img"));

        // confirm the ID data
        ConfirmIdActivity confirmId = next();
        // The 18 characters are grouped 6-4-4-4: 440306, 1985, 0615, 123X.
        assertEquals("440306 1985 0615 123X", text(confirmId, R.id.cer_tv_id));
        assertEquals("张三", text(confirmId, R.id.cer_et_name));
        click(confirmId, R.id.btn_cer_next);
        // Confirming records the BASIC step, which CertifyScreensTest's idDone takes as its
        // starting point.
        assertEquals("BASIC", user.merchantInfo.get("opStatus"));

        // a credit card is refused, a debit card taken
        CameraActivityB cardCamera = next();
        assertEquals("请拍摄张三本人的储蓄卡", text(cardCamera, R.id.tv_reject_recog));
        typeField(cardCamera, "cardNum", "4367421234567896");
        takePicture(cardCamera, R.id.imbtn_takepic, CARD);
        assertEquals("结算卡须为储蓄卡，请使用本人的储蓄卡", dialogMessage());
        dialogOk();
        // After the credit-card refusal nothing is started, so the same camera takes the next try.
        assertEquals(null, nextStartedActivity());
        typeField(cardCamera, "cardNum", "6222021234567890128");
        takePicture(cardCamera, R.id.imbtn_takepic, CARD);

        // confirm the settlement card
        ConfirmBankActivity confirmBank = next();
        assertEquals("张三", text(confirmBank, R.id.cer_bank_account));
        // The 19 digits are grouped in fours from the left, leaving three at the end.
        assertEquals("6222 0212 3456 7890 128", text(confirmBank, R.id.cer_bank_card));
        assertEquals("中国工商银行", text(confirmBank, R.id.cer_bank_name));
        click(confirmBank, R.id.btn_cer_confirm);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("SETTLED", user.shopStatus);
        cardCamera.finish(); // the tabs are a single task: the screens above them close

        // under review: collecting waits for the review, the open-shop screen shows the audit status
        assertFalse(passes("/collect/DealVC"));
        assertEquals("支付公司正在加急审核您的资料，预计2小时内完成，请耐心等待", dialogMessage());
        go(home, "/certify/OpenShopVC");
        // This shows the open-shop screen and taps its submit button in one step.
        click(next(), R.id.open_shop_submit);
        CertifyStatusActivity audit = next();
        assertTrue(text(audit, R.id.cer_status_val).contains("审核中"));

        CertifyEndpoints.completeReview(user);
        assertTrue(passes("/collect/DealVC"));
        assertTrue(passes("/shop/QRCodeCollectVC"));
    }
}
