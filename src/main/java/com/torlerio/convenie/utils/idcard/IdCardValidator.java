package com.torlerio.convenie.utils.idcard;

/**
 * The id number, phone and password checks of utils.validate.IdCardValidator.
 */
public class IdCardValidator extends com.torlerio.convenie.utils.validate.IdCardValidator {
}
