package debug;

import java.util.concurrent.Callable;

/** An entry of a screen's debug menu: a title and the action it runs. */
public abstract class DebugMenuItem implements Callable<String> {
    public final String title;

    public DebugMenuItem(String title) {
        this.title = title;
    }
}
