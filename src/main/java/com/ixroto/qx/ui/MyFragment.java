package com.ixroto.qx.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseFragment;
import com.ixroto.qx.http.v1.Presenter;

/**
 * The me tab. HomeActivity only shows it while a token is stored. Its page is UIFragment's "1"
 * page (masked phone, name, and the links to verify, card wallet, records, profile and
 * settings), which this tab holds as a child fragment.
 */
public class MyFragment extends BaseFragment<Presenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // A restored tab gets its child page back from the child fragment manager.
        if (savedInstanceState == null) {
            initData();
        }
        return view;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        getChildFragmentManager().beginTransaction()
                .add(R.id.flMy, UIFragment.newInstance("1"))
                .commit();
    }
}
