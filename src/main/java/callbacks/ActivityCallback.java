package callbacks;

/**
 * Implemented by the activity that hosts the dashboard's fragments; they cast their host to it.
 */
public interface ActivityCallback {
}
