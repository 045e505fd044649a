/*
 * Plain holder for one bank card's id, bank, card number and status, all kept as text.
 */
package com.galroza.tuitui.net.module;

public class BankCard {
    public String id, bank, card_no, status;
    public String getId() { return id; }
    public String getBank() { return bank; }
    public String getCard_no() { return card_no; }
    public String getStatus() { return status; }
}
