/*
 * The public fields can be set directly or through the nested Builder. Each of the Builder's
 * setters stores into one shared instance and returns the builder for chaining. build returns that
 * same instance rather than a copy, so later setter calls on the builder also change a config
 * already built. Unset ints stay 0 and unset strings stay null.
 */
package common.base.core.module.view.top.config;

/**
 * Settings of a module's title bar: title, whether it shows, and the description link on its right.
 */
public class ModuleTopViewConfig {

    public String title;
    /**
     * An int flag that stays 0 unless set.
     */
    public int showTitle;
    /**
     * An int flag that stays 0 unless set, like showTitle.
     */
    public int descStatus;
    public String descContent;
    public String direct;

    public static class Builder {

        /**
         * The single instance every setter writes into and build returns.
         */
        private final ModuleTopViewConfig config = new ModuleTopViewConfig();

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

        public Builder setDirect(String direct) {
            config.direct = direct;
            return this;
        }

        public ModuleTopViewConfig build() {
            return config;
        }
    }
}
