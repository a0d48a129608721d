/*
 * Encrypts and decrypts password strings with one shared jasypt BasicTextEncryptor. Its password
 * is fixed once when the class loads, so a value round-trips only through this same key.
 */
package io.arenadata.adcc.common.util;

import org.jasypt.util.text.BasicTextEncryptor;

public class Encryptor {
    private static final BasicTextEncryptor PASSWORD_ENCRYPTOR = new BasicTextEncryptor();

    static {
        PASSWORD_ENCRYPTOR.setPassword("<ENCRYPTOR_PASSWORD>");
    }

    public static String encryptPassword(String password) {
        return PASSWORD_ENCRYPTOR.encrypt(password);
    }

    public static String decryptPassword(String encryptedPassword) {
        return PASSWORD_ENCRYPTOR.decrypt(encryptedPassword);
    }

    private Encryptor() {
    }
}
