package lib.base.common.module.view.top.config;

import common.base.core.module.view.top.config.ModuleTopViewConfig;

/**
 * Settings of a module's title bar, built as ModuleTopViewConfig; the description link is set as
 * descDirect.
 */
public class ModuleTopConfig {

    public static class Builder extends ModuleTopViewConfig.Builder {

        public Builder setDescDirect(String descDirect) {
            setDirect(descDirect);
            return this;
        }
    }
}
