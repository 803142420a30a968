package upload;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * Carries fresh detail data of a post, so its detail page shows it without loading again.
 */
public class PaiRefreshEvent {
    private final ModuleDataEntity.DataEntity data;

    public PaiRefreshEvent(ModuleDataEntity.DataEntity data) {
        this.data = data;
    }

    public ModuleDataEntity.DataEntity getData() {
        return data;
    }
}
