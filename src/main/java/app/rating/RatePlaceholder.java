/*
 * Package-private empty class with no members or behavior.
 */
package app.rating;

final class RatePlaceholder {
}
