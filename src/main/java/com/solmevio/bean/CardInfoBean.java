package com.solmevio.bean;

import java.io.Serializable;

/**
 * Card type and number used to look up a patient code.
 */
public class CardInfoBean implements Serializable {
    /**
     * When built by SelectCodeByCarIdActivity, cardType is the spinner's label text, not a code.
     */
    public String cardType;
    public String cardId;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
