/*
 * Fills the five view fields of a card row's holder from the row view and nulls them on unbind.
 * All five lookups are required, so building the holder fails if the row layout is missing any of
 * these ids or has the wrong view class under one. A second unbind throws, because the first one
 * clears the target reference.
 */
package fight.fan.com.fanfight.betalning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CardListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private CardListAdpater.MyViewHolder target;

  /**
   * source is the inflated row view, so each lookup searches only inside that one row.
   */
  @UiThread
  public CardListAdpater$MyViewHolder_ViewBinding(CardListAdpater.MyViewHolder target, View source) {
    this.target = target;

    target.ivPreferdIcon = Utils.findRequiredViewAsType(source, R.id.iv_preferd_icon, "field 'ivPreferdIcon'", ImageView.class);
    target.tvPrefferdePaymnetCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_prefferde_paymnet_card_number, "field 'tvPrefferdePaymnetCardNumber'", TextView.class);
    target.etPrefferedCvv = Utils.findRequiredViewAsType(source, R.id.et_preffered_cvv, "field 'etPrefferedCvv'", EditText.class);
    target.llMakePayment = Utils.findRequiredViewAsType(source, R.id.ll_make_payment, "field 'llMakePayment'", LinearLayout.class);
    target.tvIssuerName = Utils.findRequiredViewAsType(source, R.id.tv_issuer_name, "field 'tvIssuerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdpater.MyViewHolder target = this.target;
    // The null check is what turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreferdIcon = null;
    target.tvPrefferdePaymnetCardNumber = null;
    target.etPrefferedCvv = null;
    target.llMakePayment = null;
    target.tvIssuerName = null;
  }
}
