/*
 * Holds the image loader's defaults: a logging switch and drawable resource ids for the
 * placeholder and error images. Builder collects the values, and build() copies them into a new
 * instance, so later Builder calls do not change an instance already built. ImageLoader and
 * ImageRequest read the package-private fields directly.
 */
package app.base.image;

public class Configuration {
    boolean debuggable;
    int defaultHolder;
    int avatarHolder;
    int coverError;


    private Configuration() {
    }

    public static class Builder {
        private boolean debuggable;
        private int coverHolder;
        private int avatarHolder;
        private int defaultError;

        //是否启用log
        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        /**
         * 头像类型的图片资源在加载时默认的占位图
         *
         * @param avatarHolder
         */
        public Builder setAvatarHolder(int avatarHolder) {
            this.avatarHolder = avatarHolder;
            return this;
        }

        /**
         * 加载图片时的默认占位图
         *
         * @param coverHolder
         */
        public Builder setCoverHolder(int coverHolder) {
            this.coverHolder = coverHolder;
            return this;
        }

        /**
         * 图片加载失败时展示的错误图
         *
         * @param defaultError
         */
        public Builder setDefaultError(int defaultError) {
            this.defaultError = defaultError;
            return this;
        }

        public Configuration build() {
            Configuration configuration = new Configuration();
            configuration.debuggable = this.debuggable;
            // Builder names map onto different field names here: coverHolder fills defaultHolder,
            // and defaultError fills coverError. ImageRequest.obtain reads these as the cover
            // holder and the error image.
            configuration.defaultHolder = this.coverHolder;
            configuration.avatarHolder = this.avatarHolder;
            configuration.coverError = this.defaultError;
            return configuration;
        }

    }


}
