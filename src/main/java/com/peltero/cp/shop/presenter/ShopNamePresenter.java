/*
 * Runs a one-field edit screen for either the shop name or the shop description, depending on the
 * "flag" intent extra. The constructor sets up the shared text field for the chosen mode and then
 * adds a "完成" header button. Tapping the button checks the trimmed input and sends a modify
 * request. onSuccess then returns the text as the activity result, broadcasts a shop refresh and
 * finishes. The click stores the text in inputText, so the result sent back is the value that was
 * submitted.
 */
package com.peltero.cp.shop.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityShopNameBinding;
import com.peltero.cp.shop.ui.ShopNameActivity;
import com.peltero.cp.utils.NoDoubleOnClickListener;

import java.lang.ref.WeakReference;

public class ShopNamePresenter extends BasePresenter {

    private WeakReference<ActivityShopNameBinding> binding;
    private WeakReference<ShopNameActivity> activity;
    /**
     * Fixed at construction; decides the field's setup, its length limit and the key sent to the
     * server.
     */
    private final String flag;
    /**
     * Set on each confirm click and read back in onSuccess as the returned result.
     */
    private String inputText;
    /**
     * Equals the platform's Activity.RESULT_OK value of -1.
     */
    public static final int RESULT_OK = -1;

    public ShopNamePresenter(ShopNameActivity activity, ActivityShopNameBinding shopNameBinding) {
        super(activity);
        this.binding = new WeakReference<>(shopNameBinding);
        this.activity = new WeakReference<>(activity);
        // Appending "" turns a missing extra into the text "null" rather than a null reference, so
        // the equals checks below never see null.
        flag = activity.getIntent().getStringExtra("flag") + "";

        if ("shopName".equals(flag)) {
            showEditShopName();
        } else if ("shopIntroduce".equals(flag)) {
            showEditShopDes();
        } else {
            // Any flag other than the two known ones, including a missing extra, falls back to the
            // shop-name editor.
            showEditShopName();
        }

        initRightButton();
    }

    private void initRightButton() {
        activity.get().setRight("完成", new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View view) {

                // Whitespace-only input trims to empty and is rejected by the check below.
                inputText = binding.get().shopNameEt.getText().toString().trim();

                if (TextUtils.isEmpty(inputText)) {
                    if ("shopName".equals(flag)) {
                        showToast("请输入店铺名称");
                    } else {
                        showToast("请输入店铺介绍");
                    }
                    return;
                }

                if (!TextUtils.isEmpty(inputText)) {
                    // A name over 10 characters is stopped here. Otherwise the 50-character limit
                    // applies, which only description input can reach: an 11-character name fails
                    // here, and a 60-character description fails on the next branch.
                    if ("shopName".equals(flag) && inputText.length() > 10) {
                        showToast("店铺名称最大长度为10位");
                        return;
                    } else if (inputText.length() > 50) {
                        showToast("店铺介绍最大长度为50位");
                        return;
                    }
                }

                if ("shopName".equals(flag)) {
                    // The field key sent to the server follows the same flag test as the
                    // validation.
                    send(ApiUtil.modifyShopInfo("SHOP_NAME", inputText));
                } else {
                    send(ApiUtil.modifyShopInfo("SHOP_DESC", inputText));
                }

            }
        });

    }

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel:
     * 200dp at density 1.5 gives 300.5, stored as 300.
     */
    public final int dip2px(float dipValue) {
        float scale = activity.get().getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5F);
    }

    @Override
    protected void onSuccess(String what, String msg) {
        super.onSuccess(what, msg);
        showToast("设置成功");
        Intent intent = new Intent();
        intent.putExtra("result", inputText);
        // Hands the saved input back to the caller together with the result code.
        activity.get().setResult(RESULT_OK, intent);
        // FragShop listens for this action and reloads its data.
        activity.get().sendBroadcast(new Intent("broad_cast_shop_refresh"));
        finish();
    }

    public void showEditShopDes() {
        activity.get().setHeadTitle("店铺介绍");
        String shopDesc = activity.get().getIntent().getStringExtra("shopIntroduce");
        binding.get().shopNameEt.setHint("请输入店铺介绍（建议50个字以内）");
        // Skips prefill when the extra is empty or is the literal text "null" in any letter case.
        if (!TextUtils.isEmpty(shopDesc) && !"null".equalsIgnoreCase(shopDesc)) {
            binding.get().shopNameEt.setText(shopDesc);
        }

        // Description mode hides the icon and both divider views.
        binding.get().shopNameIv.setVisibility(View.GONE);
        binding.get().shopNameView1.setVisibility(View.GONE);
        binding.get().shopNameView2.setVisibility(View.GONE);

        // Gives the field a fixed height of 200dp at full width, turning it into a multi-line
        // area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(200));
        binding.get().shopNameEt.setLayoutParams(layoutParams);
    }

    public void showEditShopName() {
        activity.get().setHeadTitle("店铺名称");
        String shopName = activity.get().getIntent().getStringExtra("shopName");

        binding.get().shopNameEt.setHint("请输入店铺名称（建议10个字以内）");
        if (!TextUtils.isEmpty(shopName) && !"null".equalsIgnoreCase(shopName)) {
            binding.get().shopNameEt.setText(shopName);
        }

        // Name mode keeps the default layout and only sets the shop icon.
        binding.get().shopNameIv.setBackgroundResource(AppResources.drawable.shop_icon);
    }

}
