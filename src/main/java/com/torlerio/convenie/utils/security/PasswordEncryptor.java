package com.torlerio.convenie.utils.security;

/**
 * The password encryption of utils.crypto.PasswordEncryptor.
 */
public class PasswordEncryptor extends com.torlerio.convenie.utils.crypto.PasswordEncryptor {
}
