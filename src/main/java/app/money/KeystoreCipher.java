/*
 * Encrypts and decrypts strings with an RSA key pair kept in the Android Keystore under a
 * caller-given alias. The constructor loads the keystore and creates the pair if the alias has
 * none. encrypt uses the certificate's public key and returns Base64 text, which decrypt reverses
 * with the private key into UTF-8. Failures are logged to the error reporter and rethrown as
 * KeystoreException, and reset swaps in a new pair.
 */
package app.money;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import reporting.ErrorReporter;

public class KeystoreCipher {
    /**
     * Keystore entry name used by every key lookup, generation and deletion.
     */
    private final String alias;
    /**
     * Set to null when initialisation fails, in which case encrypt and decrypt return their input
     * unchanged.
     */
    private KeyStore keyStore;

    /**
     * Checked wrapper for keystore and cipher failures, created only inside this package.
     */
    public static class KeystoreException extends Exception {
        KeystoreException(Throwable cause) {
            super(cause);
        }
    }

    public KeystoreCipher(@NonNull final String alias) throws KeystoreException {
        this.alias = alias;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            ensureKeyExists();
        } catch (Exception e) {
            ErrorReporter.INSTANCE.log(e);
            keyStore = null;
            throw new KeystoreException(e);
        }
    }

    private void configureKeyGenerator(@NonNull final KeyPairGenerator keyGenerator,
                                       @NonNull final String alias) throws InvalidAlgorithmParameterException {
        // Limits the key to encryption and decryption with PKCS#1 padding, matching the
        // RSA/ECB/PKCS1Padding cipher used by encrypt and decrypt.
        keyGenerator.initialize(
                new KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build());
    }

    private void ensureKeyExists() throws KeystoreException {
        try {
            // A missing entry and a failing lookup both lead to generating a key pair under the
            // alias.
            if (keyStore.getEntry(alias, null) == null) {
                generateKey();
            }
        } catch (Exception e) {
            generateKey();
        }
    }

    private void generateKey() throws KeystoreException {
        try {
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            configureKeyGenerator(keyPairGenerator, alias);
            keyPairGenerator.generateKeyPair();
        } catch (RuntimeException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException e) {
            ErrorReporter.INSTANCE.log(e);
            throw new KeystoreException(e);
        }
    }

    private void deleteKey() throws KeystoreException {
        try {
            keyStore.deleteEntry(alias);
        } catch (KeyStoreException e) {
            ErrorReporter.INSTANCE.log(e);
            throw new KeystoreException(e);
        }
    }

    public String decrypt(@NonNull final String input) throws KeystoreException {
        if (keyStore == null) {
            return input;
        }

        try {
            // The cast assumes the alias holds a private key entry; any other entry, or none, ends
            // in the catch as a KeystoreException.
            final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);

            final Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

            final CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(input, Base64.NO_WRAP)), output);
            // The decrypted length is not known ahead, so bytes are collected in a list and then
            // copied into an array for the UTF-8 conversion.
            final ArrayList<Byte> values = new ArrayList<>();
            int nextByte;

            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            final byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i).byteValue();
            }

            return new String(bytes, 0, bytes.length, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ErrorReporter.INSTANCE.log(e);
            throw new KeystoreException(e);
        }
    }

    public void reset() throws KeystoreException {
        // Deleting first means a new pair is generated, so text encrypted before reset can no
        // longer be decrypted.
        deleteKey();
        generateKey();
    }

    public String encrypt(@NonNull final String input) throws KeystoreException {
        if (keyStore == null) {
            return input;
        }

        try {
            final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);

            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Only the public key from the entry's certificate is needed to encrypt.
            cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

            final int blockSize = cipher.getBlockSize();
            byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);

            // Zero bytes are appended before encryption, and a block size of 0 skips this. Shorter
            // inputs are filled to one block, e.g. 10 bytes with a 256-byte block get 246 zeros.
            // Longer inputs get length modulo block size more, e.g. 300 bytes get 44 zeros for 344
            // in total.
            if (blockSize != 0) {
                final int lengthToAdd;
                if (inputBytes.length < blockSize) {
                    lengthToAdd = blockSize - inputBytes.length;
                } else {
                    lengthToAdd = inputBytes.length % blockSize;
                }
                final byte[] modifiedInputBytes = new byte[inputBytes.length + lengthToAdd];
                System.arraycopy(inputBytes, 0, modifiedInputBytes, 0, inputBytes.length);
                inputBytes = modifiedInputBytes;
            }

            // NO_WRAP keeps the Base64 text on one line, matching the flag decrypt uses.
            return Base64.encodeToString(cipher.doFinal(inputBytes), Base64.NO_WRAP);
        } catch (Exception e) {
            ErrorReporter.INSTANCE.log(e);
            throw new KeystoreException(e);
        }
    }
}
