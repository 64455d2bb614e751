/*
 * Gives code typed, final references to the views of the credit card form, so nothing has to be
 * found by id at run time. ActivityCreditCardBindingImpl maps the inflated layout into an array of
 * slots, casts each slot to its view type and passes the results to this constructor, which stores
 * them once. The class declares no variables and no observed fields. After construction its
 * references are fixed, and only the views' own state changes.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the credit card form. Every field is assigned once in the constructor and
 * is never null.
 */
public abstract class ActivityCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final CardView cardChoiceYear;

  @NonNull
  public final EditText editCardNumber;

  @NonNull
  public final EditText editCvc;

  @NonNull
  public final EditText editEmailNumber;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final TextView payMouth;

  @NonNull
  public final RelativeLayout rlCleanCvc;

  @NonNull
  public final RelativeLayout rlCleanEmailNumber;

  @NonNull
  public final RelativeLayout rlCleanFirstName;

  @NonNull
  public final RelativeLayout rlCleanLastName;

  @NonNull
  public final RelativeLayout rlCleanNumber;

  @NonNull
  public final RelativeLayout rlCleanPeriod;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ActivityCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, CardView cardChoiceYear, EditText editCardNumber, EditText editCvc,
      EditText editEmailNumber, EditText editFirstName, EditText editLastName, TextView payMouth,
      RelativeLayout rlCleanCvc, RelativeLayout rlCleanEmailNumber, RelativeLayout rlCleanFirstName,
      RelativeLayout rlCleanLastName, RelativeLayout rlCleanNumber, RelativeLayout rlCleanPeriod,
      TextView tvPeriod) {
    // The superclass must be set up before the fields are assigned. The subclass passes a local
    // field count of 0 because the form observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the alphabetical parameter list, not layout order. For example, btnCommit
    // is slot 15 in the subclass's array, while editFirstName is slot 2.
    this.btnCommit = btnCommit;
    this.cardChoiceYear = cardChoiceYear;
    this.editCardNumber = editCardNumber;
    this.editCvc = editCvc;
    this.editEmailNumber = editEmailNumber;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.payMouth = payMouth;
    this.rlCleanCvc = rlCleanCvc;
    this.rlCleanEmailNumber = rlCleanEmailNumber;
    this.rlCleanFirstName = rlCleanFirstName;
    this.rlCleanLastName = rlCleanLastName;
    this.rlCleanNumber = rlCleanNumber;
    this.rlCleanPeriod = rlCleanPeriod;
    this.tvPeriod = tvPeriod;
  }
}
