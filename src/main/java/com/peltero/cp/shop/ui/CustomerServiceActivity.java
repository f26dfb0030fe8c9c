/*
 * Screen for the user's exclusive consultant. The activity inflates its layout, sets the title and
 * hands the work to CustomerServicePresenter. It records a page-open event and passes permission
 * results on to the presenter.
 */
package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.databinding.ActivityCustomerServiceBinding;
import com.peltero.cp.shop.presenter.CustomerServicePresenter;

@Route(path = "/shop/MyExclusiveConsultantVC")
public class CustomerServiceActivity extends BaseAbActivity {

    private ActivityCustomerServiceBinding binding;
    private CustomerServicePresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResources.layout.activity_customer_service);
        setHeadTitle("我的专属顾问");
        // The presenter is given the activity and binding right away, so it exists before any
        // permission result can arrive.
        presenter = new CustomerServicePresenter(this, binding);

        // Records one "open" event for SERVICE_PAGE each time the activity is created.
        CountUtil2.countCommit("open", "SERVICE_PAGE");
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded after the base handling so the presenter can act on permissions it requested.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
