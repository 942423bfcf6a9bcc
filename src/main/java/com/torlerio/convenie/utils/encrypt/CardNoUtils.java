package com.torlerio.convenie.utils.encrypt;

/**
 * The card-number display helpers of utils.card.CardNoUtils.
 */
public class CardNoUtils extends com.torlerio.convenie.utils.card.CardNoUtils {
}
