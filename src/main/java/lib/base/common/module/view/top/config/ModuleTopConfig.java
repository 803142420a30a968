package lib.base.common.module.view.top.config;

/**
 * Settings of a module's title bar: title, whether it shows, and the description link on its right.
 */
public class ModuleTopConfig {

    public String title;
    public int showTitle;
    public int descStatus;
    public String descContent;
    public String descDirect;

    public static class Builder {

        private final ModuleTopConfig config = new ModuleTopConfig();

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setShowTitle(int showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        public Builder setDescStatus(int descStatus) {
            config.descStatus = descStatus;
            return this;
        }

        public Builder setDescContent(String descContent) {
            config.descContent = descContent;
            return this;
        }

        public Builder setDescDirect(String descDirect) {
            config.descDirect = descDirect;
            return this;
        }

        public ModuleTopConfig build() {
            return config;
        }
    }
}
