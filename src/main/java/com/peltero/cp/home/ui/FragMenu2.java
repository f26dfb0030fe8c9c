/*
 * Shows the second home menu page with two tiles: one only shows a coming-soon toast, the other
 * opens the loan web page.
 */
package com.peltero.cp.home.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.HomeFragMenu2Binding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NoDoubleOnClickListener;

public class FragMenu2 extends BaseFrag {
    private HomeFragMenu2Binding binding;
    private void bindListeners() {
        binding.fragHomeFind.setOnClickListener(new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View v) {
                // This tile has no destination; it only shows the coming-soon message.
                showToast("敬请期待");
            }
        });

        binding.fragHomeLoan.setOnClickListener(new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View v) {
                // A new WebAddress holds only the loan URL. It is serialised to JSON and passed
                // under H5_ADDRESS to the web view route.
                WebAddress address = new WebAddress();
                address.setUrl(WebAddressUtil.getLoanWebAddress());
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS",
                        JsonConverter.toJson(address)));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private LayoutInflater inflater;
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // bindListeners needs the binding field assigned here, so it runs after inflation.
        binding = DataBindingUtil.inflate(inflater, AppResources.LayoutRes.home_frag_menu2, container, false);
        root = binding.getRoot();
        bindListeners();
        return root;
    }


}
