/*
 * Stand-in for the quick-pay SDK's UmpPayInfoBean (com.dallanex.quickpay), which is not served:
 * the card holder's details handed to a payment request.
 */
package com.dallanex.quickpay;

public class UmpPayInfoBean {
    private String cardHolder;
    private String cardNo;
    private String editFlag;
    private String identityCode;
    private String mobileId;

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }
}
