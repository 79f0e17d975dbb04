/*
 * Derives a file name from the last path segment of a URL and tests its extension against a fixed
 * list of video and audio types.
 */
package coccoc.trinhduyet.sieutoc.c;

public final class FileNameUtils
{
  public static String extractFileName(String url)
  {
    // For "dir/song.mp3?id=1&x=2", this step keeps "song.mp3?id=1&x=2"; cutting at "&" gives
    // "song.mp3?id=1", and cutting at "?" gives "song.mp3". With no slash, the whole string is
    // kept.
    String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
    int i = fileName.indexOf("&");
    if (i != -1)
      fileName = fileName.substring(0, i);
    int j = fileName.indexOf("?");
    if (j != -1)
      fileName = fileName.substring(0, j);
    return fileName;
  }

  // True for video and audio extensions
  public static boolean isMediaFile(String url)
  {
    String fileName = extractFileName(url);
    // With no dot, lastIndexOf returns -1, so the whole name becomes the extension.
    String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
    return ((extension.equalsIgnoreCase("3gp")) || (extension.equalsIgnoreCase("mpg")) || (extension.equalsIgnoreCase("mpeg")) || (extension.equalsIgnoreCase("mpe")) || (extension.equalsIgnoreCase("mp4")) || (extension.equalsIgnoreCase("avi"))
        || (extension.equalsIgnoreCase("mp3")) || (extension.equalsIgnoreCase("wmv")) || (extension.equalsIgnoreCase("wav")) || (extension.equalsIgnoreCase("ac3")) || (extension.equalsIgnoreCase("mp3pro")));
  }


}
