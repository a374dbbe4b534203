package com.ixroto.qx.http;

import android.util.Base64;

import com.ixroto.qx.BuildConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs requests and handles the login token. The request fields travel DESede-encrypted and
 * base64-encoded in the "data" header (headers must be ASCII, the fields may be Chinese); "sign"
 * is the MD5 of data, token and BuildConfig.SECRET, so the server can tell the map was not
 * altered.
 */
public class ParamHelper {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Merges the JSON fields (with a timestamp) into the header map, next to a token already put
     * there, and signs the whole.
     */
    public static Map<String, String> getParams(Map<String, String> map, JSONObject object) throws JSONException {
        object.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String data = des(Cipher.ENCRYPT_MODE, BuildConfig.ALL_DES_ALGORITHM, BuildConfig.ALL_BASE64_KEY,
                BuildConfig.ALL_DES_IV, object.toString());
        String token = map.get("token");
        map.put("data", data);
        map.put("sign", md5(data + (token == null ? "" : token) + BuildConfig.SECRET));
        return map;
    }

    /**
     * Encrypts the stored "userId_userToken" for the "token" header.
     */
    public static String encryptToken(String token) throws JSONException {
        return des(Cipher.ENCRYPT_MODE, BuildConfig.TOKEN_DES_ALGORITHM, BuildConfig.TOKEN_BASE64_KEY,
                BuildConfig.TOKEN_DES_IV, token);
    }

    /**
     * Decrypts the signToken of a login answer into "userId_userToken".
     */
    public static String decryptToken(String signToken) {
        return des(Cipher.DECRYPT_MODE, BuildConfig.TOKEN_DES_ALGORITHM_DE, BuildConfig.TOKEN_BASE64_KEY_DE,
                BuildConfig.TOKEN_DES_IV_DE, signToken);
    }

    private static String des(int mode, String algorithm, String key, String iv, String text) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(mode, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "DESede"),
                    new IvParameterSpec(iv.getBytes(UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("cipher " + algorithm + " failed", e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
