/*
 * Small text helpers: zero-padding numbers, pulling an OAuth token and secret out of a
 * form-encoded reply, and measuring text with wide characters counted double.
 */
package com.elrovio.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    public static String formatTwoDigits(int value) {
        if (value < 10) {
            // 0 to 9 get a leading zero, so 7 gives "07"; 10 and above come back as plain text.
            return "0" + value;
        } else {
            return value + "";
        }
    }

    public static Map<String, String> parseOAuthTokens(String response) {
        Map<String, String> result = new HashMap<String, String>();
        if (!TextUtils.isEmpty(response)) {
            String[] arr = response.split("&");
            // Needs at least two "&" parts; the first two are read, as token and secret.
            if (arr.length > 1) {
                String tokenPart = arr[0];
                String secretPart = arr[1];
                // Example: "oauth_token=ab&oauth_token_secret=cd" yields ab and cd. The names
                // before "=" are not checked, and a part with more than one "=" is skipped.
                String[] tokenPair = tokenPart.split("=");
                if (tokenPair.length == 2) {
                    result.put("oauth_token", tokenPair[1]);
                }
                String[] secretPair = secretPart.split("=");
                if (secretPair.length == 2) {
                    result.put("oauth_token_secret", secretPair[1]);
                }
            }
        }
        return result;
    }
	
	
	public static int getCharLength(String source) {
		int result = 0;
		if (source != null) {
			try {
				// Every character above U+00FF is replaced by two, so "ab" plus one CJK character
				// measures 4.
				result += source.replaceAll("[^\\x00-\\xff]", "**").length();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
