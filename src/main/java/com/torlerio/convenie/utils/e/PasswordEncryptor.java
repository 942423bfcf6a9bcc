package com.torlerio.convenie.utils.e;

/**
 * The password encryption of utils.crypto.PasswordEncryptor.
 */
public class PasswordEncryptor extends com.torlerio.convenie.utils.crypto.PasswordEncryptor {
}
