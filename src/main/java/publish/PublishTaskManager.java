package publish;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.PublishTaskEvent;

/**
 * The queue of publish tasks of this run of the app; screens read tasks and keep the ones in the
 * state they show. Uploads may change it while a screen walks through it.
 */
public class PublishTaskManager {
    private static final PublishTaskManager INSTANCE = new PublishTaskManager();

    public final List<PublishTask> tasks = new CopyOnWriteArrayList<>();

    public static PublishTaskManager getInstance() {
        return INSTANCE;
    }

    /** Queues the task, tells the bus and starts it. */
    public void add(PublishTask task) {
        tasks.add(task);
        PublishTask.post(new PublishTaskEvent());
        task.start();
    }
}
