/*
 * Four plain event holders, each with one final field set by its constructor: the AppsItem at
 * download start, during progress and at finish, and the package File on removal.
 */
package dy.download;

import dy.bean.AppsItem;

import java.io.File;

/** EventBus events of app downloads. */
public class AppEvent {

    public static class OnDownloadStartEvent {
        public final AppsItem item;

        public OnDownloadStartEvent(AppsItem item) {
            this.item = item;
        }
    }

    public static class OnDownloadingEvent {
        public final AppsItem item;

        public OnDownloadingEvent(AppsItem item) {
            this.item = item;
        }
    }

    public static class OnDownloadFinishEvent {
        public final AppsItem item;

        public OnDownloadFinishEvent(AppsItem item) {
            this.item = item;
        }
    }

    public static class OnPkgRemovedEvent {
        /**
         * Carries the removed package file rather than an AppsItem.
         */
        public final File file;

        public OnPkgRemovedEvent(File file) {
            this.file = file;
        }
    }
}
