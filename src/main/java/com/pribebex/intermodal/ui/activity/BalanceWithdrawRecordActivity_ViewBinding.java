/*
 * Binds the record screen's back button, total text, RecyclerView and SmartRefreshLayout to the
 * activity's fields. Back taps go through a debouncing listener to onViewClicked, and unbind
 * clears the fields once and detaches that listener.
 */
package com.pribebex.intermodal.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribebex.intermodal.R;

public class BalanceWithdrawRecordActivity_ViewBinding implements Unbinder {
  private BalanceWithdrawRecordActivity target;

  private View view2131230819;

  public BalanceWithdrawRecordActivity_ViewBinding(BalanceWithdrawRecordActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceWithdrawRecordActivity_ViewBinding(final BalanceWithdrawRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_back is missing from the layout or is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_withdraw_money, "field 'txtTotalMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BalanceWithdrawRecordActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTotalMoney = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // Detaching the listener stops back taps from reaching an unbound activity.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
