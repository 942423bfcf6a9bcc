package com.torlerio.convenie.utils.encrypt;

/**
 * The password encryption of utils.crypto.PasswordEncryptor.
 */
public class PasswordEncryptor extends com.torlerio.convenie.utils.crypto.PasswordEncryptor {
}
