package app.live;

import kotlinx.coroutines.Job;

/**
 * Coroutine jobs of the live screens.
 */
public class JobHelper {
    /** Cancels the job; a null job (none started) is left alone. */
    public static void cancel(Job job) {
        if (job != null) {
            job.cancel(null);
        }
    }
}
