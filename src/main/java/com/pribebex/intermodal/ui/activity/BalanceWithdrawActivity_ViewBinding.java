/*
 * Connects BalanceWithdrawActivity's bound fields to the views of its layout and sends seven
 * clickable views to its onViewClicked. The constructor finds each view under source, casts it to
 * the field's type and stores it on the target. The clickable ones are also kept in this class's
 * view fields so that unbind can detach their listeners. unbind clears the target's fields and
 * those listeners, and it may run only once.
 */
package com.pribebex.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;

public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime, and null after unbind marks it as cleared.
   */
  private BalanceWithdrawActivity target;

  /**
   * Each of these fields holds one clickable view. They are read only in unbind, to remove that
   * view's listener.
   */
  private View view2131230819;

  private View view2131231510;

  private View view2131231295;

  private View view2131231294;

  private View view2131231186;

  private View view2131231187;

  private View view2131230906;

  public BalanceWithdrawActivity_ViewBinding(BalanceWithdrawActivity target) {
    // The lookup root is the window's decor view, so setContentView must already have run or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceWithdrawActivity_ViewBinding(final BalanceWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the string names the field and
    // method in that error. castView then throws if the view is not the field's type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230819 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending. It
    // then passes the view on, and onViewClicked decides the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in a single call, and no view field keeps them.
    target.txtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_money, "field 'txtTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_btn_total_money, "field 'btnTotalMoney' and method 'onViewClicked'");
    target.btnTotalMoney = Utils.castView(view, R.id.txt_btn_total_money, "field 'btnTotalMoney'", TextView.class);
    view2131231510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_withdraw_zfb, "field 'btnSelectZFB' and method 'onViewClicked'");
    target.btnSelectZFB = Utils.castView(view, R.id.rl_btn_withdraw_zfb, "field 'btnSelectZFB'", RelativeLayout.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgZFBSelected = Utils.findRequiredViewAsType(source, R.id.img_zfb_selected, "field 'imgZFBSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_withdraw_wx, "field 'btnSelectWX' and method 'onViewClicked'");
    target.btnSelectWX = Utils.castView(view, R.id.rl_btn_withdraw_wx, "field 'btnSelectWX'", RelativeLayout.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWXSelected = Utils.findRequiredViewAsType(source, R.id.img_wx_selected, "field 'imgWXSelected'", ImageView.class);
    // The submit button also goes through the debouncer, which damps rapid repeat taps before
    // submitWithdrawInfo runs.
    view = Utils.findRequiredView(source, R.id.ll_btn_submit_withdraw, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.ll_btn_submit_withdraw, "field 'btnSubmit'", LinearLayout.class);
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_withdraw_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.ll_btn_withdraw_record, "field 'btnRecord'", LinearLayout.class);
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.edtZfbAccount = Utils.findRequiredViewAsType(source, R.id.edt_zfb_account, "field 'edtZfbAccount'", EditText.class);
    target.llZfbName = Utils.findRequiredViewAsType(source, R.id.ll_zfb_name, "field 'llZfbName'", LinearLayout.class);
    target.edtZfbAccountName = Utils.findRequiredViewAsType(source, R.id.edt_zfb_account_name, "field 'edtZfbAccountName'", EditText.class);
    // The SMS button is the seventh and last clickable view. Its listener leads to querySMS.
    view = Utils.findRequiredView(source, R.id.btn_sms_query, "field 'txtBtnSMS' and method 'onViewClicked'");
    target.txtBtnSMS = Utils.castView(view, R.id.btn_sms_query, "field 'txtBtnSMS'", TextView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSMS = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSMS'", EditText.class);
  }

  @Override
  public void unbind() {
    BalanceWithdrawActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is cleared, so activity code that touches these views
    // after unbind would get null.
    target.btnBack = null;
    target.txtTotalMoney = null;
    target.btnTotalMoney = null;
    target.edtMoney = null;
    target.btnSelectZFB = null;
    target.imgZFBSelected = null;
    target.btnSelectWX = null;
    target.imgWXSelected = null;
    target.btnSubmit = null;
    target.btnRecord = null;
    target.llZfb = null;
    target.edtZfbAccount = null;
    target.llZfbName = null;
    target.edtZfbAccountName = null;
    target.txtBtnSMS = null;
    target.edtSMS = null;

    // Removing each listener stops the views from calling onViewClicked on a target that has been
    // unbound.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231510.setOnClickListener(null);
    view2131231510 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
  }
}
