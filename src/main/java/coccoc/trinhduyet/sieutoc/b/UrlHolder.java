/*
 * Immutable carrier for a single URL string, set once at construction.
 */
package coccoc.trinhduyet.sieutoc.b;

public final class UrlHolder
{
  public final String url;

  public UrlHolder(String url)
  {
    this.url = url;
  }
}
