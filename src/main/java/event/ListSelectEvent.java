package event;

import com.pelmevex.app173583.entity.my.BasicInfoEntity;

/**
 * A choice made in a list dialog (content and 1-based position for requestCode), or, with a type,
 * an edited piece of the basic info.
 */
public class ListSelectEvent {
    private int requestCode;
    private String content;
    private int position;
    private int type;
    private BasicInfoEntity info;

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BasicInfoEntity getInfo() {
        return info;
    }

    public void setInfo(BasicInfoEntity info) {
        this.info = info;
    }
}
