package app.rating;

/**
 * Listener handed to the rate dialog's buttons through setOnRateListener.
 */
public interface OnRateListener {
}
