/*
 * Drives the shop tab's header and shortcut rows from a FragShop and its binding, and holds both
 * weakly. The constructor wires the click listeners, then calls getData, which either resets the
 * header to its logged-out state or sends queryShopInfo. The answer returns through onSuccess,
 * which parses it into shopInfo and redraws the header. shopInfo is the shared state: null means
 * not yet known or logged out, and isVip reads it both for the header and for where the banner
 * leads.
 */
package com.peltero.cp.shop.presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.databinding.FragShopBinding;
import com.peltero.cp.shop.model.ShopInfo;
import com.peltero.cp.shop.ui.FragShop;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

/**
 * The older shop tab: a header with the shop's photo, name and VIP state (from queryShopInfo),
 * and rows to the shop info, QR collect, receipts, VIP level and coupon screens. Logged out, the
 * header shows the defaults and nothing is asked of the gateway.
 */
public class FragShopPresenter extends BasePresenter {
    /**
     * Weak references keep the presenter from holding the fragment and its views alive;
     * bindingRef.get() is used directly, so methods that touch the binding need the view to still
     * exist.
     */
    private WeakReference<FragShop> fragRef;
    private WeakReference<FragShopBinding> bindingRef;
    /**
     * Null until a query answer parses, and set back to null by setUnLoginView.
     */
    private ShopInfo shopInfo;

    public FragShopPresenter(FragShop frag, FragShopBinding binding) {
        super((BaseActivity) frag.getActivity());
        fragRef = new WeakReference<>(frag);
        bindingRef = new WeakReference<>(binding);
        // Listeners go on before the request; the banner one reads isVip only when tapped, so it
        // follows shopInfo as answers arrive.
        bindListeners();
        getData();
    }

    private void bindListeners() {
        bindingRef.get().shopInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/shop/MTShopInfoVC");
            }
        });
        bindingRef.get().shopGathering.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/shop/QRCodeCollectVC");
            }
        });
        bindingRef.get().shopRecordOfReceipts.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/trade/EssayTradeVC").withString("ORDER_ENTRANCE", "ORDER_ENTRANCE_SHOP"));
            }
        });
        bindingRef.get().shopMyLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The web screen receives its page under H5_ADDRESS as the JSON form of the
                // address built by WebAddressUtil.
                navigation(build("/webact/MTWebVerifyVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getVipCenter())));
            }
        });
        bindingRef.get().shopTvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTWebVerifyVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getVipBuy(""))));
            }
        });
        bindingRef.get().shopCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/me/CouponListVC");
            }
        });
        bindingRef.get().fragShopBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no answer yet, or when logged out, shopInfo is null, isVip is false, and
                // the banner opens the open-VIP screen.
                navigation(isVip() ? "/vip/VIPCenterVC" : "/vip/OpenVIPVC");
            }
        });
    }

    private boolean isVip() {
        // Only the presence of an expiry time counts; its value is not parsed or compared with any
        // date.
        return shopInfo != null && !StringUtil.isEmpty(shopInfo.getVipExpireTime());
    }

    public void getData() {
        if (notLogin()) {
            setUnLoginView();
            return;
        }
        // The answer comes back through onSuccess, which matches its url against QUERY_SHOP_INFO.
        sendQuietly(ApiUtil.queryShopInfo());
    }

    public void setUnLoginView() {
        // Clearing shopInfo makes isVip false, so the banner and the VIP rows fall back to the
        // non-VIP state.
        shopInfo = null;
        bindingRef.get().shopIvHeadImg.setImageResource(AppResources.drawable.shop_icon);
        bindingRef.get().shopTvUser.setText("未登录");
        bindingRef.get().shopTvVipTime.setText("");
        bindingRef.get().shopVipIcon.setVisibility(View.GONE);
        bindingRef.get().shopTvOpenVip.setVisibility(View.GONE);
    }

    private void showShopInfo() {
        bindingRef.get().shopTvUser.setText(StringUtil.isEmpty(shopInfo.getShopName()) ? "我的小店" : shopInfo.getShopName());
        // The photo loads only when a URL is present and the fragment is still reachable for
        // Glide.with; otherwise the image already shown stays.
        if (!StringUtil.isEmpty(shopInfo.getShopPhoto()) && fragRef.get() != null) {
            Glide.with(fragRef.get()).load(shopInfo.getShopPhoto()).into(bindingRef.get().shopIvHeadImg);
        }
        bindingRef.get().shopVipIcon.setVisibility(isVip() ? View.VISIBLE : View.GONE);
        // Example: expiry value E shows "有效期至E"; without one the line is blank, to match the
        // hidden VIP icon.
        bindingRef.get().shopTvVipTime.setText(isVip() ? "有效期至" + shopInfo.getVipExpireTime() : "");
        // Only a merchant whose parent offers VIP and who has none yet is offered to open it.
        bindingRef.get().shopTvOpenVip.setVisibility("1".equals(shopInfo.getParentOpenVip()) && !isVip()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);
        // Answers for other urls are left to the base class call above.
        if (QUERY_SHOP_INFO.equals(url)) {
            shopInfo = JsonConverter.fromJson(data, ShopInfo.class);
            // A parse that yields null leaves the header as it was.
            if (shopInfo != null) {
                showShopInfo();
            }
        }
    }
}
