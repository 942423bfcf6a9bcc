/*
 * Names the encryption choices: AES, DES, or plain text.
 */
package com.valterio.plugin.socialsecquery.utils;

public enum EncType {
    AES,
    DES,
    Plain
}
