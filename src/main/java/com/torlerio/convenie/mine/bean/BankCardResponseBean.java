package com.torlerio.convenie.mine.bean;

import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.lorvivan.ehui.http.base.BaseEntity;

import java.util.List;

/**
 * Response whose data is the bank card list, typed with XBaseResponse.ExternalParam as its second
 * parameter.
 */
public class BankCardResponseBean extends BaseEntity<List<BankCard>, XBaseResponse.ExternalParam> {


}
