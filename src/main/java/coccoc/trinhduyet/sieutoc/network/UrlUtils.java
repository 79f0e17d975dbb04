/*
 * Static helpers for a browser's networking code: URL and text clean-up, relative URL resolution,
 * guessing a link's file type from its ending, unwrapping search and social redirect links, and
 * reading a date from URL path segments. Three methods change process-wide settings instead of
 * returning a value: the default cookie handler, the http.agent property and the default TLS
 * context. The redirect helpers share one private UTF-8 decoder, and the favicon lookup is built
 * on resolveUrl.
 */
package coccoc.trinhduyet.sieutoc.network;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

final class UrlUtils {

    private static final Pattern SPACE_PATTERN = Pattern.compile(" ");

    /**
     * Counts non-overlapping matches by recursing on the text after each match and adding one per
     * level; "aaaa" with "aa" recurses on "aa", then on "", giving 2.
     */
    public static int countOccurrences(final String haystack, final String needle) {
        final int start = haystack.indexOf(needle);
        return start >= 0 ? countOccurrences(haystack.substring(start + needle.length()), needle) + 1 : 0;
    }

    /**
     * Trims first, then turns each remaining space into %20, so "  a b " becomes "a%20b"; tabs are
     * left as they are.
     */
    public static String encodeSpaces(String input) {
        if (!input.isEmpty()) {
            input = input.trim();
            if (input.contains(" ")) {
                input = SPACE_PATTERN.matcher(input).replaceAll("%20");
            }
        }
        return input;
    }

    /**
     * Installs a fresh in-memory cookie manager that accepts cookies from every domain as the
     * JVM-wide default, dropping any handler set earlier.
     */
    public static void enableCookies() {
        final CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cookieManager);
    }

    /**
     * A run of spaces, tabs or newlines becomes one space, written only when a non-whitespace
     * character follows, so trailing runs vanish and a leading space is trimmed; tab, "a", two
     * spaces, "b", newline gives "a b".
     */
    public static String collapseWhitespace(final String text) {
        if (text.isEmpty()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(text.length());
        final int size = text.length();
        boolean prevWhitespace = false;
        for (int index = 0; index < size; index++) {
            final char character = text.charAt(index);
            if (character == ' ' || character == '\t' || character == '\n') {
                prevWhitespace = true;
            } else {
                if (prevWhitespace) {
                    sb.append(' ');
                }
                sb.append(character);
                prevWhitespace = false;
            }
        }
        return sb.toString().trim();
    }

    /**
     * Uses standard URL resolution, so a base ending in /a/b with relative "c" gives /a/c on the
     * same host; if either part cannot be parsed, the relative string is returned unchanged.
     */
    public static String resolveUrl(final String baseUrl, final String relativeUrl) {
        try {
            final URL url = new URL(baseUrl);
            return new URL(url, relativeUrl).toString();
        } catch (MalformedURLException e) {
            return relativeUrl;
        }
    }

    public static void clearUserAgent() {
        System.setProperty("http.agent", "");
    }

    /**
     * Skips leading characters that are not letters, digits, hyphens or underscores, then copies
     * the first run of such characters; "/watch?v=x" gives "watch".
     */
    public static String extractIdentifier(final String url) {
        final StringBuilder sb = new StringBuilder(url.length());
        boolean record = false;
        int index = 0;
        while (index < url.length()) {
            final char character = url.charAt(index);
            if (Character.isDigit(character) || Character.isLetter(character) || character == '-' || character == '_') {
                sb.append(character);
                record = true;
            } else if (record) {
                // stop at the first separator after the identifier has started
                break;
            }
            index++;
        }
        return sb.toString().trim();
    }

    /**
     * Installs a TLS context with an empty key manager list as the process default; if creating or
     * initialising it fails, the trace is printed and the earlier default stays.
     */
    public static void trustAllCertificates() {
        try {
            final SSLContext context = SSLContext.getInstance("TLS");
            // null trust managers keep the platform's certificate validation
            context.init(new KeyManager[0], null, new SecureRandom());
            SSLContext.setDefault(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The leading slash makes the path absolute, so a page at /news/today yields /favicon.ico on
     * the same scheme and host.
     */
    public static String getFaviconUrl(final String webpageUrl) {
        return resolveUrl(webpageUrl, "/favicon.ico");
    }

    /**
     * The type checks compare only the exact, case-sensitive end of the string, so an upper-case
     * extension or a trailing query gives false.
     */
    public static boolean isVideoUrl(final String url) {
        return url.endsWith(".mpeg")
                || url.endsWith(".mpg")
                || url.endsWith(".avi")
                || url.endsWith(".mov")
                || url.endsWith(".mpg4")
                || url.endsWith(".mp4")
                || url.endsWith(".flv")
                || url.endsWith(".wmv");
    }

    public static boolean isAudioUrl(final String url) {
        return url.endsWith(".mp3") || url.endsWith(".ogg") || url.endsWith(".m3u") || url.endsWith(".wav");
    }

    public static boolean isDocumentUrl(final String url) {
        return url.endsWith(".pdf") || url.endsWith(".ppt") || url.endsWith(".doc") || url.endsWith(".swf") || url.endsWith(".rtf") || url.endsWith(".xls"); //$NON-NLS-1$
    }

    public static boolean isArchiveUrl(final String url) {
        return url.endsWith(".gz") || url.endsWith(".tgz") || url.endsWith(".zip") || url.endsWith(".rar") || url.endsWith(".deb") || url.endsWith(".rpm") || url.endsWith(".7z"); //$NON-NLS-1$
    }

    public static boolean isExecutableUrl(final String url) {
        return url.endsWith(".exe") || url.endsWith(".bin") || url.endsWith(".bat") || url.endsWith(".dmg");
    }

    public static boolean isImageUrl(final String url) {
        return url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".gif") || url.endsWith(".jpg") || url.endsWith(".bmp") || url.endsWith(".ico") || url.endsWith(".eps");
    }

    /**
     * Offset 26 is the length of the checked prefix, so the query starts right after the question
     * mark; only the plain http form is recognised, and null is returned when the prefix or q
     * parameter is absent.
     */
    public static String extractGoogleRedirect(final String url) {
        if (url.startsWith("http://www.google.com/url?")) {
            final String query = url.substring(26);
            // The query is split before the "q=" value is decoded, and the first "q=" pair wins.
            final String[] queries = query.split("\\&");
            for (final String keyValue : queries) {
                if (keyValue.startsWith("q=")) { //$NON-NLS-1$
                    return decodeUrl(keyValue.substring(2));
                }
            }
        }
        return null;
    }

    /**
     * Offset 32 is the prefix length, so everything after u= is decoded, including any later
     * parameters.
     */
    public static String extractFacebookRedirect(final String url) {
        if (url.startsWith("http://www.facebook.com/l.php?u=")) {
            return decodeUrl(url.substring(32));
        }
        return null;
    }

    public static String stripHashbang(final String url) {
        return url.replaceFirst("#!", ""); //$NON-NLS-1$
    }

    /**
     * Plus signs decode to spaces and percent escapes to UTF-8 characters.
     */
    private static String decodeUrl(final String encodedUrl) {
        try {
            return URLDecoder.decode(encodedUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return encodedUrl;
        }
    }

    /**
     * Drops the scheme and splits the rest on slashes. The year is a four-digit part from 1970 to
     * 3000, the month a two-digit 1 to 12 right after it, and the day a two-digit 1 to 31 right
     * after that, which ends the scan. "host/2015/07/04/post" gives "2015/07/04"; without a day it
     * gives "2015/07", and without a year it gives null.
     */
    public static String extractDateFromUrl(String url) {
        int year = -1;
        int month = -1;
        int day = -1;
        int yearPos = -1;
        int monthPos = -1;
        int start = url.indexOf("://");
        if (start > 0) {
            url = url.substring(start + 3);
        }
        final String[] parts = url.split("/");
        for (int i = 0; i < parts.length; i++) {
            final String part = parts[i];
            if (part.length() == 4) {
                try {
                    year = Integer.parseInt(part);
                    if (year >= 1970 && year <= 3000) {
                        yearPos = i;
                    } else {
                        year = -1;
                    }
                } catch (Exception e) {
                    // not a number
                }
            } else if (part.length() == 2) {
                if (monthPos < 0 && i == yearPos + 1) {
                    try {
                        month = Integer.parseInt(part);
                        if (month > 0 && month <= 12) {
                            monthPos = i;
                        } else {
                            month = -1;
                        }
                    } catch (Exception e) {
                        // not a number
                    }
                } else if (i == monthPos + 1) {
                    day = -1;
                    try {
                        day = Integer.parseInt(part);
                    } catch (Exception e) {
                        // not a number
                    }
                    if (day > 0 && day <= 31) {
                        break;
                    }
                    day = -1;
                }
            }
        }
        if (year < 0) {
            return null;
        }
        final StringBuilder sb = new StringBuilder(String.valueOf(year));
        if (month <= 0) {
            return sb.toString();
        }
        sb.append('/');
        // Month and day are zero-padded, so month 7 is written as 07.
        if (month < 10) {
            sb.append('0');
        }
        sb.append(month);
        if (day <= 0) {
            return sb.toString();
        }
        sb.append('/');
        if (day < 10) {
            sb.append('0');
        }
        sb.append(day);
        return sb.toString();
    }

    /**
     * Letters from any script count, while digits, spaces and punctuation do not; an empty string
     * gives 0.
     */
    public static int countLetters(final String text) {
        int count = 0;
        for (int i = 0, len = text.length(); i < len; i++) {
            if (Character.isLetter(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }

}
