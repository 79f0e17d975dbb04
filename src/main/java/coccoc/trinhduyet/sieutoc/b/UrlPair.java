/*
 * Pairs a URL with its title; both are fixed at construction.
 */
package coccoc.trinhduyet.sieutoc.b;

public final class UrlPair
{
  public final String url;
  public final String title;

  public UrlPair(String url, String title)
  {
    this.url = url;
    this.title = title;
  }
}
