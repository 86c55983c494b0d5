/*
 * Groups the payment choices a transaction-list result carries: net-banking entries, offers, saved
 * cards, wallets, a user object and a bare token string. Fields are declared among the accessors
 * rather than at the top, and each is a plain slot that stays null until set.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class GetAllTXNList {

    private List<NbList> nbList;

    private List<OffersList> offersList;

    public List<OffersList> getOffersList() {
        return offersList;
    }

    public void setOffersList(List<OffersList> offersList) {
        this.offersList = offersList;
    }

    private String justToken;

    public String getJustToken ()
    {
        return justToken;
    }

    public void setJustToken (String justToken)
    {
        this.justToken = justToken;
    }

    private List<CardList> cardList;

    public List<CardList> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardList> cardList) {
        this.cardList = cardList;
    }

    public List<NbList> getNbList() {
        return nbList;
    }

    public void setNbList(List<NbList> nbList) {
        this.nbList = nbList;
    }

    private JpUser jpUser;

    public JpUser getJpUser() {
        return jpUser;
    }

    public void setJpUser(JpUser jpUser) {
        this.jpUser = jpUser;
    }

    private List<WalletList> wList;

    /**
     * Lower-case w after get mirrors the field wList; a field-based mapper keys it as wList.
     */
    public List<WalletList> getwList() {
        return wList;
    }

    public void setwList(List<WalletList> wList) {
        this.wList = wList;
    }
}
