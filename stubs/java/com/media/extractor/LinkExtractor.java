package com.media.extractor;

import com.media.extractor.model.MediaLink;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the media link extractor library (not served): fetches a page over HTTP and returns
 * the links in it (href/src, resolved against the page) whose file extension names a video, audio
 * or other downloadable file.
 */
public final class LinkExtractor {
    private static final Pattern LINK = Pattern.compile("(?:href|src)\\s*=\\s*[\"']([^\"'#]+)", Pattern.CASE_INSENSITIVE);
    private static final List<String> EXTENSIONS = Arrays.asList(
            "3gp", "avi", "flv", "m3u8", "mkv", "mov", "mp4", "mpeg", "mpg", "webm", "wmv",
            "aac", "flac", "m4a", "mp3", "ogg", "wav", "wma",
            "7z", "apk", "doc", "docx", "exe", "gz", "pdf", "ppt", "rar", "xls", "zip");

    /**
     * Returns the media links of the page in page order, each once; an empty list when the page
     * can't be read.
     */
    public List<MediaLink> extractLinks(String pageUrl) {
        Map<String, MediaLink> links = new LinkedHashMap<String, MediaLink>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                page.write(buffer, 0, n);
            }
            in.close();
            // After redirects the page's own address is the base of its relative links.
            URL base = connection.getURL();
            Matcher matcher = LINK.matcher(page.toString("UTF-8"));
            while (matcher.find()) {
                try {
                    URL url = new URL(base, matcher.group(1).trim());
                    String fileName = URLDecoder.decode(url.getPath().substring(url.getPath().lastIndexOf('/') + 1), "UTF-8");
                    int dot = fileName.lastIndexOf('.');
                    if (dot > 0 && EXTENSIONS.contains(fileName.substring(dot + 1).toLowerCase(Locale.US))) {
                        links.put(url.toString(), new MediaLink(url.toString(), fileName.substring(0, dot), fileName.substring(dot + 1)));
                    }
                } catch (MalformedURLException | IllegalArgumentException e) {
                    // not a link this extractor can follow (javascript:, bad escapes); skip it
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<MediaLink>(links.values());
    }
}
