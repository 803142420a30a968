package shared.app.core.event.infoflow;

import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

/**
 * Hands the float button of a column to the channel that shows the column.
 */
public class FloatEntranceEvent {
    private final FloatEntrance floatEntrance;

    public FloatEntranceEvent(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }
}
