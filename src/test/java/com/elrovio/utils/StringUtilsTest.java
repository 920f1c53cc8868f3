/*
 * Checks that StringUtils.parseOAuthTokens splits a query-style response into a map of its token
 * and secret.
 */
package com.elrovio.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void aResponseWithJustTokenAndSecretGivesBoth() {
        // The input has just the two pairs joined by &, with no other fields around them.
        Map<String, String> tokens = StringUtils.parseOAuthTokens("oauth_token=abc&oauth_token_secret=def");
        assertEquals("abc", tokens.get("oauth_token"));
        assertEquals("def", tokens.get("oauth_token_secret"));
    }
}
