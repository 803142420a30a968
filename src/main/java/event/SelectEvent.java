package event;

import com.qianfanyun.base.entity.forum.SortData;

/**
 * An option picked in a filter list; tag tells which list.
 */
public class SelectEvent {
    private SortData.DataEntity data;
    private String tag;

    public void setData(SortData.DataEntity data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public SortData.DataEntity getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }
}
