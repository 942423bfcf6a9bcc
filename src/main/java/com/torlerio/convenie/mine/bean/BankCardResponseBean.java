package com.torlerio.convenie.mine.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.util.List;

/**
 * Response whose data is the bank card list; its externalParam (XBaseResponse.ExternalParam)
 * carries the bank notice tip.
 */
public class BankCardResponseBean extends BaseEntity<List<BankCard>> {


}
