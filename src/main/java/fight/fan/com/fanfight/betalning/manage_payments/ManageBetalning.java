/*
 * Shows the user's saved cards and linked wallets in two vertical lists, and lets them delete a
 * card or unlink a wallet after a Yes/No bottom sheet. onCreate binds the views, builds the loader
 * dialog and creates the presenter. Every onResume asks the presenter to fetch both lists; the
 * presenter answers through setSavedCard and setWalletList and drives the shared loader through
 * showProgress and hideProgress. A confirmed delete or unlink goes to the presenter, which calls
 * reload on success. The presenter can also close the screen through navigateToNextActivity when
 * nothing is saved.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.javiersantos.bottomdialogs.BottomDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.CardList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ManageBetalning extends AppCompatActivity implements ManageBetalningListViewInterface {
    /**
     * The eight bound view fields are filled by ButterKnife.bind in onCreate, so they are null
     * before that call and must not be touched earlier.
     */
    @BindView(R.id.card_head)
    TextView cardHead;
    @BindView(R.id.tv_head_wallet)
    TextView tvHeadWallet;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.rv_saved_cards)
    RecyclerView rvSavedCards;
    @BindView(R.id.ll_saved_cards)
    LinearLayout llSavedCards;
    @BindView(R.id.rv_linked_wallets)
    RecyclerView rvLinkedWallets;
    @BindView(R.id.ll_linked_wallets)
    LinearLayout llLinkedWallets;
    /**
     * Created in init; onResume depends on it, so init must run from onCreate before the first
     * resume.
     */
    private ManageBetalningActivityPresenter manageBetalningActivityPresenter;
    /**
     * One loader dialog is reused for every request; it is built once in initializeDialog and only
     * shown or dismissed afterwards.
     */
    private Dialog dialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_betalning);
        // The translucent flag is cleared and the system-bar-backgrounds flag is added because
        // setStatusBarColor has no effect without both.
        Window window = getWindow();
        window
                .clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window
                .addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window
                .setStatusBarColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        // Binding must come before init, because init configures the bound RecyclerViews.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        // The dialog is built before the presenter exists, so the first fetch from onResume finds
        // a dialog to show.
        initializeDialog();
        manageBetalningActivityPresenter = new ManageBetalningActivityPresenter(this, this);
        rvLinkedWallets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, neither list dispatches nested scroll events to a scrolling
        // parent.
        rvLinkedWallets.setNestedScrollingEnabled(false);
        rvSavedCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSavedCards.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps both lists current after returning from another screen,
        // and reload also lands here.
        manageBetalningActivityPresenter.getTxnList();
    }

    /**
     * Takes a View, the signature a click handler needs, and closes the screen.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    public void navigateToActivity(Intent i) {
    }

    /**
     * The argument is ignored; the presenter passes null here when neither a card nor a wallet is
     * saved, and the screen finishes.
     */
    @Override
    public void navigateToNextActivity(Activity activity) {
        finish();
    }

    @Override
    public void enableLogin() {
    }

    @Override
    public void showAddCardForm() {
    }

    @Override
    public void setSavedCard(List<CardList> cardLists) {
        // An empty list shows cardHead and a non-empty one hides it. Each fetch installs a fresh
        // adapter, so after one deletion a list of 3 cards is replaced by a new adapter holding 2.
        if (cardLists.size() <= 0) {
            cardHead.setVisibility(View.VISIBLE);
        } else {
            cardHead.setVisibility(View.GONE);
        }
        rvSavedCards.setAdapter(new ManageCardListAdpater(this, cardLists, this));
    }

    public void initializeDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        // A transparent window background leaves only the loader layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * On Yes, the first argument s goes to deleteCard as the card token. On No, the sheet is
     * dismissed and nothing is sent.
     */
    @Override
    public void onCardSelected(String s, String cardList) {
        new BottomDialog.Builder(ManageBetalning.this)
                .setTitle("Do you want to delete this card ?")
                .setPositiveBackgroundColorResource(R.color.blackColor)
                .setPositiveTextColorResource(android.R.color.white)
                .setPositiveText("Yes")
                .setNegativeText("No")
                .onNegative(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull BottomDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(BottomDialog dialog) {
                        manageBetalningActivityPresenter.deleteCard(s);
                    }
                })
                .show();
    }

    /**
     * On Yes, the wallet's W_id goes to delinkWallet. On No, the sheet only closes.
     */
    @Override
    public void onWalletSelected(WalletList adapterPosition) {
        new BottomDialog.Builder(ManageBetalning.this)
                .setTitle("Do you want to unlink this wallet ?")
                .setPositiveBackgroundColorResource(R.color.blackColor)
                .setPositiveTextColorResource(android.R.color.white)
                .setPositiveText("Yes")
                .setNegativeText("No")
                .onNegative(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull BottomDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(BottomDialog dialog) {
                        manageBetalningActivityPresenter.delinkWallet(adapterPosition.getW_id());
                    }
                })
                .show();
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * The null check covers calls made before initializeDialog has run.
     */
    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Dismissing here keeps a showing loader from staying attached to the window of a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Works like setSavedCard: tvHeadWallet is shown only for an empty list. The list arrives
     * already filtered by the presenter.
     */
    @Override
    public void setWalletList(List<WalletList> walletLists) {
        if (walletLists.size() <= 0) {
            tvHeadWallet.setVisibility(View.VISIBLE);
        } else {
            tvHeadWallet.setVisibility(View.GONE);
        }
        rvLinkedWallets.setAdapter(new ManageWalletsListAdpater(this, walletLists, this));
    }

    /**
     * Re-runs onResume, which fetches both lists again through getTxnList; the presenter calls
     * this after a successful unlink or card delete.
     */
    @Override
    public void reload() {
        onResume();
    }
}
